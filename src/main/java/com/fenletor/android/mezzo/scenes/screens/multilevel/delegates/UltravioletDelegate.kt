/*
 * Describes the ultraviolet condition for a multilevel scene screen: a fixed sensor type, one
 * UV-index scale, a 0 to 10 value range and string resources for the title and unit. Whoever
 * builds it supplies the info callback, and showInputDialog shows the dialog from
 * getDefaultInputDialog under a fixed tag.
 */
package com.fenletor.android.mezzo.scenes.screens.multilevel.delegates

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.model.devices.zw.multilevelsensor.MultilevelSensorType
import com.fenletor.android.mezzo.model.devices.zw.multilevelsensor.MultilevelSensorTypeScale
import com.fenletor.android.mezzo.scenes.getScale
import com.fenletor.android.mezzo.scenes.model.SceneMultilevelSensor
import com.fenletor.android.mezzo.scenes.screens.multilevel.delegates.interfaces.ISingleScaleMultilevelDelegate
import com.fenletor.android.mezzo.scenes.screens.multilevel.dialog.MultilevelDialogFragment
import com.fenletor.android.mezzo.scenes.screens.multilevel.interfaces.HasInfoButton

class UltravioletDelegate(
    override val onInfoClicked: () -> Unit
) : ISingleScaleMultilevelDelegate,
    HasInfoButton {

    override val type: MultilevelSensorType = MultilevelSensorType.ULTRAVIOLET

    /**
     * Derived from type during construction, so type must stay declared above this property;
     * otherwise it would still be unset when getScale reads it.
     */
    override val scale: SceneMultilevelSensor.Scale =
        MultilevelSensorTypeScale.UV_INDEX.getScale(type)

    override val minValue: Double = 0.0

    override val maxValue: Double = 10.0

    override val titleRes: Int = R.string.new_scene_condition_scene_multilevel_ultraviolet

    override val measureRes: Int = R.string.uv_index_abbreviation

    override fun showInputDialog(
        context: Context,
        fragmentManager: FragmentManager,
        changeValue: (Double) -> Unit
    ) {
        getDefaultInputDialog(
            context = context,
            title = R.string.new_scene_condition_scene_ultraviolet_message,
            changeValue = changeValue
        ).show(fragmentManager, ULTRAVIOLET_DIALOG)
    }

    companion object {
        /**
         * Fragment tag passed to show for this dialog.
         */
        private const val ULTRAVIOLET_DIALOG = "ultraviolet_dialog"
    }
}
