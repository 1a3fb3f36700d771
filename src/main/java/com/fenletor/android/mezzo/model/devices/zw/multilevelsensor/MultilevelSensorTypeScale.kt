package com.fenletor.android.mezzo.model.devices.zw.multilevelsensor

/**
 * Entries carry no code of their own; the numeric scale code is kept beside the entry in
 * MultilevelSensorScale.code. Blank lines group units of one quantity, such as CELSIUS and
 * FAHRENHEIT. Moving an entry changes its ordinal() and compareTo results.
 */
enum class MultilevelSensorTypeScale {
    UNKNOWN,
    CELSIUS,
    FAHRENHEIT,

    PERCENTAGE_VALUE,

    LUX,

    WATT,
    BTU_H,

    ABSOLUTE_HUMIDITY,

    M_S,
    MPH,

    DEGREE,

    KILOPASCAL,

    INCHES_OF_MERCURY,

    WATT_PER_SQUARE_METER,

    MILLIMETER_HOUR,
    INCHES_PER_HOUR,

    METER,
    FEET,

    KILOGRAM,
    POUNDS,

    VOLT,
    MILLIVOLT,

    AMPERE,
    MILLIAMPERE,

    PARTS_MILLION,

    CUBIC_METER_PER_HOUR,
    CUBIC_FEET_PER_MINUTE,

    LITER,
    CUBIC_METER,
    GALLONS,

    CENTIMETER,

    REVOLUTIONS_PER_MINUTE,

    HERTZ,

    MERCALLI,
    EUROPEAN_MACROSEISMIC,
    LIEDU,
    SHINDO,
    LOCAL,

    MOMENT,

    SURFACE_WAVE,
    BODY_WAVE,

    UV_INDEX,

    OHM_METER,

    SIEMENS_PER_METER,

    DECIBEL,
    A_WEIGHTED_DECIBELS,

    VOLUME_WATER_CONTENT,

    IMPEDANCE,
    WATER_ACTIVITY,

    KILOHERTZ,

    SECOND,

    MOLE_PER_CUBIC_METER,
    MICROGRAM_PER_CUBIC_METER,

    BECQUEREL_PER_CUBIC_METER,

    PICOCURIES_PER_LITER,

    ACIDITY,

    BEATS_PER_MINUTE,

    SYSTOLIC,
    DIASTOLIC,

    JOULE,

    BMI_INDEX,

    METER_PER_SQUARE_SECOND,

    LITER_PER_HOUR,

    RSSI,
    DBM,

    BREATHS_PER_MINUTE,
    MILLIGRAM_PER_LITER,
    UNITLESS,

    NEWTON,
    POUND_PER_SQUARE_INCH
}
