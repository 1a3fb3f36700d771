/*
 * Lists the scene action kinds, each tied to an integer code through UniqueCodeEnum.
 */
package com.fenletor.android.mezzo.scenes.element.action

import com.fenletor.android.mezzo.utils.interfaces.UniqueCodeEnum

/**
 * uniqueCode is the value that fromCode matches against, and the codes are distinct. Gaps such as
 * 0x07, 0x08, 0x0C, 0x0F, 0x1F and 0x25 to 0x28 match no constant.
 */
enum class ActionType(override val uniqueCode: Int) : UniqueCodeEnum {
    /**
     * -1 lies outside the positive codes held by every other entry.
     */
    UNSUPPORTED(-1),
    ARM(0x01),
    ARM_IN_HOME_MODE(0x02),
    DISARM(0x03),
    SOUND_CHIME(0x04),
    DURATION_DEVICE(0x05),
    WEB(0x06),
    MEZZO_LIGHTS(0x09),
    DEVICE_WITH_DELAY_DURATION(0x0A),
    DELAY_DEVICE(0x0B),
    GROUP_CONTROL(0x0D),
    TOGGLE_ZWAVE(0x0E),
    START_TIMER(0x10),
    STOP_TIMER(0x11),
    ZWAVE_COLOR(0x12),
    ZWAVE_COLOR_DURATION(0x13),
    ZWAVE_COLOR_DELAY_DURATION(0x14),
    GROUP_COLOR_CONTROL(0x15),
    MEZZO_TOP_LIGHT(0x16),
    MEZZO_BOTTOM_LIGHT(0x17),
    ROOM_COLOR_CONTROL(0x18),
    GROUP_COLOR_CONTROL_DURATION(0x19),
    ROOM_COLOR_CONTROL_DURATION(0x1A),
    GROUP_COLOR_CONTROL_DELAY_DURATION(0x1B),
    ROOM_COLOR_CONTROL_DELAY_DURATION(0x1C),
    MUTE_OR_UNMUTE(0x1D),
    TOGGLE_VOICE(0x1E),
    ALARM_PANIC_DURESS(0x20),
    TOGGLE_ZWAVE_WITH_DURATION(0x21),
    MEZZO_CHIMES(0x22),
    VIRTUAL_SWITCH_ACTION(0x23),
    ROOM_CONTROL(0x24),

    VIRTUAL_SWITCH_DELAY_DURATION_ACTION(0x29);
}
