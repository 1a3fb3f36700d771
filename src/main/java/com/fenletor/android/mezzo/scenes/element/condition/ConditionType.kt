/*
 * Lists the scene condition types, each bound to a fixed integer code through UniqueCodeEnum.
 */
package com.fenletor.android.mezzo.scenes.element.condition

import com.fenletor.android.mezzo.utils.interfaces.UniqueCodeEnum

/**
 * Entries are declared in ascending code order, but codes skip values such as 2, 4 to 6 and 23, so
 * ordinal and uniqueCode differ; every code shown is distinct.
 */
enum class ConditionType(override val uniqueCode: Int) : UniqueCodeEnum {
    /**
     * The only negative code, set apart from the positive codes of the other types;
     * getConditionDataType maps it to null.
     */
    UNSUPPORTED(-1),
    DAY_TIME(1),
    BETWEEN_DAY_TIMES(3),
    MEZZO_ARMED(7),
    MEZZO_ARMED_HOME(8),
    MEZZO_DISARMED(9),
    MEZZO_WHEN_FIRE_ALARM(10),
    MEZZO_WHEN_MEDICAL_EVENT(11),
    MEZZO_WHEN_PANIC_ALARM(12),
    MEZZO_CHIME(13),
    MEZZO_WHEN_DURESS_ALARM(14),
    DEVICE(15),
    AUX_BUTTON(16),
    AFTER_SUNRISE(17),
    AFTER_SUNSET(18),
    MEZZO_MAIN_POWER_MISSING(19),
    MEZZO_MAIN_POWER_PRESENT(20),
    ANOTHER_SCENE(21),
    MEZZO_SIREN(22),
    USER_TRIGGER(24),
    MEZZO_NOT_ARMED(28),
    MEZZO_LIGHTS(29),
    MEZZO_WHEN_ARMED(30),
    MEZZO_WHEN_DISARMED(31),
    MEZZO_SET_TO_HOME_MODE(32),
    MEZZO_MAIN_POWER_FAILS(33),
    MEZZO_MAIN_POWER_RESTORES(34),
    INDEPENDENT_SWITCH(35),
    MEZZO_GROUP(36),
    MEZZO_ROOM(37),
    BINARY_SENSOR(38),
    DEVICE_TIMEOUT(39),
    MEZZO_NOT_DISARMED(40),
    ZWAVE_SCENE_CONTROLLER(41),
    MULTILEVEL(42),
    NOTIFICATION(43),
    BASIC_SENSOR(44),
    TIMER_EXPIRED(46),
    ZWAVE_COLOR(47),
    DATE(48),
    MEZZO_WHEN_ALARM(49),
    REED_SWITCH_AT_LEVEL(50),
    ZWAVE_CHANGED(54),
    VIRTUAL_SWITCH(55),
    MEZZO_IN_MEDICAL_ALARM(56),
    SUN_POSITION_OFFSET(60),
    ZWAVE_MULTICHANNEL(61),
    BETWEEN_DATES(63),
    DAYS_OF_WEEK(64),
    GEOFENCE(65),
    MEZZO_PANIC_DURESS_FIRE(66)
}
