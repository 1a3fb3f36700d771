/*
 * Names every event a notification table can resolve to, and turns each name into user-facing
 * text. The enum constants are only labels. The numeric codes that produce them live in the
 * per-type tables of the notification converter, where one constant can sit under different codes
 * in different tables. eventName maps each constant to a string resource id through an exhaustive
 * when expression, then resolves that id with getStringBy. The text therefore depends on the app's
 * string resources rather than on the constant names.
 */
package com.fenletor.android.mezzo.model.devices.zw.notification

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.getStringBy

/**
 * Carries no code or ordinal meaning of its own; codes are assigned only in the notification type
 * tables. Constants are grouped roughly by the table that uses them. Types that several tables
 * share, such as STATE_IDLE, REPLACEMENT_REQUIRED and TAMPERING_PRODUCT_COVER_REMOVED, appear
 * once. Adding a constant forces a new branch in eventName, because that when has no else.
 */
enum class ZWaveNotificationEventType{
    /**
     * Mapped from code 0 in every table except UNKNOWN's.
     */
    STATE_IDLE,
    SMOKE_DETECTED_LOCATION_PROVIDED,
    SMOKE_DETECTED,
    SMOKE_ALARM_TEST,
    /**
     * Shared by the smoke, CO and CO2 tables, all at code 4.
     */
    REPLACEMENT_REQUIRED,
    /**
     * Listed at code 0xFE in every table. It is also the type findEvent gives to any code a table
     * does not list. An event of this type can therefore carry 0xFE or any unlisted raw code.
     */
    UNKNOWN_EVENT_STATE,
    /**
     * Used by the CO table at codes 1 to 3. CARBON_DIOXIDE entries below play the same roles in
     * the CO2 table.
     */
    CARBON_MONOXIDE_DETECTED_LOCATION_PROVIDED,
    CARBON_MONOXIDE_DETECTED,
    CARBON_MONOXIDE_TEST,
    CARBON_DIOXIDE_DETECTED_LOCATION_PROVIDED,
    CARBON_DIOXIDE_DETECTED,
    CARBON_DIOXIDE_TEST,
    /**
     * Heat table entries. Each location-provided constant and its plain form sit on adjacent
     * codes: 1/2, 5/6 and 3/4.
     */
    OVERHEAT_DETECTED_LOCATION_PROVIDED,
    OVERHEAT_DETECTED,
    UNDER_HEAT_DETECTED_LOCATION_PROVIDED,
    UNDER_HEAT_DETECTED,
    RAPID_TEMPERATURE_RISE_LOCATION_PROVIDED,
    RAPID_TEMPERATURE_RISE,
    /**
     * Water table codes 1 to 4. REPLACE_WATER_FILTER follows at code 5.
     */
    WATER_LEAK_DETECTED_LOCATION_PROVIDED,
    WATER_LEAK_DETECTED,
    WATER_LEVEL_DROPPED_LOCATION_PROVIDED,
    WATER_LEVEL_DROPPED,
    REPLACE_WATER_FILTER,
    /**
     * Access-control codes 1 to 10, the lock and unlock operations. The RF constants keep their
     * unspaced spelling, e.g. RFLOCK_OPERATION, and are spelled the same way in the tables.
     */
    MANUAL_LOCK_OPERATION,
    MANUAL_UNLOCK_OPERATION,
    RFLOCK_OPERATION,
    RFUNLOCK_OPERATION,
    KEYPAD_LOCK_OPERATION,
    KEYPAD_UNLOCK_OPERATION,
    MANUAL_NOT_FULLY_LOCKED_OPERATION,
    RFNOT_FULLY_LOCKED_OPERATION,
    AUTO_LOCK_LOCKED_OPERATION,
    AUTO_LOCK_NOT_FULLY_LOCKED_OPERATION,
    /**
     * Access-control codes 11 to 23, covering jams, user-code and keypad events, and door state.
     */
    LOCK_JAMMED,
    ALL_USER_CODES_DELETED,
    SINGLE_USER_CODE_DELETED,
    NEW_USER_CODE_ADDED,
    NEW_USER_CODE_NOT_ADDED_DUE_TO_DUPLICATE_CODE,
    KEYPAD_TEMPORARY_DISABLED,
    KEYPAD_BUSY,
    NEW_PROGRAM_CODE_ENTERED_UNIQUE_CODE_FOR_LOCK_CONFIGURATION,
    MANUALLY_ENTER_USER_ACCESS_CODE_EXCEEDS_CODE_LIMIT,
    UNLOCK_BY_RFWITH_INVALID_USER_CODE,
    LOCKED_BY_RFWITH_INVALID_USER_CODE,
    WINDOW_DOOR_IS_OPEN,
    WINDOW_DOOR_IS_CLOSED,
    /**
     * Access-control codes 0x40 to 0x4C, thirteen constants in the same order as their codes.
     */
    BARRIER_PERFORMING_INITIALIZATION_PROCESS,
    BARRIER_OPERATION_OPEN_CLOSE_FORCE_HAS_BEEN_EXCEEDED,
    BARRIER_MOTOR_HAS_EXCEEDED_MANUFACTURER_OPERATIONAL_TIME_LIMIT,
    BARRIER_OPERATION_HAS_EXCEEDED_PHYSICAL_MECHANICAL_LIMITS,
    BARRIER_UNABLE_TO_PERFORM_REQUESTED_OPERATION_DUE_TO_ULREQUIREMENTS,
    BARRIER_UNATTENDED_OPERATION_HAS_BEEN_DISABLED_PER_ULREQUIREMENTS,
    BARRIER_FAILED_TO_PERFORM_REQUESTED_OPERATION_DEVICE_MALFUNCTION,
    BARRIER_VACATION_MODE,
    BARRIER_SAFETY_BEAM_OBSTACLE,
    BARRIER_SENSOR_NOT_DETECTED_SUPERVISORY_ERROR,
    BARRIER_SENSOR_LOW_BATTERY_WARNING,
    BARRIER_DETECTED_SHORT_IN_WALL_STATION_WIRES,
    BARRIER_ASSOCIATED_WITH_NON_ZWAVE_REMOTE_CONTROL,
    /**
     * Home-security codes 1 to 8, except that code 3 uses the shared tampering constant below.
     */
    INTRUSION_LOCATION_PROVIDED,
    INTRUSION,
    /**
     * Reached from HOME_SECURITY code 3 and from SYSTEM code 6.
     */
    TAMPERING_PRODUCT_COVER_REMOVED,
    TAMPERING_INVALID_CODE,
    GLASS_BREAKAGE_LOCATION_PROVIDED,
    GLASS_BREAKAGE,
    MOTION_DETECTION_LOCATION_PROVIDED,
    MOTION_DETECTION,
    /**
     * Power-management codes 1 to 15, in the same order as their codes.
     */
    POWER_HAS_BEEN_APPLIED,
    ACMAINS_DISCONNECTED,
    ACMAINS_RE_CONNECTED,
    SURGE_DETECTED,
    VOLTAGE_DROP_DRIFT,
    OVER_CURRENT_DETECTED,
    OVER_VOLTAGE_DETECTED,
    OVER_LOAD_DETECTED,
    LOAD_ERROR,
    REPLACE_BATTERY_SOON,
    REPLACE_BATTERY_NOW,
    BATTERY_IS_CHARGING,
    BATTERY_IS_FULLY_CHARGED,
    CHARGE_BATTERY_SOON,
    CHARGE_BATTERY_NOW,
    /**
     * System codes 1 to 5. The enum lists hardware before software, while the codes interleave
     * them: 1 and 3 are hardware, 2 and 4 are software.
     */
    SYSTEM_HARDWARE_FAILURE,
    SYSTEM_HARDWARE_FAILURE_MANUFACTURER_PROPRIETARY_FAILURE_CODE_PROVIDED,
    SYSTEM_SOFTWARE_FAILURE,
    SYSTEM_SOFTWARE_FAILURE_MANUFACTURER_PROPRIETARY_FAILURE_CODE_PROVIDED,
    HEARTBEAT,
    /**
     * Emergency codes 1 to 3.
     */
    CONTACT_POLICE,
    CONTACT_FIRE_SERVICE,
    CONTACT_MEDICAL_SERVICE,
    /**
     * Clock codes 1 to 3.
     */
    WAKE_UP_ALERT,
    TIMER_ENDED,
    TIME_REMAINING,
    /**
     * Appliance codes 1 to 4. The phase constants that follow use the even codes 6 to 18.
     */
    PROGRAM_STARTED,
    PROGRAM_IN_PROGRESS,
    PROGRAM_COMPLETED,
    REPLACE_MAIN_FILTER,
    SUPPLYING_WATER,
    BOILING,
    WASHING,
    RINSING,
    DRAINING,
    SPINNING,
    DRYING,
    /**
     * Appliance failure constants. They use code 5 and the odd codes 7 to 19, each one above its
     * phase, followed by 20 for FAN_FAILURE and 21 for COMPRESSOR_FAILURE.
     */
    FAILURE_TO_SET_TARGET_TEMPERATURE,
    WATER_SUPPLY_FAILURE,
    BOILING_FAILURE,
    WASHING_FAILURE,
    RINSING_FAILURE,
    DRAINING_FAILURE,
    SPINNING_FAILURE,
    DRYING_FAILURE,
    FAN_FAILURE,
    COMPRESSOR_FAILURE,
    /**
     * Home-health codes 1 to 6. In the table, SITTING_ON_BED_EDGE is code 5 and POSTURE_CHANGED is
     * code 4, although the enum lists them the other way round.
     */
    LEAVING_BED,
    SITTING_ON_BED,
    LYING_ON_BED,
    SITTING_ON_BED_EDGE,
    POSTURE_CHANGED,
    VOLATILE_ORGANIC_COMPOUND_LEVEL
}

/**
 * Resolved on every read, with no caching. It first selects the string resource id for this
 * constant, then converts the id to text with getStringBy. Whatever context or locale getStringBy
 * relies on decides the language of the result.
 */
val ZWaveNotificationEventType.eventName: String
    get() {
        // The when is used as an expression with no else, so it must stay exhaustive. A constant
        // added to the enum without a branch here stops compilation, rather than yielding a
        // missing name at runtime.
        val stringId = when (this) {
            // Shared constants get one resource each. STATE_IDLE yields the same text whichever
            // table produced it.
            ZWaveNotificationEventType.STATE_IDLE -> R.string.zw_notification_event_state_idle
            ZWaveNotificationEventType.SMOKE_DETECTED_LOCATION_PROVIDED -> R.string.zw_notification_event_smoke_detected_location_provided
            ZWaveNotificationEventType.SMOKE_DETECTED -> R.string.zw_notification_event_smoke_detected
            ZWaveNotificationEventType.SMOKE_ALARM_TEST -> R.string.zw_notification_event_smoke_alarm_test
            ZWaveNotificationEventType.REPLACEMENT_REQUIRED -> R.string.zw_notification_event_replacement_required
            // Covers both the explicit 0xFE entries and unmatched codes. Both show this same text,
            // and the raw code is not part of the name.
            ZWaveNotificationEventType.UNKNOWN_EVENT_STATE -> R.string.zw_notification_event_unknown_event_state
            ZWaveNotificationEventType.CARBON_MONOXIDE_DETECTED_LOCATION_PROVIDED -> R.string.zw_notification_event_carbon_monoxide_detected_location_provided
            ZWaveNotificationEventType.CARBON_MONOXIDE_DETECTED -> R.string.zw_notification_event_carbon_monoxide_detected
            ZWaveNotificationEventType.CARBON_MONOXIDE_TEST -> R.string.zw_notification_event_carbon_monoxide_test
            ZWaveNotificationEventType.CARBON_DIOXIDE_DETECTED_LOCATION_PROVIDED -> R.string.zw_notification_event_carbon_dioxide_detected_location_provided
            ZWaveNotificationEventType.CARBON_DIOXIDE_DETECTED -> R.string.zw_notification_event_carbon_dioxide_detected
            ZWaveNotificationEventType.CARBON_DIOXIDE_TEST -> R.string.zw_notification_event_carbon_dioxide_test
            ZWaveNotificationEventType.OVERHEAT_DETECTED_LOCATION_PROVIDED -> R.string.zw_notification_event_overheat_detected_location_provided
            ZWaveNotificationEventType.OVERHEAT_DETECTED -> R.string.zw_notification_event_overheat_detected
            ZWaveNotificationEventType.UNDER_HEAT_DETECTED_LOCATION_PROVIDED -> R.string.zw_notification_event_under_heat_detected_location_provided
            ZWaveNotificationEventType.UNDER_HEAT_DETECTED -> R.string.zw_notification_event_under_heat_detected
            ZWaveNotificationEventType.RAPID_TEMPERATURE_RISE_LOCATION_PROVIDED -> R.string.zw_notification_event_rapid_temperature_rise_location_provided
            ZWaveNotificationEventType.RAPID_TEMPERATURE_RISE -> R.string.zw_notification_event_rapid_temperature_rise
            ZWaveNotificationEventType.WATER_LEAK_DETECTED_LOCATION_PROVIDED -> R.string.zw_notification_event_water_leak_detected_location_provided
            ZWaveNotificationEventType.WATER_LEAK_DETECTED -> R.string.zw_notification_event_water_leak_detected
            ZWaveNotificationEventType.WATER_LEVEL_DROPPED_LOCATION_PROVIDED -> R.string.zw_notification_event_water_level_dropped_location_provided
            ZWaveNotificationEventType.WATER_LEVEL_DROPPED -> R.string.zw_notification_event_water_level_dropped
            ZWaveNotificationEventType.REPLACE_WATER_FILTER -> R.string.zw_notification_event_replace_water_filter
            ZWaveNotificationEventType.MANUAL_LOCK_OPERATION -> R.string.zw_notification_event_manual_lock_operation
            ZWaveNotificationEventType.MANUAL_UNLOCK_OPERATION -> R.string.zw_notification_event_manual_unlock_operation
            // Resource names do not follow the constant names mechanically. RFLOCK_OPERATION maps
            // to ..._rf_lock_operation and ACMAINS_* maps to ..._ac_mains_*. Renaming a constant
            // or a resource therefore means editing this branch by hand.
            ZWaveNotificationEventType.RFLOCK_OPERATION -> R.string.zw_notification_event_rf_lock_operation
            ZWaveNotificationEventType.RFUNLOCK_OPERATION -> R.string.zw_notification_event_rf_unlock_operation
            ZWaveNotificationEventType.KEYPAD_LOCK_OPERATION -> R.string.zw_notification_event_keypad_lock_operation
            ZWaveNotificationEventType.KEYPAD_UNLOCK_OPERATION -> R.string.zw_notification_event_keypad_unlock_operation
            ZWaveNotificationEventType.MANUAL_NOT_FULLY_LOCKED_OPERATION -> R.string.zw_notification_event_manual_not_fully_locked_operation
            ZWaveNotificationEventType.RFNOT_FULLY_LOCKED_OPERATION -> R.string.zw_notification_event_rf_not_fully_locked_operation
            ZWaveNotificationEventType.AUTO_LOCK_LOCKED_OPERATION -> R.string.zw_notification_event_auto_lock_locked_operation
            ZWaveNotificationEventType.AUTO_LOCK_NOT_FULLY_LOCKED_OPERATION -> R.string.zw_notification_event_auto_lock_not_fully_locked_operation
            ZWaveNotificationEventType.LOCK_JAMMED -> R.string.zw_notification_event_lock_jammed
            ZWaveNotificationEventType.ALL_USER_CODES_DELETED -> R.string.zw_notification_event_all_user_codes_deleted
            ZWaveNotificationEventType.SINGLE_USER_CODE_DELETED -> R.string.zw_notification_event_single_user_code_deleted
            ZWaveNotificationEventType.NEW_USER_CODE_ADDED -> R.string.zw_notification_event_new_user_code_added
            ZWaveNotificationEventType.NEW_USER_CODE_NOT_ADDED_DUE_TO_DUPLICATE_CODE -> R.string.zw_notification_event_new_user_code_not_added_due_to_duplicate_code
            ZWaveNotificationEventType.KEYPAD_TEMPORARY_DISABLED -> R.string.zw_notification_event_keypad_temporary_disabled
            ZWaveNotificationEventType.KEYPAD_BUSY -> R.string.zw_notification_event_keypad_busy
            // The resource name adds "to" that the constant name lacks, so it cannot be found by
            // transforming the constant name.
            ZWaveNotificationEventType.NEW_PROGRAM_CODE_ENTERED_UNIQUE_CODE_FOR_LOCK_CONFIGURATION -> R.string.zw_notification_event_new_program_code_entered_to_unique_code_for_lock_configuration
            ZWaveNotificationEventType.MANUALLY_ENTER_USER_ACCESS_CODE_EXCEEDS_CODE_LIMIT -> R.string.zw_notification_event_manually_enter_user_access_code_exceeds_code_limit
            ZWaveNotificationEventType.UNLOCK_BY_RFWITH_INVALID_USER_CODE -> R.string.zw_notification_event_unlock_by_rf_with_invalid_user_code
            ZWaveNotificationEventType.LOCKED_BY_RFWITH_INVALID_USER_CODE -> R.string.zw_notification_event_locked_by_rf_with_invalid_user_code
            ZWaveNotificationEventType.WINDOW_DOOR_IS_OPEN -> R.string.zw_notification_event_window_door_is_open
            ZWaveNotificationEventType.WINDOW_DOOR_IS_CLOSED -> R.string.zw_notification_event_window_door_is_closed
            ZWaveNotificationEventType.BARRIER_PERFORMING_INITIALIZATION_PROCESS -> R.string.zw_notification_event_barrier_performing_initialization_process
            ZWaveNotificationEventType.BARRIER_OPERATION_OPEN_CLOSE_FORCE_HAS_BEEN_EXCEEDED -> R.string.zw_notification_event_barrier_operation_open_close_force_has_been_exceeded
            // The resource name says "manufacturers" where the constant says MANUFACTURER.
            ZWaveNotificationEventType.BARRIER_MOTOR_HAS_EXCEEDED_MANUFACTURER_OPERATIONAL_TIME_LIMIT -> R.string.zw_notification_event_barrier_motor_has_exceeded_manufacturers_operational_time_limit
            ZWaveNotificationEventType.BARRIER_OPERATION_HAS_EXCEEDED_PHYSICAL_MECHANICAL_LIMITS -> R.string.zw_notification_event_barrier_operation_has_exceeded_physical_mechanical_limits
            ZWaveNotificationEventType.BARRIER_UNABLE_TO_PERFORM_REQUESTED_OPERATION_DUE_TO_ULREQUIREMENTS -> R.string.zw_notification_event_barrier_unable_to_perform_requested_operation_due_to_ul_requirements
            ZWaveNotificationEventType.BARRIER_UNATTENDED_OPERATION_HAS_BEEN_DISABLED_PER_ULREQUIREMENTS -> R.string.zw_notification_event_barrier_unattended_operation_has_been_disabled_per_ul_requirements
            // The resource name contains a double underscore, and references must match it
            // exactly.
            ZWaveNotificationEventType.BARRIER_FAILED_TO_PERFORM_REQUESTED_OPERATION_DEVICE_MALFUNCTION -> R.string.zw_notification_event_barrier_failed_to_perform_requested_operation__device_malfunction
            ZWaveNotificationEventType.BARRIER_VACATION_MODE -> R.string.zw_notification_event_barrier_vacation_mode
            ZWaveNotificationEventType.BARRIER_SAFETY_BEAM_OBSTACLE -> R.string.zw_notification_event_barrier_safety_beam_obstacle
            // The resource name contains a triple underscore before "supervisory". Generated R ids
            // keep underscores exactly as they appear in the resource name.
            ZWaveNotificationEventType.BARRIER_SENSOR_NOT_DETECTED_SUPERVISORY_ERROR -> R.string.zw_notification_event_barrier_sensor_not_detected___supervisory_error
            ZWaveNotificationEventType.BARRIER_SENSOR_LOW_BATTERY_WARNING -> R.string.zw_notification_event_barrier_sensor_low_battery_warning
            ZWaveNotificationEventType.BARRIER_DETECTED_SHORT_IN_WALL_STATION_WIRES -> R.string.zw_notification_event_barrier_detected_short_in_wall_station_wires
            // NON_ZWAVE in the constant becomes non_z_wave in the resource name.
            ZWaveNotificationEventType.BARRIER_ASSOCIATED_WITH_NON_ZWAVE_REMOTE_CONTROL -> R.string.zw_notification_event_barrier_associated_with_non_z_wave_remote_control
            ZWaveNotificationEventType.INTRUSION_LOCATION_PROVIDED -> R.string.zw_notification_event_intrusion_location_provided
            ZWaveNotificationEventType.INTRUSION -> R.string.zw_notification_event_intrusion
            // Both tampering resources use a double underscore after "tampering".
            ZWaveNotificationEventType.TAMPERING_PRODUCT_COVER_REMOVED -> R.string.zw_notification_event_tampering__product_cover_removed
            ZWaveNotificationEventType.TAMPERING_INVALID_CODE -> R.string.zw_notification_event_tampering__invalid_code
            ZWaveNotificationEventType.GLASS_BREAKAGE_LOCATION_PROVIDED -> R.string.zw_notification_event_glass_breakage_location_provided
            ZWaveNotificationEventType.GLASS_BREAKAGE -> R.string.zw_notification_event_glass_breakage
            ZWaveNotificationEventType.MOTION_DETECTION_LOCATION_PROVIDED -> R.string.zw_notification_event_motion_detection_location_provided
            ZWaveNotificationEventType.MOTION_DETECTION -> R.string.zw_notification_event_motion_detection
            ZWaveNotificationEventType.POWER_HAS_BEEN_APPLIED -> R.string.zw_notification_event_power_has_been_applied
            // ACMAINS splits into ac_mains here, and RE_CONNECTED keeps its underscore.
            ZWaveNotificationEventType.ACMAINS_DISCONNECTED -> R.string.zw_notification_event_ac_mains_disconnected
            ZWaveNotificationEventType.ACMAINS_RE_CONNECTED -> R.string.zw_notification_event_ac_mains_re_connected
            ZWaveNotificationEventType.SURGE_DETECTED -> R.string.zw_notification_event_surge_detected
            ZWaveNotificationEventType.VOLTAGE_DROP_DRIFT -> R.string.zw_notification_event_voltage_drop_drift
            ZWaveNotificationEventType.OVER_CURRENT_DETECTED -> R.string.zw_notification_event_over_current_detected
            ZWaveNotificationEventType.OVER_VOLTAGE_DETECTED -> R.string.zw_notification_event_over_voltage_detected
            ZWaveNotificationEventType.OVER_LOAD_DETECTED -> R.string.zw_notification_event_over_load_detected
            ZWaveNotificationEventType.LOAD_ERROR -> R.string.zw_notification_event_load_error
            ZWaveNotificationEventType.REPLACE_BATTERY_SOON -> R.string.zw_notification_event_replace_battery_soon
            ZWaveNotificationEventType.REPLACE_BATTERY_NOW -> R.string.zw_notification_event_replace_battery_now
            ZWaveNotificationEventType.BATTERY_IS_CHARGING -> R.string.zw_notification_event_battery_is_charging
            ZWaveNotificationEventType.BATTERY_IS_FULLY_CHARGED -> R.string.zw_notification_event_battery_is_fully_charged
            ZWaveNotificationEventType.CHARGE_BATTERY_SOON -> R.string.zw_notification_event_charge_battery_soon
            ZWaveNotificationEventType.CHARGE_BATTERY_NOW -> R.string.zw_notification_event_charge_battery_now
            ZWaveNotificationEventType.SYSTEM_HARDWARE_FAILURE -> R.string.zw_notification_event_system_hardware_failure
            ZWaveNotificationEventType.SYSTEM_HARDWARE_FAILURE_MANUFACTURER_PROPRIETARY_FAILURE_CODE_PROVIDED -> R.string.zw_notification_event_system_hardware_failure_manufacturer_proprietary_failure_code_provided
            ZWaveNotificationEventType.SYSTEM_SOFTWARE_FAILURE -> R.string.zw_notification_event_system_software_failure
            ZWaveNotificationEventType.SYSTEM_SOFTWARE_FAILURE_MANUFACTURER_PROPRIETARY_FAILURE_CODE_PROVIDED -> R.string.zw_notification_event_system_software_failure_manufacturer_proprietary_failure_code_provided
            ZWaveNotificationEventType.HEARTBEAT -> R.string.zw_notification_event_heartbeat
            ZWaveNotificationEventType.CONTACT_POLICE -> R.string.zw_notification_event_contact_police
            ZWaveNotificationEventType.CONTACT_FIRE_SERVICE -> R.string.zw_notification_event_contact_fire_service
            ZWaveNotificationEventType.CONTACT_MEDICAL_SERVICE -> R.string.zw_notification_event_contact_medical_service
            ZWaveNotificationEventType.WAKE_UP_ALERT -> R.string.zw_notification_event_wake_up_alert
            ZWaveNotificationEventType.TIMER_ENDED -> R.string.zw_notification_event_timer_ended
            ZWaveNotificationEventType.TIME_REMAINING -> R.string.zw_notification_event_time_remaining
            ZWaveNotificationEventType.PROGRAM_STARTED -> R.string.zw_notification_event_program_started
            ZWaveNotificationEventType.PROGRAM_IN_PROGRESS -> R.string.zw_notification_event_program_in_progress
            ZWaveNotificationEventType.PROGRAM_COMPLETED -> R.string.zw_notification_event_program_completed
            ZWaveNotificationEventType.REPLACE_MAIN_FILTER -> R.string.zw_notification_event_replace_main_filter
            ZWaveNotificationEventType.SUPPLYING_WATER -> R.string.zw_notification_event_supplying_water
            ZWaveNotificationEventType.BOILING -> R.string.zw_notification_event_boiling
            ZWaveNotificationEventType.WASHING -> R.string.zw_notification_event_washing
            ZWaveNotificationEventType.RINSING -> R.string.zw_notification_event_rinsing
            ZWaveNotificationEventType.DRAINING -> R.string.zw_notification_event_draining
            ZWaveNotificationEventType.SPINNING -> R.string.zw_notification_event_spinning
            ZWaveNotificationEventType.DRYING -> R.string.zw_notification_event_drying
            ZWaveNotificationEventType.FAILURE_TO_SET_TARGET_TEMPERATURE -> R.string.zw_notification_event_failure_to_set_target_temperature
            ZWaveNotificationEventType.WATER_SUPPLY_FAILURE -> R.string.zw_notification_event_water_supply_failure
            ZWaveNotificationEventType.BOILING_FAILURE -> R.string.zw_notification_event_boiling_failure
            ZWaveNotificationEventType.WASHING_FAILURE -> R.string.zw_notification_event_washing_failure
            ZWaveNotificationEventType.RINSING_FAILURE -> R.string.zw_notification_event_rinsing_failure
            ZWaveNotificationEventType.DRAINING_FAILURE -> R.string.zw_notification_event_draining_failure
            ZWaveNotificationEventType.SPINNING_FAILURE -> R.string.zw_notification_event_spinning_failure
            ZWaveNotificationEventType.DRYING_FAILURE -> R.string.zw_notification_event_drying_failure
            ZWaveNotificationEventType.FAN_FAILURE -> R.string.zw_notification_event_fan_failure
            ZWaveNotificationEventType.COMPRESSOR_FAILURE -> R.string.zw_notification_event_compressor_failure
            // Home-health branches follow the enum order, not the code order used in the
            // home-health table.
            ZWaveNotificationEventType.LEAVING_BED -> R.string.zw_notification_event_leaving_bed
            ZWaveNotificationEventType.SITTING_ON_BED -> R.string.zw_notification_event_sitting_on_bed
            ZWaveNotificationEventType.LYING_ON_BED -> R.string.zw_notification_event_lying_on_bed
            ZWaveNotificationEventType.SITTING_ON_BED_EDGE -> R.string.zw_notification_event_sitting_on_bed_edge
            ZWaveNotificationEventType.POSTURE_CHANGED -> R.string.zw_notification_event_posture_changed
            ZWaveNotificationEventType.VOLATILE_ORGANIC_COMPOUND_LEVEL -> R.string.zw_notification_event_volatile_organic_compound_level
        }
        // stringId is an Int resource id. Only this step touches Android resources, so everything
        // above it is a plain constant mapping.
        return stringId.getStringBy()
    }
