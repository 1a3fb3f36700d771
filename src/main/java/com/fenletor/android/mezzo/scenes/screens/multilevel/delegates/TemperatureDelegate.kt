/*
 * Supplies the temperature variant of the tabbed multilevel screen: tab 0 is Celsius and tab 1
 * Fahrenheit, with matching title strings and a TemperatureAdapter for the pages. value and
 * isGreater hold the shared state that MultilevelAdapterDelegate's subjects write. getData turns
 * them into an AIR_TEMPERATURE condition for the current tab, reading value as Celsius and
 * converting only for tab 1.
 */
package com.fenletor.android.mezzo.scenes.screens.multilevel.delegates

import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.model.devices.zw.multilevelsensor.MultilevelSensorType
import com.fenletor.android.mezzo.model.devices.zw.multilevelsensor.MultilevelSensorTypeScale
import com.fenletor.android.mezzo.scenes.element.condition.MezzoMultilevelData
import com.fenletor.android.mezzo.scenes.element.condition.data.ComparisonOperand
import com.fenletor.android.mezzo.scenes.model.SceneMultilevelSensor
import com.fenletor.android.mezzo.scenes.getScale
import com.fenletor.android.mezzo.scenes.screens.multilevel.toFahrenheit
import com.fenletor.android.mezzo.scenes.screens.multilevel.delegates.interfaces.IMultilevelAdapterDelegate
import com.fenletor.android.mezzo.scenes.ui.adapter.TemperatureAdapter
import kotlin.math.round

/**
 * Multilevel adapter delegate that manipulates with temperature scale.
 */
class TemperatureDelegate : IMultilevelAdapterDelegate {
    /**
     * Shared threshold, read as Celsius by getData; stays 20.0 until a view pushes a new value.
     */
    override var value: Double = 20.0

    override var isGreater: Boolean = true

    /**
     * Positions other than 0 and 1 throw IllegalStateException, the same bound getData enforces.
     */
    override fun getTabStringResource(position: Int): Int = when (position) {
        0 -> R.string.new_scene_condition_sensor_parameter_celcius
        1 -> R.string.new_scene_condition_sensor_parameter_fahrenheit
        else -> throw IllegalStateException("This fragment should have only 2 tabs")
    }

    /**
     * defines [MezzoMultilevelData] depending on chosen [FragmentSceneSimpleContainerBinding.viewPager2] tab.
     * Fahrenheit has a differ scale than Celsius and [SceneMultilevelSensor] instance should be chosen
     * accordingly to chosen scale.
     */
    override fun getData(currentItem: Int): MezzoMultilevelData {
        // Reads the var once, so the chosen branch converts and rounds a single snapshot.
        val valueCopy = value
        val type = MultilevelSensorType.AIR_TEMPERATURE
        val comparison = if (isGreater) ComparisonOperand.GREATER else ComparisonOperand.LESS
        val celsius = MultilevelSensorTypeScale.CELSIUS.getScale(type)
        val fahrenheit = MultilevelSensorTypeScale.FAHRENHEIT.getScale(type)
        return when (currentItem) {
            // kotlin.math.round rounds halves to even: 21.6 gives 22 and 22.5 gives 22.
            0 -> MezzoMultilevelData(
                type,
                celsius,
                round(valueCopy).toInt(),
                comparison
            )
            // Conversion happens before rounding, so the Fahrenheit number is rounded once from
            // the exact Celsius value.
            1 -> MezzoMultilevelData(
                type,
                fahrenheit,
                round(valueCopy.toFahrenheit()).toInt(),
                comparison
            )
            else -> throw IllegalStateException(
                "This fragment should have only 2 tabs"
            )
        }
    }

    /**
     * Creates a new TemperatureAdapter on each call, bound to the given activity.
     */
    override fun getAdapter(
        activity: FragmentActivity
    ): FragmentStateAdapter = TemperatureAdapter(activity)
}
