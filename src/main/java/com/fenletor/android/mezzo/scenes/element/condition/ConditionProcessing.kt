/*
 * Maps each condition type to the Kotlin class of the data it carries, or to null when the type
 * has no data class here. The when is an expression over every enum entry with no else branch, so
 * adding a ConditionType entry fails to compile until it is given a branch here. Several types
 * share one data class, so the class alone does not identify the type.
 */
package com.fenletor.android.mezzo.scenes.element.condition

import com.fenletor.android.mezzo.scenes.element.data.BasicSensorConditionData
import com.fenletor.android.mezzo.scenes.element.data.BetweenTimesConditionData
import com.fenletor.android.mezzo.scenes.element.data.BinarySensorConditionData
import com.fenletor.android.mezzo.scenes.element.data.ConditionData
import com.fenletor.android.mezzo.scenes.element.data.DaysOfWeekConditionData
import com.fenletor.android.mezzo.scenes.element.data.DeviceConditionData
import com.fenletor.android.mezzo.scenes.element.data.DeviceTimeoutConditionData
import com.fenletor.android.mezzo.scenes.element.data.GeofenceConditionData
import com.fenletor.android.mezzo.scenes.element.data.MultilevelData
import com.fenletor.android.mezzo.scenes.element.data.NotificationConditionData
import com.fenletor.android.mezzo.scenes.element.data.NumberData
import com.fenletor.android.mezzo.scenes.element.data.NumberValueConditionData
import com.fenletor.android.mezzo.scenes.element.data.NumberValueData
import com.fenletor.android.mezzo.scenes.element.data.SunsetSunriseOffsetConditionData
import com.fenletor.android.mezzo.scenes.element.data.TimeConditionData
import com.fenletor.android.mezzo.scenes.element.data.ZWaveChannelConditionData
import com.fenletor.android.mezzo.scenes.element.data.ZWaveMultichannelConditionData
import com.fenletor.android.mezzo.scenes.element.data.ZWaveSceneControllerConditionData
import kotlin.reflect.KClass

/**
 * The result is a class reference, not an object; null means the type takes no data class, which
 * covers the security panel, power, sunrise, sunset, user trigger and unsupported types.
 */
fun getConditionDataType(type: ConditionType): KClass<out ConditionData>? {
    return when (type) {
        // UNSUPPORTED, with code -1, falls in this group too, so the unsupported type also yields
        // null instead of a data class.
        ConditionType.UNSUPPORTED,
        ConditionType.USER_TRIGGER,
        ConditionType.MEZZO_WHEN_ARMED,
        ConditionType.MEZZO_WHEN_ALARM,
        ConditionType.MEZZO_WHEN_FIRE_ALARM,
        ConditionType.MEZZO_WHEN_MEDICAL_EVENT,
        ConditionType.MEZZO_WHEN_PANIC_ALARM,
        ConditionType.MEZZO_WHEN_DURESS_ALARM,
        ConditionType.MEZZO_IN_MEDICAL_ALARM,
        ConditionType.MEZZO_WHEN_DISARMED,
        ConditionType.MEZZO_ARMED,
        ConditionType.MEZZO_ARMED_HOME,
        ConditionType.MEZZO_DISARMED,
        ConditionType.MEZZO_NOT_ARMED,
        ConditionType.MEZZO_NOT_DISARMED,
        ConditionType.MEZZO_SET_TO_HOME_MODE,
        ConditionType.MEZZO_CHIME,
        ConditionType.MEZZO_SIREN,
        ConditionType.MEZZO_MAIN_POWER_PRESENT,
        ConditionType.MEZZO_MAIN_POWER_MISSING,
        ConditionType.MEZZO_MAIN_POWER_FAILS,
        ConditionType.MEZZO_MAIN_POWER_RESTORES,
        ConditionType.AFTER_SUNRISE,
        ConditionType.AFTER_SUNSET -> null
        // Five unrelated types share NumberData; the type, not the data class, tells them apart.
        ConditionType.MEZZO_LIGHTS,
        ConditionType.ANOTHER_SCENE,
        ConditionType.TIMER_EXPIRED,
        ConditionType.AUX_BUTTON,
        ConditionType.INDEPENDENT_SWITCH -> NumberData::class
        // MEZZO_PANIC_DURESS_FIRE uses NumberValueConditionData, not the NumberValueData that
        // group, room, Z-Wave changed and virtual switch share below.
        ConditionType.MEZZO_PANIC_DURESS_FIRE -> NumberValueConditionData::class
        ConditionType.MULTILEVEL-> MultilevelData::class
        ConditionType.MEZZO_GROUP,
        ConditionType.MEZZO_ROOM,
        ConditionType.ZWAVE_CHANGED,
        ConditionType.VIRTUAL_SWITCH-> NumberValueData::class
        ConditionType.DEVICE,
        ConditionType.REED_SWITCH_AT_LEVEL -> DeviceConditionData::class
        ConditionType.ZWAVE_COLOR -> ZWaveChannelConditionData::class
        // One class serves both a time of day and a date, and its between variant below serves
        // both kinds of range.
        ConditionType.DAY_TIME,
        ConditionType.DATE -> TimeConditionData::class
        ConditionType.BETWEEN_DAY_TIMES,
        ConditionType.BETWEEN_DATES -> BetweenTimesConditionData::class
        ConditionType.DAYS_OF_WEEK -> DaysOfWeekConditionData::class
        // Sun position offset has its own class, unlike AFTER_SUNRISE and AFTER_SUNSET above,
        // which carry no data.
        ConditionType.SUN_POSITION_OFFSET -> SunsetSunriseOffsetConditionData::class
        ConditionType.GEOFENCE -> GeofenceConditionData::class
        ConditionType.ZWAVE_SCENE_CONTROLLER -> ZWaveSceneControllerConditionData::class
        ConditionType.DEVICE_TIMEOUT -> DeviceTimeoutConditionData::class
        ConditionType.ZWAVE_MULTICHANNEL -> ZWaveMultichannelConditionData::class
        ConditionType.NOTIFICATION -> NotificationConditionData::class
        ConditionType.BASIC_SENSOR -> BasicSensorConditionData::class
        ConditionType.BINARY_SENSOR -> BinarySensorConditionData::class
    }
}
