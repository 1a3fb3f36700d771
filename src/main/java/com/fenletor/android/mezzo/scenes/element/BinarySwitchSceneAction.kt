/*
 * Models a scene action that turns a Z-Wave binary switch off or on, with an optional delay and
 * duration, and produces both a stored model and display text. The two data subclasses each fix
 * the switch value and supply their own option and description strings. The shared base chooses
 * the shape of the model and adds delay and duration wording to any text. Changes go through
 * changeDelay and changeDuration, which return copies instead of mutating the action.
 */
package com.fenletor.android.mezzo.scenes.element

import android.content.Context

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.scenes.devices.ZWaveSceneDevice
import com.fenletor.android.mezzo.scenes.element.action.GeneralDelayDuration
import com.fenletor.android.mezzo.scenes.element.action.data.BinarySwitchValue
import com.fenletor.android.mezzo.scenes.element.action.mezzo.BinarySwitchDuration
import com.fenletor.android.mezzo.scenes.element.action.mezzo.MezzoDelay
import com.fenletor.android.mezzo.scenes.element.data.DeviceDelayActionData
import com.fenletor.android.mezzo.scenes.element.data.DeviceDelayDurationActionData
import com.fenletor.android.mezzo.scenes.element.data.DeviceDurationActionData
import com.fenletor.android.mezzo.scenes.model.DeviceDelayActionModel
import com.fenletor.android.mezzo.scenes.model.DeviceDelayDurationActionModel
import com.fenletor.android.mezzo.scenes.model.DeviceDurationActionModel
import com.fenletor.android.mezzo.scenes.model.TypeActionModel
import kotlinx.parcelize.Parcelize

sealed class BinarySwitchSceneAction(val value: BinarySwitchValue) : ZWaveAction,
    DelayDurationAction<BinarySwitchDuration>, SceneDeviceState, EnumDurationAction {

    override val durationValues: Array<BinarySwitchValue>
        get() = BinarySwitchValue.values()

    /**
     * The model variant depends on which of duration and delay are set, checked in this order:
     * both, duration only, delay only, neither. When neither is set, a duration model is still
     * built with an empty delay-duration for the switch value, so the result always carries time
     * data. The interface-declared properties cannot be smart-cast, which is why each branch reads
     * them again with !!.
     */
    override val model: TypeActionModel
        get() = when {
            // In this branch the switch value goes into the delay conversion, while the other
            // branches pass it as its own field.
            duration != null && delay != null -> DeviceDelayDurationActionModel(
                DeviceDelayDurationActionData(
                    ZWAVE_TYPE, device.number, duration!!.toCoreModel(), delay!!.toGeneralDelay(value.uniqueCode)
                )
            )

            duration != null -> DeviceDurationActionModel(
                DeviceDurationActionData(
                    device.number, value.uniqueCode, ZWAVE_TYPE, duration!!.toGeneralDuration()
                )
            )

            delay != null -> DeviceDelayActionModel(
                DeviceDelayActionData(
                    device.number, value.uniqueCode, ZWAVE_TYPE, delay!!.toCoreDelay()
                )
            )

            else -> DeviceDurationActionModel(
                DeviceDurationActionData(
                    device.number, value.uniqueCode, ZWAVE_TYPE,
                    GeneralDelayDuration.getEmpty(value.uniqueCode)
                )
            )
        }

    override fun getPreview(context: Context): String =
        createPreviewOrDescription(getOption(context), context)


    /**
     * Duration and delay are copied to locals so they smart-cast below. The caller's text is the
     * first format argument and is returned unchanged when neither is set. getPreview passes the
     * short option text, and each subclass's getDescription passes its sentence naming the device.
     */
    fun createPreviewOrDescription(
        stringWithoutDelayDuration: String,
        context: Context
    ): String {
        val duration = this.duration
        val delay = this.delay
        return when {
            // With both set, the format arguments are the duration time, then the delay time, then
            // the duration's after-value text.
            duration != null && delay != null -> context.getString(
                R.string.new_scene_action_scene_action_delay_duration_description,
                stringWithoutDelayDuration,
                duration.getTimeString(context),
                delay.getTimeString(context),
                duration.getValueAfterString(context)
            )

            duration != null -> context.getString(
                R.string.new_scene_action_time_duration_description,
                stringWithoutDelayDuration,
                duration.getTimeString(context),
                duration.getValueAfterString(context)
            )

            delay != null -> context.getString(
                R.string.scene_action_delay_description,
                stringWithoutDelayDuration,
                delay.getTimeString(context)
            )

            else -> stringWithoutDelayDuration
        }
    }

    /**
     * Turn-off action whose base value is fixed to OFF, so instances differ only in device,
     * duration and delay.
     */
    @Parcelize
    data class Off(
        override val device: ZWaveSceneDevice,
        override val duration: BinarySwitchDuration? = null,
        override val delay: MezzoDelay? = null
    ) : BinarySwitchSceneAction(BinarySwitchValue.OFF) {
        override fun getOption(context: Context): String =
            context.getString(R.string.scene_binary_switch_turn_off_preview)

        override fun getDescription(context: Context): String {
            val str = context.getString(
                R.string.new_scene_action_scene_binary_switch_turn_off_description,
                device.name
            )
            return createPreviewOrDescription(str, context)
        }

        override fun changeDelay(delay: MezzoDelay?): Off {
            return copy(delay = delay)
        }

        override fun changeDuration(duration: BinarySwitchDuration?): Off {
            return copy(duration = duration)
        }

    }


    /**
     * Turn-on counterpart of Off, differing only in the fixed ON value and its string resources.
     */
    @Parcelize
    data class On(
        override val device: ZWaveSceneDevice,
        override val duration: BinarySwitchDuration? = null,
        override val delay: MezzoDelay? = null
    ) : BinarySwitchSceneAction(BinarySwitchValue.ON) {
        override fun getOption(context: Context): String =
            context.getString(R.string.scene_binary_switch_turn_on_preview)


        override fun getDescription(context: Context): String {
            val str = context.getString(
                R.string.new_scene_action_scene_binary_switch_turn_on_description,
                device.name
            )
            return createPreviewOrDescription(str, context)
        }

        override fun changeDelay(delay: MezzoDelay?): On {
            return copy(delay = delay)
        }

        override fun changeDuration(duration: BinarySwitchDuration?): On {
            return copy(duration = duration)
        }
    }

    companion object{
        /**
         * Type code passed into every data object built by model.
         */
        private const val ZWAVE_TYPE = 2
    }
}
