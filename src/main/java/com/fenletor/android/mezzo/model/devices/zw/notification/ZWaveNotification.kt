/*
 * Turns raw notification records into typed notifications and resolves each numeric event code
 * against a fixed table for its notification type. convertNotifications first resolves each
 * record's type code to a ZWaveNotificationType, falling back to UNKNOWN. It then passes every
 * event code through findEvent. findEvent searches the private events table of that type. A code
 * that is not in the table still produces an event: the code is kept and the type is set to
 * UNKNOWN_EVENT_STATE, so no event is ever dropped or null. The event tables are rebuilt on every
 * access, so no state is shared between calls.
 */
package com.fenletor.android.mezzo.model.devices.zw.notification

import com.fenletor.android.mezzo.utils.interfaces.fromCode
import com.fenletor.mezzo_core.model.zw.RawNotificationType

/**
 * One resolved notification. type is UNKNOWN when the raw type code matched nothing. events has
 * one entry per raw event code, in the raw order and including duplicates. Entries may carry
 * UNKNOWN_EVENT_STATE together with whatever code the device sent. As a data class it compares by
 * value, so two notifications with equal type and equal event lists are equal.
 */
data class ZWaveNotification(
        val type: ZWaveNotificationType,
        val events: List<ZWaveNotificationEvent>)

/**
 * Maps each raw record to exactly one ZWaveNotification, so the output has the same length and
 * order as the array, and an empty array gives an empty list. Example: suppose a record's type
 * resolves to SMOKE_ALARM and its events are [2, 7]. The result is events [(2, SMOKE_DETECTED),
 * (7, UNKNOWN_EVENT_STATE)], because 7 is absent from the smoke table. The event codes are looked
 * up only after the type is resolved, since the same code means different things in different
 * tables.
 */
fun Array<RawNotificationType>.convertNotifications(): List<ZWaveNotification> {
    return map {
      // fromCode searches all ZWaveNotificationType values for it.type, with UNKNOWN passed as the
      // fallback. The UNKNOWN table holds only code 0xFE, so for an unmatched type every event
      // other than 0xFE ends up as UNKNOWN_EVENT_STATE.
      val type = ZWaveNotificationType.values().fromCode(it.type, ZWaveNotificationType.UNKNOWN)
        // findEvent is called with its default table, which reads the private events getter again
        // for each code. A record with n events therefore builds the type's list n times.
        ZWaveNotification(
            type,
            it.events.map { code -> type.findEvent(code) }
        )
    }
}

/**
 * Per-type lookup table from event code to event type, built as a fresh list on each get. Codes
 * are unique within each list. findEvent takes the first match, so a duplicate code added later
 * would be shadowed by the earlier entry. The when has no else branch, so a new
 * ZWaveNotificationType constant must get a branch here or this will not compile. Every table
 * except UNKNOWN starts with 0 -> STATE_IDLE, and every table lists 0xFE -> UNKNOWN_EVENT_STATE
 * explicitly.
 */
private val ZWaveNotificationType.events: List<ZWaveNotificationEvent>
    get() = when (this) {
        // Codes 0 to 4 plus 0xFE. Code 4 shares REPLACEMENT_REQUIRED with the CO and CO2 tables,
        // so the event type alone does not tell these alarms apart; the enclosing notification
        // type does.
        ZWaveNotificationType.SMOKE_ALARM -> listOf(
            ZWaveNotificationEvent(0, ZWaveNotificationEventType.STATE_IDLE),
            ZWaveNotificationEvent(1, ZWaveNotificationEventType.SMOKE_DETECTED_LOCATION_PROVIDED),
            ZWaveNotificationEvent(2, ZWaveNotificationEventType.SMOKE_DETECTED),
            ZWaveNotificationEvent(3, ZWaveNotificationEventType.SMOKE_ALARM_TEST),
            ZWaveNotificationEvent(4, ZWaveNotificationEventType.REPLACEMENT_REQUIRED),
            ZWaveNotificationEvent(0xFE, ZWaveNotificationEventType.UNKNOWN_EVENT_STATE)
        )
        // Same code layout as the smoke table, 0 to 4 and 0xFE, with the carbon monoxide variants
        // at 1 to 3.
        ZWaveNotificationType.CO_ALARM -> listOf(
            ZWaveNotificationEvent(0, ZWaveNotificationEventType.STATE_IDLE),
            ZWaveNotificationEvent(
                1,
                ZWaveNotificationEventType.CARBON_MONOXIDE_DETECTED_LOCATION_PROVIDED
            ),
            ZWaveNotificationEvent(2, ZWaveNotificationEventType.CARBON_MONOXIDE_DETECTED),
            ZWaveNotificationEvent(3, ZWaveNotificationEventType.CARBON_MONOXIDE_TEST),
            ZWaveNotificationEvent(4, ZWaveNotificationEventType.REPLACEMENT_REQUIRED),
            ZWaveNotificationEvent(0xFE, ZWaveNotificationEventType.UNKNOWN_EVENT_STATE)
        )
        // Mirrors the CO table code for code, using the carbon dioxide event types.
        ZWaveNotificationType.CO2_ALARM -> listOf(
            ZWaveNotificationEvent(0, ZWaveNotificationEventType.STATE_IDLE),
            ZWaveNotificationEvent(
                1,
                ZWaveNotificationEventType.CARBON_DIOXIDE_DETECTED_LOCATION_PROVIDED
            ),
            ZWaveNotificationEvent(2, ZWaveNotificationEventType.CARBON_DIOXIDE_DETECTED),
            ZWaveNotificationEvent(3, ZWaveNotificationEventType.CARBON_DIOXIDE_TEST),
            ZWaveNotificationEvent(4, ZWaveNotificationEventType.REPLACEMENT_REQUIRED),
            ZWaveNotificationEvent(0xFE, ZWaveNotificationEventType.UNKNOWN_EVENT_STATE)
        )
        // Listed out of numeric order: 5 and 6 come before 3 and 4. Lookup is a linear scan by
        // value, so order does not change the result. Each condition takes two codes: the odd code
        // is the location-provided form and the next even code is the plain form, e.g. 5 and 6 for
        // under-heat.
        ZWaveNotificationType.HEAT_ALARM -> listOf(
            ZWaveNotificationEvent(0, ZWaveNotificationEventType.STATE_IDLE),
            ZWaveNotificationEvent(
                1,
                ZWaveNotificationEventType.OVERHEAT_DETECTED_LOCATION_PROVIDED
            ),
            ZWaveNotificationEvent(2, ZWaveNotificationEventType.OVERHEAT_DETECTED),
            ZWaveNotificationEvent(
                5,
                ZWaveNotificationEventType.UNDER_HEAT_DETECTED_LOCATION_PROVIDED
            ),
            ZWaveNotificationEvent(6, ZWaveNotificationEventType.UNDER_HEAT_DETECTED),
            ZWaveNotificationEvent(
                3,
                ZWaveNotificationEventType.RAPID_TEMPERATURE_RISE_LOCATION_PROVIDED
            ),
            ZWaveNotificationEvent(4, ZWaveNotificationEventType.RAPID_TEMPERATURE_RISE),
            ZWaveNotificationEvent(0xFE, ZWaveNotificationEventType.UNKNOWN_EVENT_STATE)
        )
        // Codes 0 to 5 plus 0xFE. Code 5 is the only entry here without a location-provided
        // partner.
        ZWaveNotificationType.WATER_ALARM -> listOf(
            ZWaveNotificationEvent(0, ZWaveNotificationEventType.STATE_IDLE),
            ZWaveNotificationEvent(
                1,
                ZWaveNotificationEventType.WATER_LEAK_DETECTED_LOCATION_PROVIDED
            ),
            ZWaveNotificationEvent(2, ZWaveNotificationEventType.WATER_LEAK_DETECTED),
            ZWaveNotificationEvent(
                3,
                ZWaveNotificationEventType.WATER_LEVEL_DROPPED_LOCATION_PROVIDED
            ),
            ZWaveNotificationEvent(4, ZWaveNotificationEventType.WATER_LEVEL_DROPPED),
            ZWaveNotificationEvent(5, ZWaveNotificationEventType.REPLACE_WATER_FILTER),
            ZWaveNotificationEvent(0xFE, ZWaveNotificationEventType.UNKNOWN_EVENT_STATE)
        )
        // The largest table. It is contiguous from 0 to 23 (0x17), then jumps to 0x40..0x4C (64 to
        // 76) for the barrier events. Any code in the gap, e.g. 30, resolves to (30,
        // UNKNOWN_EVENT_STATE).
        ZWaveNotificationType.ACCESS_CONTROL -> listOf(
            ZWaveNotificationEvent(0, ZWaveNotificationEventType.STATE_IDLE),
            ZWaveNotificationEvent(1, ZWaveNotificationEventType.MANUAL_LOCK_OPERATION),
            ZWaveNotificationEvent(2, ZWaveNotificationEventType.MANUAL_UNLOCK_OPERATION),
            ZWaveNotificationEvent(3, ZWaveNotificationEventType.RFLOCK_OPERATION),
            ZWaveNotificationEvent(4, ZWaveNotificationEventType.RFUNLOCK_OPERATION),
            ZWaveNotificationEvent(5, ZWaveNotificationEventType.KEYPAD_LOCK_OPERATION),
            ZWaveNotificationEvent(6, ZWaveNotificationEventType.KEYPAD_UNLOCK_OPERATION),
            ZWaveNotificationEvent(7, ZWaveNotificationEventType.MANUAL_NOT_FULLY_LOCKED_OPERATION),
            ZWaveNotificationEvent(8, ZWaveNotificationEventType.RFNOT_FULLY_LOCKED_OPERATION),
            ZWaveNotificationEvent(9, ZWaveNotificationEventType.AUTO_LOCK_LOCKED_OPERATION),
            ZWaveNotificationEvent(
                10,
                ZWaveNotificationEventType.AUTO_LOCK_NOT_FULLY_LOCKED_OPERATION
            ),
            ZWaveNotificationEvent(11, ZWaveNotificationEventType.LOCK_JAMMED),
            ZWaveNotificationEvent(12, ZWaveNotificationEventType.ALL_USER_CODES_DELETED),
            ZWaveNotificationEvent(13, ZWaveNotificationEventType.SINGLE_USER_CODE_DELETED),
            ZWaveNotificationEvent(14, ZWaveNotificationEventType.NEW_USER_CODE_ADDED),
            ZWaveNotificationEvent(
                15,
                ZWaveNotificationEventType.NEW_USER_CODE_NOT_ADDED_DUE_TO_DUPLICATE_CODE
            ),
            ZWaveNotificationEvent(16, ZWaveNotificationEventType.KEYPAD_TEMPORARY_DISABLED),
            ZWaveNotificationEvent(17, ZWaveNotificationEventType.KEYPAD_BUSY),
            ZWaveNotificationEvent(
                18,
                ZWaveNotificationEventType.NEW_PROGRAM_CODE_ENTERED_UNIQUE_CODE_FOR_LOCK_CONFIGURATION
            ),
            ZWaveNotificationEvent(
                19,
                ZWaveNotificationEventType.MANUALLY_ENTER_USER_ACCESS_CODE_EXCEEDS_CODE_LIMIT
            ),
            ZWaveNotificationEvent(
                20,
                ZWaveNotificationEventType.UNLOCK_BY_RFWITH_INVALID_USER_CODE
            ),
            ZWaveNotificationEvent(
                21,
                ZWaveNotificationEventType.LOCKED_BY_RFWITH_INVALID_USER_CODE
            ),
            ZWaveNotificationEvent(22, ZWaveNotificationEventType.WINDOW_DOOR_IS_OPEN),
            ZWaveNotificationEvent(23, ZWaveNotificationEventType.WINDOW_DOOR_IS_CLOSED),
            ZWaveNotificationEvent(
                0x40,
                ZWaveNotificationEventType.BARRIER_PERFORMING_INITIALIZATION_PROCESS
            ),
            ZWaveNotificationEvent(
                0x41,
                ZWaveNotificationEventType.BARRIER_OPERATION_OPEN_CLOSE_FORCE_HAS_BEEN_EXCEEDED
            ),
            ZWaveNotificationEvent(
                0x42,
                ZWaveNotificationEventType.BARRIER_MOTOR_HAS_EXCEEDED_MANUFACTURER_OPERATIONAL_TIME_LIMIT
            ),
            ZWaveNotificationEvent(
                0x43,
                ZWaveNotificationEventType.BARRIER_OPERATION_HAS_EXCEEDED_PHYSICAL_MECHANICAL_LIMITS
            ),
            ZWaveNotificationEvent(
                0x44,
                ZWaveNotificationEventType.BARRIER_UNABLE_TO_PERFORM_REQUESTED_OPERATION_DUE_TO_ULREQUIREMENTS
            ),
            ZWaveNotificationEvent(
                0x45,
                ZWaveNotificationEventType.BARRIER_UNATTENDED_OPERATION_HAS_BEEN_DISABLED_PER_ULREQUIREMENTS
            ),
            ZWaveNotificationEvent(
                0x46,
                ZWaveNotificationEventType.BARRIER_FAILED_TO_PERFORM_REQUESTED_OPERATION_DEVICE_MALFUNCTION
            ),
            ZWaveNotificationEvent(0x47, ZWaveNotificationEventType.BARRIER_VACATION_MODE),
            ZWaveNotificationEvent(0x48, ZWaveNotificationEventType.BARRIER_SAFETY_BEAM_OBSTACLE),
            ZWaveNotificationEvent(
                0x49,
                ZWaveNotificationEventType.BARRIER_SENSOR_NOT_DETECTED_SUPERVISORY_ERROR
            ),
            ZWaveNotificationEvent(
                0x4A,
                ZWaveNotificationEventType.BARRIER_SENSOR_LOW_BATTERY_WARNING
            ),
            ZWaveNotificationEvent(
                0x4B,
                ZWaveNotificationEventType.BARRIER_DETECTED_SHORT_IN_WALL_STATION_WIRES
            ),
            ZWaveNotificationEvent(
                0x4C,
                ZWaveNotificationEventType.BARRIER_ASSOCIATED_WITH_NON_ZWAVE_REMOTE_CONTROL
            ),
            ZWaveNotificationEvent(0xFE, ZWaveNotificationEventType.UNKNOWN_EVENT_STATE)
        )
        // Codes 0 to 8 plus 0xFE. TAMPERING_PRODUCT_COVER_REMOVED at code 3 also appears in the
        // SYSTEM table under code 6, so one event type can come from different codes.
        ZWaveNotificationType.HOME_SECURITY -> listOf(
            ZWaveNotificationEvent(0, ZWaveNotificationEventType.STATE_IDLE),
            ZWaveNotificationEvent(1, ZWaveNotificationEventType.INTRUSION_LOCATION_PROVIDED),
            ZWaveNotificationEvent(2, ZWaveNotificationEventType.INTRUSION),
            ZWaveNotificationEvent(
                3,
                ZWaveNotificationEventType.TAMPERING_PRODUCT_COVER_REMOVED
            ),
            ZWaveNotificationEvent(4, ZWaveNotificationEventType.TAMPERING_INVALID_CODE),
            ZWaveNotificationEvent(
                5,
                ZWaveNotificationEventType.GLASS_BREAKAGE_LOCATION_PROVIDED
            ),
            ZWaveNotificationEvent(6, ZWaveNotificationEventType.GLASS_BREAKAGE),
            ZWaveNotificationEvent(
                7,
                ZWaveNotificationEventType.MOTION_DETECTION_LOCATION_PROVIDED
            ),
            ZWaveNotificationEvent(8, ZWaveNotificationEventType.MOTION_DETECTION),
            ZWaveNotificationEvent(0xFE, ZWaveNotificationEventType.UNKNOWN_EVENT_STATE)
        )
        // Contiguous codes 0 to 15 plus 0xFE. The battery entries run from 10 to 15.
        ZWaveNotificationType.POWER_MANAGEMENT -> listOf(
            ZWaveNotificationEvent(0, ZWaveNotificationEventType.STATE_IDLE),
            ZWaveNotificationEvent(1, ZWaveNotificationEventType.POWER_HAS_BEEN_APPLIED),
            ZWaveNotificationEvent(2, ZWaveNotificationEventType.ACMAINS_DISCONNECTED),
            ZWaveNotificationEvent(3, ZWaveNotificationEventType.ACMAINS_RE_CONNECTED),
            ZWaveNotificationEvent(4, ZWaveNotificationEventType.SURGE_DETECTED),
            ZWaveNotificationEvent(5, ZWaveNotificationEventType.VOLTAGE_DROP_DRIFT),
            ZWaveNotificationEvent(6, ZWaveNotificationEventType.OVER_CURRENT_DETECTED),
            ZWaveNotificationEvent(7, ZWaveNotificationEventType.OVER_VOLTAGE_DETECTED),
            ZWaveNotificationEvent(8, ZWaveNotificationEventType.OVER_LOAD_DETECTED),
            ZWaveNotificationEvent(9, ZWaveNotificationEventType.LOAD_ERROR),
            ZWaveNotificationEvent(10, ZWaveNotificationEventType.REPLACE_BATTERY_SOON),
            ZWaveNotificationEvent(11, ZWaveNotificationEventType.REPLACE_BATTERY_NOW),
            ZWaveNotificationEvent(12, ZWaveNotificationEventType.BATTERY_IS_CHARGING),
            ZWaveNotificationEvent(13, ZWaveNotificationEventType.BATTERY_IS_FULLY_CHARGED),
            ZWaveNotificationEvent(14, ZWaveNotificationEventType.CHARGE_BATTERY_SOON),
            ZWaveNotificationEvent(15, ZWaveNotificationEventType.CHARGE_BATTERY_NOW),
            ZWaveNotificationEvent(0xFE, ZWaveNotificationEventType.UNKNOWN_EVENT_STATE)
        )
        // Code 3 is listed before code 2, which makes no difference to the linear lookup. Codes 3
        // and 4 are the manufacturer-code forms of 1 and 2. Code 6 reuses the home-security
        // tampering event type.
        ZWaveNotificationType.SYSTEM -> listOf(
            ZWaveNotificationEvent(0, ZWaveNotificationEventType.STATE_IDLE),
            ZWaveNotificationEvent(1, ZWaveNotificationEventType.SYSTEM_HARDWARE_FAILURE),
            ZWaveNotificationEvent(
                3,
                ZWaveNotificationEventType.SYSTEM_HARDWARE_FAILURE_MANUFACTURER_PROPRIETARY_FAILURE_CODE_PROVIDED
            ),
            ZWaveNotificationEvent(2, ZWaveNotificationEventType.SYSTEM_SOFTWARE_FAILURE),
            ZWaveNotificationEvent(
                4,
                ZWaveNotificationEventType.SYSTEM_SOFTWARE_FAILURE_MANUFACTURER_PROPRIETARY_FAILURE_CODE_PROVIDED
            ),
            ZWaveNotificationEvent(5, ZWaveNotificationEventType.HEARTBEAT),
            ZWaveNotificationEvent(
                6,
                ZWaveNotificationEventType.TAMPERING_PRODUCT_COVER_REMOVED
            ),
            ZWaveNotificationEvent(0xFE, ZWaveNotificationEventType.UNKNOWN_EVENT_STATE)
        )
        // Codes 0 to 3 plus 0xFE.
        ZWaveNotificationType.EMERGENCY_ALARM -> listOf(
            ZWaveNotificationEvent(0, ZWaveNotificationEventType.STATE_IDLE),
            ZWaveNotificationEvent(1, ZWaveNotificationEventType.CONTACT_POLICE),
            ZWaveNotificationEvent(2, ZWaveNotificationEventType.CONTACT_FIRE_SERVICE),
            ZWaveNotificationEvent(3, ZWaveNotificationEventType.CONTACT_MEDICAL_SERVICE),
            ZWaveNotificationEvent(0xFE, ZWaveNotificationEventType.UNKNOWN_EVENT_STATE)
        )
        // Codes 0 to 3 plus 0xFE. Any other code falls back to UNKNOWN_EVENT_STATE.
        ZWaveNotificationType.CLOCK -> listOf(
            ZWaveNotificationEvent(0, ZWaveNotificationEventType.STATE_IDLE),
            ZWaveNotificationEvent(1, ZWaveNotificationEventType.WAKE_UP_ALERT),
            ZWaveNotificationEvent(2, ZWaveNotificationEventType.TIMER_ENDED),
            ZWaveNotificationEvent(3, ZWaveNotificationEventType.TIME_REMAINING),
            ZWaveNotificationEvent(0xFE, ZWaveNotificationEventType.UNKNOWN_EVENT_STATE)
        )
        // Covers all codes 0 to 21 plus 0xFE, but grouped rather than sorted. The even codes 6 to
        // 18 are listed first, then the odd codes 5 to 19, then 20 and 21. From 6 onward, each odd
        // code is the failure of the even code just below it, e.g. 8 BOILING and 9
        // BOILING_FAILURE, or 16 SPINNING and 17 SPINNING_FAILURE.
        ZWaveNotificationType.APPLIANCE -> listOf(
            ZWaveNotificationEvent(0, ZWaveNotificationEventType.STATE_IDLE),
            ZWaveNotificationEvent(1, ZWaveNotificationEventType.PROGRAM_STARTED),
            ZWaveNotificationEvent(2, ZWaveNotificationEventType.PROGRAM_IN_PROGRESS),
            ZWaveNotificationEvent(3, ZWaveNotificationEventType.PROGRAM_COMPLETED),
            ZWaveNotificationEvent(4, ZWaveNotificationEventType.REPLACE_MAIN_FILTER),
            ZWaveNotificationEvent(6, ZWaveNotificationEventType.SUPPLYING_WATER),
            ZWaveNotificationEvent(8, ZWaveNotificationEventType.BOILING),
            ZWaveNotificationEvent(10, ZWaveNotificationEventType.WASHING),
            ZWaveNotificationEvent(12, ZWaveNotificationEventType.RINSING),
            ZWaveNotificationEvent(14, ZWaveNotificationEventType.DRAINING),
            ZWaveNotificationEvent(16, ZWaveNotificationEventType.SPINNING),
            ZWaveNotificationEvent(18, ZWaveNotificationEventType.DRYING),
            ZWaveNotificationEvent(5, ZWaveNotificationEventType.FAILURE_TO_SET_TARGET_TEMPERATURE),
            ZWaveNotificationEvent(7, ZWaveNotificationEventType.WATER_SUPPLY_FAILURE),
            ZWaveNotificationEvent(9, ZWaveNotificationEventType.BOILING_FAILURE),
            ZWaveNotificationEvent(11, ZWaveNotificationEventType.WASHING_FAILURE),
            ZWaveNotificationEvent(13, ZWaveNotificationEventType.RINSING_FAILURE),
            ZWaveNotificationEvent(15, ZWaveNotificationEventType.DRAINING_FAILURE),
            ZWaveNotificationEvent(17, ZWaveNotificationEventType.SPINNING_FAILURE),
            ZWaveNotificationEvent(19, ZWaveNotificationEventType.DRYING_FAILURE),
            ZWaveNotificationEvent(20, ZWaveNotificationEventType.FAN_FAILURE),
            ZWaveNotificationEvent(21, ZWaveNotificationEventType.COMPRESSOR_FAILURE),
            ZWaveNotificationEvent(0xFE, ZWaveNotificationEventType.UNKNOWN_EVENT_STATE)
        )
        // Codes 0 to 6 plus 0xFE, with 5 listed before 4.
        ZWaveNotificationType.HOME_HEALTH -> listOf(
            ZWaveNotificationEvent(0, ZWaveNotificationEventType.STATE_IDLE),
            ZWaveNotificationEvent(1, ZWaveNotificationEventType.LEAVING_BED),
            ZWaveNotificationEvent(2, ZWaveNotificationEventType.SITTING_ON_BED),
            ZWaveNotificationEvent(3, ZWaveNotificationEventType.LYING_ON_BED),
            ZWaveNotificationEvent(5, ZWaveNotificationEventType.SITTING_ON_BED_EDGE),
            ZWaveNotificationEvent(4, ZWaveNotificationEventType.POSTURE_CHANGED),
            ZWaveNotificationEvent(6, ZWaveNotificationEventType.VOLATILE_ORGANIC_COMPOUND_LEVEL),
            ZWaveNotificationEvent(0xFE, ZWaveNotificationEventType.UNKNOWN_EVENT_STATE)
        )
        // Holds only 0xFE. Even code 0 therefore resolves to (0, UNKNOWN_EVENT_STATE), not
        // STATE_IDLE, once the type itself is unknown.
        ZWaveNotificationType.UNKNOWN -> listOf(
            ZWaveNotificationEvent(0xFE, ZWaveNotificationEventType.UNKNOWN_EVENT_STATE)
        )
    }

/**
 * Returns the first table entry whose code equals the given code. Otherwise it builds a new event
 * that keeps the code and uses UNKNOWN_EVENT_STATE, so the result is never null. The events
 * parameter defaults to this type's own table, and callers may pass a different list. Example:
 * HEAT_ALARM.findEvent(5) returns (5, UNDER_HEAT_DETECTED_LOCATION_PROVIDED), while
 * HEAT_ALARM.findEvent(9) returns (9, UNKNOWN_EVENT_STATE).
 */
fun ZWaveNotificationType.findEvent(
    code: Int,
    events: List<ZWaveNotificationEvent> = this.events
): ZWaveNotificationEvent {
    // A matched 0xFE entry and an unmatched code both give UNKNOWN_EVENT_STATE. They differ only
    // in the code field: 0xFE in the first case, the raw value in the second.
    return events.firstOrNull { it.code == code }
        ?: ZWaveNotificationEvent(code, ZWaveNotificationEventType.UNKNOWN_EVENT_STATE)
}

// Function forms of the type properties, as the Kotlin callers name them.
fun getEventName(type: ZWaveNotificationEventType): String = type.eventName

/**
 * Returns notificationName as it is, adding no lookup or formatting of its own.
 */
fun ZWaveNotificationType.getNotificationName(): String = notificationName
