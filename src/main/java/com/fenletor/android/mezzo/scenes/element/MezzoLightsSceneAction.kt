/*
 * Each of the four levels is a subclass that passes its own DurationValue to the base constructor.
 * That value supplies both the option text and the start of the preview. durationValues offers
 * every DurationValue entry as a choice. The model wraps the stored duration, encoded as
 * ActionDurationValue.absent when none is set. As with the other duration actions, changeDuration
 * returns a copy of the same level.
 */
package com.fenletor.android.mezzo.scenes.element

import android.content.Context
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.scenes.devices.ActionDevice
import com.fenletor.android.mezzo.scenes.devices.MezzoLightsDevice
import com.fenletor.android.mezzo.scenes.element.action.ActionDurationValue
import com.fenletor.android.mezzo.scenes.element.action.data.DurationValue
import com.fenletor.android.mezzo.scenes.element.action.mezzo.MezzoActionDurationValue
import com.fenletor.android.mezzo.scenes.model.MezzoLightsActionModel
import kotlinx.parcelize.Parcelize

/**
 * Sets the level of the hub's lights, optionally for a duration after which they take another
 * level. storedDuration is the stored duration; duration reads it.
 */
sealed class MezzoLightsSceneAction(val value: DurationValue) :
    DurationAction<MezzoActionDurationValue>, SceneDeviceAction, SceneDeviceState, EnumDurationAction {

    abstract val storedDuration: MezzoActionDurationValue?

    override val duration: MezzoActionDurationValue?
        get() = storedDuration

    override val device: ActionDevice
        get() = MezzoLightsDevice

    /**
     * Every DurationValue entry, including the subclass's own level.
     */
    override val durationValues: Array<DurationValue>
        get() = DurationValue.values()

    /**
     * Converted on every read. With no stored duration it gives ActionDurationValue.absent, so the
     * model never receives null.
     */
    protected val coreDuration: ActionDurationValue
        get() = storedDuration?.toCoreModel() ?: ActionDurationValue.absent

    override fun getOption(context: Context): String = context.getString(value.stringRes)

    /**
     * Example: OnLow with no duration previews as its level text alone. With a duration, the text
     * is wrapped with the duration's time and after-value strings.
     */
    override fun getPreview(context: Context): String {
        val text = context.getString(value.stringRes)
        val duration = storedDuration ?: return text
        return context.getString(
            R.string.new_scene_action_time_duration_description,
            text,
            duration.getTimeString(context),
            duration.getValueAfterString(context)
        )
    }

    /**
     * The device name is the hub lights in every case; the level and the duration come from the
     * preview.
     */
    override fun getDescription(context: Context): String = context.getString(
        R.string.new_scene_action_scene_room_group_control_description,
        context.getString(R.string.new_scene_condition_scene_mezzo_light_device_name),
        getPreview(context)
    )

    @Parcelize
    data class Off(override val storedDuration: MezzoActionDurationValue?) : MezzoLightsSceneAction(DurationValue.OFF) {
        // Narrowed to MezzoLightsActionModel, so callers holding an Off can read the lights model
        // without a cast.
        override val model: MezzoLightsActionModel get() = MezzoLightsActionModel.Off(coreDuration)
        // Keeps the level and replaces only the stored duration.
        override fun changeDuration(duration: MezzoActionDurationValue?): Off = copy(storedDuration = duration)
    }

    @Parcelize
    data class OnLow(override val storedDuration: MezzoActionDurationValue?) : MezzoLightsSceneAction(DurationValue.ON_LOW) {
        override val model: MezzoLightsActionModel get() = MezzoLightsActionModel.OnLow(coreDuration)
        override fun changeDuration(duration: MezzoActionDurationValue?): OnLow = copy(storedDuration = duration)
    }

    @Parcelize
    data class OnMedium(override val storedDuration: MezzoActionDurationValue?) : MezzoLightsSceneAction(DurationValue.ON_MEDIUM) {
        override val model: MezzoLightsActionModel get() = MezzoLightsActionModel.OnMedium(coreDuration)
        override fun changeDuration(duration: MezzoActionDurationValue?): OnMedium = copy(storedDuration = duration)
    }

    @Parcelize
    data class OnHigh(override val storedDuration: MezzoActionDurationValue?) : MezzoLightsSceneAction(DurationValue.ON_HIGH) {
        override val model: MezzoLightsActionModel get() = MezzoLightsActionModel.OnHigh(coreDuration)
        override fun changeDuration(duration: MezzoActionDurationValue?): OnHigh = copy(storedDuration = duration)
    }
}
