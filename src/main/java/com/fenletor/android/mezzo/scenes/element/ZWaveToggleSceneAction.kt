/*
 * Builds the toggle action for a Z-Wave switch, with an optional duration, as an immutable
 * parcelable data class. model picks one of two action models depending on whether a duration is
 * set. The preview adds the duration's time text and value-after text to the toggle label, and the
 * description prefixes it with the device name.
 */
package com.fenletor.android.mezzo.scenes.element

import android.content.Context
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.scenes.devices.ZWaveSceneDevice
import com.fenletor.android.mezzo.scenes.element.action.mezzo.ToggleDuration
import com.fenletor.android.mezzo.scenes.element.data.NumberData
import com.fenletor.android.mezzo.scenes.element.data.NumberDurationActionData
import com.fenletor.android.mezzo.scenes.model.ToggleZWaveActionModel
import com.fenletor.android.mezzo.scenes.model.ToggleZWaveWithDurationActionModel
import com.fenletor.android.mezzo.scenes.model.TypeActionModel
import kotlinx.parcelize.Parcelize

/**
 * Flips a Z-Wave switch; with a duration it flips back once that time has passed.
 */
@Parcelize
data class ZWaveToggleSceneAction(
    override val device: ZWaveSceneDevice,
    override val duration: ToggleDuration? = null
) : ZWaveAction, DurationAction<ToggleDuration>, SceneDeviceState {

    /**
     * With no duration, only the device number is sent. With a duration, the number travels
     * together with the duration's core model in the duration variant.
     */
    override val model: TypeActionModel
        get() = duration?.let { ToggleZWaveWithDurationActionModel(NumberDurationActionData(device.number, it.toCoreModel())) }
            ?: ToggleZWaveActionModel(NumberData(device.number))

    /**
     * The option is the bare toggle label, whatever the duration.
     */
    override fun getOption(context: Context): String = context.getString(R.string.scene_binary_switch_toggle_preview)

    override fun getPreview(context: Context): String {
        val toggle = context.getString(R.string.scene_binary_switch_toggle_preview)
        // Without a duration, the preview is just the toggle label.
        val duration = duration ?: return toggle
        // Three parts fill the template in this order: the toggle label, the duration's time text
        // and the text for the value after.
        return context.getString(
            R.string.new_scene_action_time_duration_description,
            toggle,
            duration.getTimeString(context),
            duration.getValueAfterString(context)
        )
    }

    override fun getDescription(context: Context): String =
        context.getString(R.string.new_scene_action_scene_room_group_control_description, device.name, getPreview(context))

    /**
     * copy keeps the device; passing null removes the duration and so switches the model back to
     * the plain toggle.
     */
    override fun changeDuration(duration: ToggleDuration?): ZWaveToggleSceneAction = copy(duration = duration)
}
