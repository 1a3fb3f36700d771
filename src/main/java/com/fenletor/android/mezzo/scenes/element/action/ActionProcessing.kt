/*
 * Maps each action type to the ActionData subclass that holds its parameters, or to null where no
 * class applies. The when covers every ActionType constant with no else branch, so a new enum
 * constant will not compile until a branch is added here. Types are grouped by the shape of data
 * they share, not by the device they act on.
 */
package com.fenletor.android.mezzo.scenes.element.action

import com.fenletor.android.mezzo.scenes.element.data.ActionData
import com.fenletor.android.mezzo.scenes.element.data.ColourActionData
import com.fenletor.android.mezzo.scenes.element.data.ColourChannelActionData
import com.fenletor.android.mezzo.scenes.element.data.DelayDurationColourChannelActionData
import com.fenletor.android.mezzo.scenes.element.data.DeviceDelayActionData
import com.fenletor.android.mezzo.scenes.element.data.DeviceDelayDurationActionData
import com.fenletor.android.mezzo.scenes.element.data.DeviceDurationActionData
import com.fenletor.android.mezzo.scenes.element.data.DurationActionData
import com.fenletor.android.mezzo.scenes.element.data.DurationColourChannelActionData
import com.fenletor.android.mezzo.scenes.element.data.NumberData
import com.fenletor.android.mezzo.scenes.element.data.NumberDurationActionData
import com.fenletor.android.mezzo.scenes.element.data.NumberValueData
import com.fenletor.android.mezzo.scenes.element.data.ValueActionData
import com.fenletor.android.mezzo.scenes.element.data.VirtualSwitchDelayDurationActionData
import kotlin.reflect.KClass

/**
 * Returns only the KClass and creates no data. Six constants give null: UNSUPPORTED, ARM,
 * ARM_IN_HOME_MODE, DISARM, TOGGLE_VOICE and SOUND_CHIME.
 */
fun getActionDataType(type: ActionType): KClass<out ActionData>? {
    return when (type) {
        // Four unrelated actions share NumberData, so the class alone does not identify the
        // action.
        ActionType.TOGGLE_ZWAVE,
        ActionType.START_TIMER,
        ActionType.STOP_TIMER,
        ActionType.WEB -> NumberData::class

        ActionType.TOGGLE_ZWAVE_WITH_DURATION -> NumberDurationActionData::class
        ActionType.MUTE_OR_UNMUTE, ActionType.MEZZO_CHIMES -> ValueActionData::class
        ActionType.ALARM_PANIC_DURESS,
        ActionType.ROOM_CONTROL,
        ActionType.GROUP_CONTROL,
        ActionType.VIRTUAL_SWITCH_ACTION -> NumberValueData::class

        ActionType.MEZZO_LIGHTS -> DurationActionData::class
        ActionType.MEZZO_TOP_LIGHT,
        ActionType.MEZZO_BOTTOM_LIGHT -> ColourActionData::class

        // The room, group and Z-Wave colour families step up in the same way: plain here, then
        // with a duration, then with a delay and a duration. The three variants share each class.
        ActionType.ROOM_COLOR_CONTROL,
        ActionType.GROUP_COLOR_CONTROL,
        ActionType.ZWAVE_COLOR -> ColourChannelActionData::class

        ActionType.GROUP_COLOR_CONTROL_DURATION,
        ActionType.ROOM_COLOR_CONTROL_DURATION,
        ActionType.ZWAVE_COLOR_DURATION -> DurationColourChannelActionData::class

        ActionType.GROUP_COLOR_CONTROL_DELAY_DURATION,
        ActionType.ROOM_COLOR_CONTROL_DELAY_DURATION,
        ActionType.ZWAVE_COLOR_DELAY_DURATION -> DelayDurationColourChannelActionData::class

        // Only the virtual switch has a delay-duration class of its own. Its plain form,
        // VIRTUAL_SWITCH_ACTION, uses NumberValueData.
        ActionType.VIRTUAL_SWITCH_DELAY_DURATION_ACTION -> VirtualSwitchDelayDurationActionData::class

        ActionType.DURATION_DEVICE -> DeviceDurationActionData::class
        ActionType.DELAY_DEVICE -> DeviceDelayActionData::class
        ActionType.DEVICE_WITH_DELAY_DURATION -> DeviceDelayDurationActionData::class
        ActionType.UNSUPPORTED ->
            null
        ActionType.ARM, ActionType.ARM_IN_HOME_MODE, ActionType.DISARM ->
            // TODO Handle
            null
        ActionType.TOGGLE_VOICE, ActionType.SOUND_CHIME ->
            // TODO Handle
            null
    }
}
