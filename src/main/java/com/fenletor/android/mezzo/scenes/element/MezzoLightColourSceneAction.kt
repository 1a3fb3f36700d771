/*
 * Top and Bottom differ only in the light's name string and the kind of core model they build.
 * data packs the colour and the stored duration into the core colour data; an absent duration is
 * encoded as ActionDelayDuration.absent. The preview gains duration text only when a duration is
 * stored. Durations change only through copies of the same subtype.
 */
package com.fenletor.android.mezzo.scenes.element

import android.content.Context
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.scenes.devices.ActionDevice
import com.fenletor.android.mezzo.scenes.devices.MezzoLightsDevice
import com.fenletor.android.mezzo.scenes.element.action.ActionDelayDuration
import com.fenletor.android.mezzo.scenes.element.action.mezzo.MezzoActionDuration
import com.fenletor.android.mezzo.scenes.element.data.ColourActionData
import com.fenletor.android.mezzo.scenes.model.MezzoBottomLightActionModel
import com.fenletor.android.mezzo.scenes.model.MezzoTopLightActionModel
import com.fenletor.android.mezzo.scenes.model.TypeActionModel
import com.fenletor.android.mezzo.scenes.screens.colours.lights.MezzoLightsColour
import kotlinx.parcelize.Parcelize

/**
 * Sets the colour of the hub's top or bottom light, optionally for a duration after which the
 * light turns off. storedDuration is the stored duration; duration reads it.
 */
sealed class MezzoLightColourSceneAction : DurationAction<MezzoActionDuration>, SceneDeviceAction {

    abstract val colour: MezzoLightsColour
    abstract val storedDuration: MezzoActionDuration?

    override val duration: MezzoActionDuration?
        get() = storedDuration

    override val device: ActionDevice
        get() = MezzoLightsDevice

    /**
     * Rebuilt on every read. With no stored duration it carries ActionDelayDuration.absent instead
     * of null.
     */
    protected val data: ColourActionData
        get() = ColourActionData(colour.toActionColours(), storedDuration?.toCoreModel() ?: ActionDelayDuration.absent)

    /**
     * A string resource id for the light's name, read by getPreview.
     */
    protected abstract val lightName: Int

    override fun getPreview(context: Context): String {
        val text = context.getString(R.string.scene_mezzo_light_colour_preview, context.getString(lightName), context.getString(colour.stringRes))
        // Returns early with the plain colour text when no duration is stored. Otherwise that text
        // is wrapped with the duration's time and after-value strings.
        val duration = storedDuration ?: return text
        return context.getString(
            R.string.new_scene_action_time_duration_description,
            text,
            duration.getTimeString(context),
            duration.getValueAfterString(context)
        )
    }

    /**
     * The device name is the same for both lights; which light it is shows only through the
     * preview.
     */
    override fun getDescription(context: Context): String = context.getString(
        R.string.new_scene_action_scene_room_group_control_description,
        context.getString(R.string.new_scene_condition_scene_mezzo_light_device_name),
        getPreview(context)
    )

    @Parcelize
    data class Top(override val colour: MezzoLightsColour, override val storedDuration: MezzoActionDuration? = null) : MezzoLightColourSceneAction() {
        override val lightName: Int get() = R.string.scene_mezzo_top_light
        override val model: TypeActionModel get() = MezzoTopLightActionModel(data)
        // Returns Top rather than the base type, so a caller keeps the subtype after changing the
        // duration.
        override fun changeDuration(duration: MezzoActionDuration?): Top = copy(storedDuration = duration)
    }

    @Parcelize
    data class Bottom(override val colour: MezzoLightsColour, override val storedDuration: MezzoActionDuration? = null) : MezzoLightColourSceneAction() {
        override val lightName: Int get() = R.string.scene_mezzo_bottom_light
        override val model: TypeActionModel get() = MezzoBottomLightActionModel(data)
        /**
         * Keeps the colour and replaces only the stored duration; null clears it.
         */
        override fun changeDuration(duration: MezzoActionDuration?): Bottom = copy(storedDuration = duration)
    }
}
