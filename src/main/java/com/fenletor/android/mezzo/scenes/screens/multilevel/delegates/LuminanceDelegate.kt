/*
 * Describes a luminance condition for a multilevel sensor scene, with a 0 to 30000 range on the
 * LUX scale and title and unit resources. Its numeric input dialog hands the entered value to
 * changeValue unchanged. It also satisfies HasInfoButton by storing the onInfoClicked callback
 * that the caller passes in.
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
import com.fenletor.android.mezzo.scenes.screens.multilevel.interfaces.HasInfoButton

internal class LuminanceDelegate(
    override val onInfoClicked: () -> Unit
) : ISingleScaleMultilevelDelegate, HasInfoButton {
    override val type: MultilevelSensorType = MultilevelSensorType.LUMINANCE
    override var minValue: Double = 0.0
        private set
    override val maxValue: Double = 30000.0
    /**
     * This relies on type being initialized first, as in HumidityDelegate.
     */
    override val scale: SceneMultilevelSensor.Scale =
        MultilevelSensorTypeScale.LUX.getScale(type)
    @StringRes override val titleRes: Int = R.string.new_scene_condition_scene_multilevel_luminance
    override val measureRes: Int = R.string.lux_abbreviation

    override fun showInputDialog(
        context: Context,
        fragmentManager: FragmentManager,
        changeValue: (Double) -> Unit
    ) {
        // LUMINANCE_DIALOG tags the shown dialog in fragmentManager.
        getDefaultInputDialog(
            context,
            R.string.new_scene_condition_scene_luminance_message,
            changeValue
        )
            .show(
                fragmentManager,
                LUMINANCE_DIALOG
            )
    }

    companion object {
        private const val LUMINANCE_DIALOG = "luminance_dialog"
    }
}
