/*
 * Describes a humidity condition for a multilevel sensor scene. It has a fixed 0 to 100 range, a
 * percentage scale resolved once for the HUMIDITY type, and title and unit resources. Its numeric
 * input dialog sends the result straight to changeValue.
 */
package com.fenletor.android.mezzo.scenes.screens.multilevel.delegates

import android.content.Context

import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.model.devices.zw.multilevelsensor.MultilevelSensorType
import com.fenletor.android.mezzo.model.devices.zw.multilevelsensor.MultilevelSensorTypeScale
import com.fenletor.android.mezzo.scenes.getScale
import com.fenletor.android.mezzo.scenes.model.SceneMultilevelSensor
import com.fenletor.android.mezzo.scenes.screens.multilevel.delegates.interfaces.ISingleScaleMultilevelDelegate

internal class HumidityDelegate : ISingleScaleMultilevelDelegate {
    override val type: MultilevelSensorType = MultilevelSensorType.HUMIDITY
    override var minValue: Double = 0.0
        private set
    override val maxValue: Double = 100.0
    /**
     * This is computed at construction from type, so type must stay declared above this property.
     * If type moved below it, type would still be null when getScale runs.
     */
    override val scale: SceneMultilevelSensor.Scale =
        MultilevelSensorTypeScale.PERCENTAGE_VALUE.getScale(type)
    @StringRes override val titleRes: Int = R.string.new_scene_condition_scene_multilevel_humidity
    override val measureRes: Int = R.string.percentage_abbreviation

    override fun showInputDialog(
        context: Context,
        fragmentManager: FragmentManager,
        changeValue: (Double) -> Unit
    ) {
        // HUMIDITY_DIALOG is the tag the dialog is shown under in fragmentManager.
        getDefaultInputDialog(context, R.string.new_scene_condition_scene_humidity_message, changeValue)
            .show(
            fragmentManager,
            HUMIDITY_DIALOG
        )
    }

    companion object {
        private const val HUMIDITY_DIALOG = "humidity_dialog"
    }
}
