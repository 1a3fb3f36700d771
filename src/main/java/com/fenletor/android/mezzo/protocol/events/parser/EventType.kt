/*
 * Sorts an integer event code into an EventType category. Only the codes listed explicitly get a
 * category, and every other code, including gaps between listed ones, falls back to UNKNOWN.
 */
package com.fenletor.android.mezzo.protocol.events.parser

enum class EventType {
    ZONE_SEALED_UNSEALED_EVENT,
    ZONE_ALARMS_RESTORES_EVENT,
    ZONE_TEMPER_UNSEALED_NORMAL_EVENT,
    ZONE_OTHER_EVENT,
    AREA_EVENT,
    SYSTEM_OUTPUTS,
    SCENE_EVENT,
    POWER_FAILURE_EVENT,
    BATTERY_FAILURE_EVENT,
    REPORT_FAILURE_EVENT,
    SYSTEM_EVENT,
    UNKNOWN;
    companion object {
        /**
         * For example, 0x19 returns SYSTEM_EVENT but 0x18 returns UNKNOWN. Both 0x20–0x28 and
         * 0x2E–0x30 give AREA_EVENT, while 0x29–0x2D give UNKNOWN.
         */
        fun getEventType(code: Int): EventType {
            return when (code) {
                0x00, 0x01 -> ZONE_SEALED_UNSEALED_EVENT
                0x02, 0x03 -> ZONE_ALARMS_RESTORES_EVENT
                0x04, 0x05, 0x06, 0x07 -> ZONE_OTHER_EVENT
                0x08, 0x09 -> ZONE_TEMPER_UNSEALED_NORMAL_EVENT
                0x20, 0x21, 0x22, 0x23, 0x24, 0x25, 0x26, 0x27, 0x28 -> AREA_EVENT
                0x10, 0x11 -> POWER_FAILURE_EVENT
                0x12, 0x13 -> BATTERY_FAILURE_EVENT
                0x14, 0x15 -> REPORT_FAILURE_EVENT
                0x16, 0x17, 0x19 -> SYSTEM_EVENT
                0x2E, 0x2F, 0x30 -> AREA_EVENT
                0x31, 0x32 -> SYSTEM_OUTPUTS
                0xF0 -> SCENE_EVENT
                0xF1 -> SCENE_EVENT
                0xF2 -> SCENE_EVENT
                else -> UNKNOWN

            }
        }
    }
}
