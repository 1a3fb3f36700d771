/*
 * Defines the units a multilevel sensor value can be expressed in. For each unit it derives a
 * localized full name, its string resource id, a literal symbol, a symbol resource id and an
 * inclusive integer range, all through when expressions over the enum. scaleName resolves exactly
 * the ids that scaleNameRes returns, while abbreviation is a source literal kept beside the
 * resource-backed abbreviationRes. range and the two converters at the end tie CELSIUS to
 * FAHRENHEIT, whose bounds are one interval expressed in both units. No property keeps state; each
 * recomputes its result on every read.
 */
package com.fenletor.android.mezzo.model.devices.zw.multilevelsensor

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.getAppContext

/**
 * Carries no code or other constructor value, unlike MultilevelSensorType; a numeric scale code
 * travels separately as MultilevelSensorScale.code. Every extension below except range names each
 * constant explicitly with no else. A new constant must therefore be added to scaleName,
 * scaleNameRes, abbreviation and abbreviationRes, or the file stops compiling.
 */
enum class MultilevelSensorTypeScale {
    /**
     * UNKNOWN gets explicit entries everywhere: the unknown name resource, the literal ? and the
     * unknown abbreviation resource. range treats it like any other unlisted unit, giving
     * 0..Int.MAX_VALUE.
     */
    UNKNOWN,
    /**
     * CELSIUS and FAHRENHEIT form the only pair with conversion functions in this file. They are
     * also the only scales whose ranges are converted copies of each other.
     */
    CELSIUS,
    FAHRENHEIT,

    /**
     * PERCENTAGE_VALUE shows as % with range 0..100. RSSI further down uses the phrase percentage
     * value as its literal abbreviation but keeps the default range, which has no upper cap.
     */
    PERCENTAGE_VALUE,

    LUX,

    /**
     * WATT and BTU_H have no range entry, so any non-negative whole number passes for either.
     */
    WATT,
    BTU_H,

    /**
     * range bounds ABSOLUTE_HUMIDITY to 0..100, with g/m3 as its literal symbol.
     */
    ABSOLUTE_HUMIDITY,

    M_S,
    MPH,

    DEGREE,

    KILOPASCAL,

    INCHES_OF_MERCURY,

    WATT_PER_SQUARE_METER,

    MILLIMETER_HOUR,
    INCHES_PER_HOUR,

    /**
     * METER and FEET, like CENTIMETER below, are separate constants with no conversion between
     * them; only the temperature pair has converters here.
     */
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

    /**
     * LITER, CUBIC_METER and GALLONS form one group, and their literals are l, m3 and the whole
     * word Gallons.
     */
    LITER,
    CUBIC_METER,
    GALLONS,

    CENTIMETER,

    REVOLUTIONS_PER_MINUTE,

    HERTZ,

    /**
     * In this group, range bounds MERCALLI, EUROPEAN_MACROSEISMIC and SHINDO to 0..100, while
     * LIEDU and LOCAL take the default 0..Int.MAX_VALUE.
     */
    MERCALLI,
    EUROPEAN_MACROSEISMIC,
    LIEDU,
    SHINDO,
    LOCAL,

    MOMENT,

    SURFACE_WAVE,
    BODY_WAVE,

    /**
     * UV_INDEX reads as the plain word index in abbreviation.
     */
    UV_INDEX,

    OHM_METER,

    SIEMENS_PER_METER,

    DECIBEL,
    A_WEIGHTED_DECIBELS,

    VOLUME_WATER_CONTENT,

    IMPEDANCE,
    WATER_ACTIVITY,

    /**
     * KILOHERTZ and HERTZ are separate constants, and nothing in this file rescales a value
     * between them.
     */
    KILOHERTZ,

    SECOND,

    MOLE_PER_CUBIC_METER,
    MICROGRAM_PER_CUBIC_METER,

    BECQUEREL_PER_CUBIC_METER,

    PICOCURIES_PER_LITER,

    ACIDITY,

    /**
     * BEATS_PER_MINUTE and BREATHS_PER_MINUTE share the literal abbreviation bpm, so that string
     * alone cannot tell which unit a value uses. Their name and abbreviation resource ids differ.
     */
    BEATS_PER_MINUTE,

    /**
     * The name resources of SYSTOLIC and DIASTOLIC end in mmhg, but their literal abbreviations
     * are upper # and lower #.
     */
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
    /**
     * POUND_PER_SQUARE_INCH, like NEWTON, has name, literal and resource entries but no range
     * entry, so it accepts any non-negative whole number.
     */
    POUND_PER_SQUARE_INCH
}

/**
 * Returns the localized full unit name by calling getString on the Context from getAppContext,
 * once per read with no caching. Each branch uses the same R.string id that scaleNameRes returns
 * for that constant, so the result equals getAppContext().getString(scaleNameRes), and the two
 * mappings need matching edits. Example: DEGREE reads R.string.multitlevel_sensor_scale_degrees, a
 * plural key for a singular constant name.
 */
val MultilevelSensorTypeScale.scaleName: String
    get() = when (this) {
            // Every branch repeats getAppContext().getString and changes only the id. The text
            // therefore depends on whatever Context getAppContext returns at the moment of the
            // read.
            MultilevelSensorTypeScale.CELSIUS -> getAppContext().getString(R.string.multitlevel_sensor_scale_celsius)
            MultilevelSensorTypeScale.FAHRENHEIT -> getAppContext().getString(R.string.multitlevel_sensor_scale_fahrenheit)
            MultilevelSensorTypeScale.PERCENTAGE_VALUE -> getAppContext().getString(R.string.multitlevel_sensor_scale_percentage_value)
            MultilevelSensorTypeScale.LUX -> getAppContext().getString(R.string.multitlevel_sensor_scale_lux)
            MultilevelSensorTypeScale.WATT -> getAppContext().getString(R.string.multitlevel_sensor_scale_watt)
            MultilevelSensorTypeScale.BTU_H -> getAppContext().getString(R.string.multitlevel_sensor_scale_btu_h)
            MultilevelSensorTypeScale.ABSOLUTE_HUMIDITY -> getAppContext().getString(R.string.multitlevel_sensor_scale_absolute_humidity)
            MultilevelSensorTypeScale.M_S -> getAppContext().getString(R.string.multitlevel_sensor_scale_m_s)
            MultilevelSensorTypeScale.MPH -> getAppContext().getString(R.string.multitlevel_sensor_scale_mph)
            MultilevelSensorTypeScale.DEGREE -> getAppContext().getString(R.string.multitlevel_sensor_scale_degrees)
            MultilevelSensorTypeScale.KILOPASCAL -> getAppContext().getString(R.string.multitlevel_sensor_scale_kilopascal)
            MultilevelSensorTypeScale.INCHES_OF_MERCURY -> getAppContext().getString(R.string.multitlevel_sensor_scale_inches_of_mercury)
            MultilevelSensorTypeScale.WATT_PER_SQUARE_METER -> getAppContext().getString(R.string.multitlevel_sensor_scale_watt_per_square_meter)
            MultilevelSensorTypeScale.MILLIMETER_HOUR -> getAppContext().getString(R.string.multitlevel_sensor_scale_millimeter_hour)
            MultilevelSensorTypeScale.INCHES_PER_HOUR -> getAppContext().getString(R.string.multitlevel_sensor_scale_inches_per_hour)
            MultilevelSensorTypeScale.METER -> getAppContext().getString(R.string.multitlevel_sensor_scale_meter)
            MultilevelSensorTypeScale.FEET -> getAppContext().getString(R.string.multitlevel_sensor_scale_feet)
            MultilevelSensorTypeScale.KILOGRAM -> getAppContext().getString(R.string.multitlevel_sensor_scale_kilogram)
            MultilevelSensorTypeScale.POUNDS -> getAppContext().getString(R.string.multitlevel_sensor_scale_pounds)
            MultilevelSensorTypeScale.VOLT -> getAppContext().getString(R.string.multitlevel_sensor_scale_volt)
            MultilevelSensorTypeScale.MILLIVOLT -> getAppContext().getString(R.string.multitlevel_sensor_scale_millivolt)
            MultilevelSensorTypeScale.AMPERE -> getAppContext().getString(R.string.multitlevel_sensor_scale_ampere)
            MultilevelSensorTypeScale.MILLIAMPERE -> getAppContext().getString(R.string.multitlevel_sensor_scale_milliampere)
            MultilevelSensorTypeScale.PARTS_MILLION -> getAppContext().getString(R.string.multitlevel_sensor_scale_parts_million)
            MultilevelSensorTypeScale.CUBIC_METER_PER_HOUR -> getAppContext().getString(R.string.multitlevel_sensor_scale_cubic_meter_per_hour)
            MultilevelSensorTypeScale.CUBIC_FEET_PER_MINUTE -> getAppContext().getString(R.string.multitlevel_sensor_scale_cubic_feet_per_minute)
            MultilevelSensorTypeScale.LITER -> getAppContext().getString(R.string.multitlevel_sensor_scale_liter)
            MultilevelSensorTypeScale.CUBIC_METER -> getAppContext().getString(R.string.multitlevel_sensor_scale_cubic_meter)
            MultilevelSensorTypeScale.GALLONS -> getAppContext().getString(R.string.multitlevel_sensor_scale_gallons)
            MultilevelSensorTypeScale.CENTIMETER -> getAppContext().getString(R.string.multitlevel_sensor_scale_centimeter)
            MultilevelSensorTypeScale.REVOLUTIONS_PER_MINUTE -> getAppContext().getString(R.string.multitlevel_sensor_scale_revolutions_per_minute)
            MultilevelSensorTypeScale.HERTZ -> getAppContext().getString(R.string.multitlevel_sensor_scale_hertz)
            MultilevelSensorTypeScale.MERCALLI -> getAppContext().getString(R.string.multitlevel_sensor_scale_mercalli)
            MultilevelSensorTypeScale.EUROPEAN_MACROSEISMIC -> getAppContext().getString(R.string.multitlevel_sensor_scale_european_macroseismic)
            MultilevelSensorTypeScale.LIEDU -> getAppContext().getString(R.string.multitlevel_sensor_scale_liedu)
            MultilevelSensorTypeScale.SHINDO -> getAppContext().getString(R.string.multitlevel_sensor_scale_shindo)
            MultilevelSensorTypeScale.LOCAL -> getAppContext().getString(R.string.multitlevel_sensor_scale_local)
            MultilevelSensorTypeScale.MOMENT -> getAppContext().getString(R.string.multitlevel_sensor_scale_moment)
            MultilevelSensorTypeScale.SURFACE_WAVE -> getAppContext().getString(R.string.multitlevel_sensor_scale_surface_wave)
            MultilevelSensorTypeScale.BODY_WAVE -> getAppContext().getString(R.string.multitlevel_sensor_scale_body_wave)
            MultilevelSensorTypeScale.UV_INDEX -> getAppContext().getString(R.string.multitlevel_sensor_scale_uv_index)
            MultilevelSensorTypeScale.OHM_METER -> getAppContext().getString(R.string.multitlevel_sensor_scale_ohm_meter)
            MultilevelSensorTypeScale.SIEMENS_PER_METER -> getAppContext().getString(R.string.multitlevel_sensor_scale_siemens_per_meter)
            MultilevelSensorTypeScale.DECIBEL -> getAppContext().getString(R.string.multitlevel_sensor_scale_decibel)
            MultilevelSensorTypeScale.A_WEIGHTED_DECIBELS -> getAppContext().getString(R.string.multitlevel_sensor_scale_a_weighted_decibels)
            MultilevelSensorTypeScale.VOLUME_WATER_CONTENT -> getAppContext().getString(R.string.multitlevel_sensor_scale_volume_water_content)
            MultilevelSensorTypeScale.IMPEDANCE -> getAppContext().getString(R.string.multitlevel_sensor_scale_impedance)
            MultilevelSensorTypeScale.WATER_ACTIVITY -> getAppContext().getString(R.string.multitlevel_sensor_scale_water_activity)
            MultilevelSensorTypeScale.KILOHERTZ -> getAppContext().getString(R.string.multitlevel_sensor_scale_kilohertz)
            MultilevelSensorTypeScale.SECOND -> getAppContext().getString(R.string.multitlevel_sensor_scale_second)
            MultilevelSensorTypeScale.MOLE_PER_CUBIC_METER -> getAppContext().getString(R.string.multitlevel_sensor_scale_mole_per_cubic_meter)
            MultilevelSensorTypeScale.MICROGRAM_PER_CUBIC_METER -> getAppContext().getString(R.string.multitlevel_sensor_scale_microgram_per_cubic_meter)
            MultilevelSensorTypeScale.BECQUEREL_PER_CUBIC_METER -> getAppContext().getString(R.string.multitlevel_sensor_scale_becquerel_per_cubic_meter)
            MultilevelSensorTypeScale.PICOCURIES_PER_LITER -> getAppContext().getString(R.string.multitlevel_sensor_scale_picocuries_per_liter)
            MultilevelSensorTypeScale.ACIDITY -> getAppContext().getString(R.string.multitlevel_sensor_scale_acidity)
            MultilevelSensorTypeScale.BEATS_PER_MINUTE -> getAppContext().getString(R.string.multitlevel_sensor_scale_beats_per_minute)
            MultilevelSensorTypeScale.SYSTOLIC -> getAppContext().getString(R.string.multitlevel_sensor_scale_systolic_mmhg)
            MultilevelSensorTypeScale.DIASTOLIC -> getAppContext().getString(R.string.multitlevel_sensor_scale_diastolic_mmhg)
            MultilevelSensorTypeScale.JOULE -> getAppContext().getString(R.string.multitlevel_sensor_scale_joule)
            MultilevelSensorTypeScale.BMI_INDEX -> getAppContext().getString(R.string.multitlevel_sensor_scale_bmi_index)
            MultilevelSensorTypeScale.METER_PER_SQUARE_SECOND -> getAppContext().getString(R.string.multitlevel_sensor_scale_meter_per_square_second)
            MultilevelSensorTypeScale.LITER_PER_HOUR -> getAppContext().getString(R.string.multitlevel_sensor_scale_liter_per_hour)
            MultilevelSensorTypeScale.RSSI -> getAppContext().getString(R.string.multitlevel_sensor_scale_rssi)
            MultilevelSensorTypeScale.DBM -> getAppContext().getString(R.string.multitlevel_sensor_scale_dbm)
            MultilevelSensorTypeScale.BREATHS_PER_MINUTE -> getAppContext().getString(R.string.multitlevel_sensor_scale_breaths_per_minute)
            MultilevelSensorTypeScale.MILLIGRAM_PER_LITER -> getAppContext().getString(R.string.multitlevel_sensor_scale_milligram_per_liter)
            MultilevelSensorTypeScale.UNITLESS -> getAppContext().getString(R.string.multitlevel_sensor_scale_unitless)
            MultilevelSensorTypeScale.NEWTON -> getAppContext().getString(R.string.multitlevel_sensor_scale_newton)
            MultilevelSensorTypeScale.POUND_PER_SQUARE_INCH -> getAppContext().getString(R.string.multitlevel_sensor_scale_pound_per_square_inch)
            // UNKNOWN comes last here but first in the enum. Branch order does not matter because
            // each branch matches one distinct constant.
            MultilevelSensorTypeScale.UNKNOWN -> getAppContext().getString(R.string.multitlevel_sensor_scale_unknown)
        }

/**
 * Returns only the string resource id and leaves resolution to the caller, for example through
 * Context.getString with a Context the caller already holds. Its branches mirror scaleName one for
 * one, so if a unit's name key changes in one mapping but not the other, the two properties
 * disagree. Example: SYSTOLIC gives R.string.multitlevel_sensor_scale_systolic_mmhg in both.
 */
val MultilevelSensorTypeScale.scaleNameRes: Int
    get() = when (this) {
            MultilevelSensorTypeScale.CELSIUS -> R.string.multitlevel_sensor_scale_celsius
            MultilevelSensorTypeScale.FAHRENHEIT -> R.string.multitlevel_sensor_scale_fahrenheit
            MultilevelSensorTypeScale.PERCENTAGE_VALUE -> R.string.multitlevel_sensor_scale_percentage_value
            MultilevelSensorTypeScale.LUX -> R.string.multitlevel_sensor_scale_lux
            MultilevelSensorTypeScale.WATT -> R.string.multitlevel_sensor_scale_watt
            MultilevelSensorTypeScale.BTU_H -> R.string.multitlevel_sensor_scale_btu_h
            MultilevelSensorTypeScale.ABSOLUTE_HUMIDITY -> R.string.multitlevel_sensor_scale_absolute_humidity
            MultilevelSensorTypeScale.M_S -> R.string.multitlevel_sensor_scale_m_s
            MultilevelSensorTypeScale.MPH -> R.string.multitlevel_sensor_scale_mph
            MultilevelSensorTypeScale.DEGREE -> R.string.multitlevel_sensor_scale_degrees
            MultilevelSensorTypeScale.KILOPASCAL -> R.string.multitlevel_sensor_scale_kilopascal
            MultilevelSensorTypeScale.INCHES_OF_MERCURY -> R.string.multitlevel_sensor_scale_inches_of_mercury
            MultilevelSensorTypeScale.WATT_PER_SQUARE_METER -> R.string.multitlevel_sensor_scale_watt_per_square_meter
            MultilevelSensorTypeScale.MILLIMETER_HOUR -> R.string.multitlevel_sensor_scale_millimeter_hour
            MultilevelSensorTypeScale.INCHES_PER_HOUR -> R.string.multitlevel_sensor_scale_inches_per_hour
            MultilevelSensorTypeScale.METER -> R.string.multitlevel_sensor_scale_meter
            MultilevelSensorTypeScale.FEET -> R.string.multitlevel_sensor_scale_feet
            MultilevelSensorTypeScale.KILOGRAM -> R.string.multitlevel_sensor_scale_kilogram
            MultilevelSensorTypeScale.POUNDS -> R.string.multitlevel_sensor_scale_pounds
            MultilevelSensorTypeScale.VOLT -> R.string.multitlevel_sensor_scale_volt
            MultilevelSensorTypeScale.MILLIVOLT -> R.string.multitlevel_sensor_scale_millivolt
            MultilevelSensorTypeScale.AMPERE -> R.string.multitlevel_sensor_scale_ampere
            MultilevelSensorTypeScale.MILLIAMPERE -> R.string.multitlevel_sensor_scale_milliampere
            MultilevelSensorTypeScale.PARTS_MILLION -> R.string.multitlevel_sensor_scale_parts_million
            MultilevelSensorTypeScale.CUBIC_METER_PER_HOUR -> R.string.multitlevel_sensor_scale_cubic_meter_per_hour
            MultilevelSensorTypeScale.CUBIC_FEET_PER_MINUTE -> R.string.multitlevel_sensor_scale_cubic_feet_per_minute
            MultilevelSensorTypeScale.LITER -> R.string.multitlevel_sensor_scale_liter
            MultilevelSensorTypeScale.CUBIC_METER -> R.string.multitlevel_sensor_scale_cubic_meter
            MultilevelSensorTypeScale.GALLONS -> R.string.multitlevel_sensor_scale_gallons
            MultilevelSensorTypeScale.CENTIMETER -> R.string.multitlevel_sensor_scale_centimeter
            MultilevelSensorTypeScale.REVOLUTIONS_PER_MINUTE -> R.string.multitlevel_sensor_scale_revolutions_per_minute
            MultilevelSensorTypeScale.HERTZ -> R.string.multitlevel_sensor_scale_hertz
            MultilevelSensorTypeScale.MERCALLI -> R.string.multitlevel_sensor_scale_mercalli
            MultilevelSensorTypeScale.EUROPEAN_MACROSEISMIC -> R.string.multitlevel_sensor_scale_european_macroseismic
            MultilevelSensorTypeScale.LIEDU -> R.string.multitlevel_sensor_scale_liedu
            MultilevelSensorTypeScale.SHINDO -> R.string.multitlevel_sensor_scale_shindo
            MultilevelSensorTypeScale.LOCAL -> R.string.multitlevel_sensor_scale_local
            MultilevelSensorTypeScale.MOMENT -> R.string.multitlevel_sensor_scale_moment
            MultilevelSensorTypeScale.SURFACE_WAVE -> R.string.multitlevel_sensor_scale_surface_wave
            MultilevelSensorTypeScale.BODY_WAVE -> R.string.multitlevel_sensor_scale_body_wave
            MultilevelSensorTypeScale.UV_INDEX -> R.string.multitlevel_sensor_scale_uv_index
            MultilevelSensorTypeScale.OHM_METER -> R.string.multitlevel_sensor_scale_ohm_meter
            MultilevelSensorTypeScale.SIEMENS_PER_METER -> R.string.multitlevel_sensor_scale_siemens_per_meter
            MultilevelSensorTypeScale.DECIBEL -> R.string.multitlevel_sensor_scale_decibel
            MultilevelSensorTypeScale.A_WEIGHTED_DECIBELS -> R.string.multitlevel_sensor_scale_a_weighted_decibels
            MultilevelSensorTypeScale.VOLUME_WATER_CONTENT -> R.string.multitlevel_sensor_scale_volume_water_content
            MultilevelSensorTypeScale.IMPEDANCE -> R.string.multitlevel_sensor_scale_impedance
            MultilevelSensorTypeScale.WATER_ACTIVITY -> R.string.multitlevel_sensor_scale_water_activity
            MultilevelSensorTypeScale.KILOHERTZ -> R.string.multitlevel_sensor_scale_kilohertz
            MultilevelSensorTypeScale.SECOND -> R.string.multitlevel_sensor_scale_second
            MultilevelSensorTypeScale.MOLE_PER_CUBIC_METER -> R.string.multitlevel_sensor_scale_mole_per_cubic_meter
            MultilevelSensorTypeScale.MICROGRAM_PER_CUBIC_METER -> R.string.multitlevel_sensor_scale_microgram_per_cubic_meter
            MultilevelSensorTypeScale.BECQUEREL_PER_CUBIC_METER -> R.string.multitlevel_sensor_scale_becquerel_per_cubic_meter
            MultilevelSensorTypeScale.PICOCURIES_PER_LITER -> R.string.multitlevel_sensor_scale_picocuries_per_liter
            MultilevelSensorTypeScale.ACIDITY -> R.string.multitlevel_sensor_scale_acidity
            MultilevelSensorTypeScale.BEATS_PER_MINUTE -> R.string.multitlevel_sensor_scale_beats_per_minute
            MultilevelSensorTypeScale.SYSTOLIC -> R.string.multitlevel_sensor_scale_systolic_mmhg
            MultilevelSensorTypeScale.DIASTOLIC -> R.string.multitlevel_sensor_scale_diastolic_mmhg
            MultilevelSensorTypeScale.JOULE -> R.string.multitlevel_sensor_scale_joule
            MultilevelSensorTypeScale.BMI_INDEX -> R.string.multitlevel_sensor_scale_bmi_index
            MultilevelSensorTypeScale.METER_PER_SQUARE_SECOND -> R.string.multitlevel_sensor_scale_meter_per_square_second
            MultilevelSensorTypeScale.LITER_PER_HOUR -> R.string.multitlevel_sensor_scale_liter_per_hour
            MultilevelSensorTypeScale.RSSI -> R.string.multitlevel_sensor_scale_rssi
            MultilevelSensorTypeScale.DBM -> R.string.multitlevel_sensor_scale_dbm
            MultilevelSensorTypeScale.BREATHS_PER_MINUTE -> R.string.multitlevel_sensor_scale_breaths_per_minute
            MultilevelSensorTypeScale.MILLIGRAM_PER_LITER -> R.string.multitlevel_sensor_scale_milligram_per_liter
            MultilevelSensorTypeScale.UNITLESS -> R.string.multitlevel_sensor_scale_unitless
            MultilevelSensorTypeScale.NEWTON -> R.string.multitlevel_sensor_scale_newton
            MultilevelSensorTypeScale.POUND_PER_SQUARE_INCH -> R.string.multitlevel_sensor_scale_pound_per_square_inch
            // UNKNOWN resolves to its own unknown name resource, the same id that scaleName reads
            // for it.
            MultilevelSensorTypeScale.UNKNOWN -> R.string.multitlevel_sensor_scale_unknown
        }

/**
 * Returns a fixed symbol written in the source, not a resource, so it is the same in every locale;
 * abbreviationRes is the resource-backed counterpart. Several literals are whole words rather than
 * symbols, such as Inches of Mercury, Gallons, Mercalli, BMI Index and Unitless. The values are
 * not unique, as BEATS_PER_MINUTE and BREATHS_PER_MINUTE both give bpm, so this property alone
 * cannot map a symbol back to a constant.
 */
val MultilevelSensorTypeScale.abbreviation: String
    get() = when (this) {
            // A Unicode escape compiles to a single character, so this literal is two characters
            // long. The same escape form recurs at DEGREE, OHM_METER, IMPEDANCE and
            // MICROGRAM_PER_CUBIC_METER.
            MultilevelSensorTypeScale.CELSIUS -> "\u00b0C"
            MultilevelSensorTypeScale.FAHRENHEIT -> "\u00b0F"
            MultilevelSensorTypeScale.PERCENTAGE_VALUE -> "%"
            MultilevelSensorTypeScale.LUX -> "lux"
            MultilevelSensorTypeScale.WATT -> "W"
            MultilevelSensorTypeScale.BTU_H -> "Btu/h"
            MultilevelSensorTypeScale.ABSOLUTE_HUMIDITY -> "g/m3"
            MultilevelSensorTypeScale.M_S -> "m/s"
            MultilevelSensorTypeScale.MPH -> "Mph"
            MultilevelSensorTypeScale.DEGREE -> "\u00b0"
            MultilevelSensorTypeScale.KILOPASCAL -> "kPa"
            // INCHES_OF_MERCURY uses a full phrase instead of a short symbol, so text built with
            // it is much longer than text built with KILOPASCAL's kPa.
            MultilevelSensorTypeScale.INCHES_OF_MERCURY -> "Inches of Mercury"
            MultilevelSensorTypeScale.WATT_PER_SQUARE_METER -> "W/m2"
            MultilevelSensorTypeScale.MILLIMETER_HOUR -> "mm/h"
            MultilevelSensorTypeScale.INCHES_PER_HOUR -> "in/h"
            MultilevelSensorTypeScale.METER -> "m"
            MultilevelSensorTypeScale.FEET -> "ft"
            MultilevelSensorTypeScale.KILOGRAM -> "kg"
            MultilevelSensorTypeScale.POUNDS -> "lb"
            MultilevelSensorTypeScale.VOLT -> "V"
            MultilevelSensorTypeScale.MILLIVOLT -> "mV"
            MultilevelSensorTypeScale.AMPERE -> "A"
            MultilevelSensorTypeScale.MILLIAMPERE -> "mA"
            MultilevelSensorTypeScale.PARTS_MILLION -> "ppm"
            MultilevelSensorTypeScale.CUBIC_METER_PER_HOUR -> "m3/h"
            MultilevelSensorTypeScale.CUBIC_FEET_PER_MINUTE -> "cfm"
            MultilevelSensorTypeScale.LITER -> "l"
            MultilevelSensorTypeScale.CUBIC_METER -> "m3"
            MultilevelSensorTypeScale.GALLONS -> "Gallons"
            MultilevelSensorTypeScale.CENTIMETER -> "cm"
            MultilevelSensorTypeScale.REVOLUTIONS_PER_MINUTE -> "rpm"
            MultilevelSensorTypeScale.HERTZ -> "Hz"
            MultilevelSensorTypeScale.MERCALLI -> "Mercalli"
            MultilevelSensorTypeScale.EUROPEAN_MACROSEISMIC -> "European Macroseismic"
            MultilevelSensorTypeScale.LIEDU -> "Liedu"
            MultilevelSensorTypeScale.SHINDO -> "Shindo"
            MultilevelSensorTypeScale.LOCAL -> "Local"
            MultilevelSensorTypeScale.MOMENT -> "Moment"
            MultilevelSensorTypeScale.SURFACE_WAVE -> "Surface wave"
            MultilevelSensorTypeScale.BODY_WAVE -> "Body wave"
            MultilevelSensorTypeScale.UV_INDEX -> "index"
            MultilevelSensorTypeScale.OHM_METER -> "\u03a9m"
            MultilevelSensorTypeScale.SIEMENS_PER_METER -> "S/m"
            MultilevelSensorTypeScale.DECIBEL -> "dB"
            MultilevelSensorTypeScale.A_WEIGHTED_DECIBELS -> "dBA"
            MultilevelSensorTypeScale.VOLUME_WATER_CONTENT -> "m3/m3"
            MultilevelSensorTypeScale.IMPEDANCE -> "k\u03a9"
            MultilevelSensorTypeScale.WATER_ACTIVITY -> "aw"
            MultilevelSensorTypeScale.KILOHERTZ -> "kHz"
            MultilevelSensorTypeScale.SECOND -> "s"
            MultilevelSensorTypeScale.MOLE_PER_CUBIC_METER -> "mol/m3"
            MultilevelSensorTypeScale.MICROGRAM_PER_CUBIC_METER -> "\u00b5g/m3"
            MultilevelSensorTypeScale.BECQUEREL_PER_CUBIC_METER -> "bq/m3"
            MultilevelSensorTypeScale.PICOCURIES_PER_LITER -> "pCi/l"
            MultilevelSensorTypeScale.ACIDITY -> "pH"
            MultilevelSensorTypeScale.BEATS_PER_MINUTE -> "bpm"
            // SYSTOLIC and DIASTOLIC differ only in the words upper and lower, and both end in a
            // literal # sign.
            MultilevelSensorTypeScale.SYSTOLIC -> "upper #"
            MultilevelSensorTypeScale.DIASTOLIC -> "lower #"
            MultilevelSensorTypeScale.JOULE -> "J"
            MultilevelSensorTypeScale.BMI_INDEX -> "BMI Index"
            MultilevelSensorTypeScale.METER_PER_SQUARE_SECOND -> "m/s2"
            MultilevelSensorTypeScale.LITER_PER_HOUR -> "l/h"
            // RSSI returns the phrase percentage value, while PERCENTAGE_VALUE returns %, so the
            // two do not share a symbol.
            MultilevelSensorTypeScale.RSSI -> "percentage value"
            MultilevelSensorTypeScale.DBM -> "dBm"
            MultilevelSensorTypeScale.BREATHS_PER_MINUTE -> "bpm"
            MultilevelSensorTypeScale.MILLIGRAM_PER_LITER -> "mg/l"
            MultilevelSensorTypeScale.UNITLESS -> "Unitless"
            MultilevelSensorTypeScale.NEWTON -> "N"
            MultilevelSensorTypeScale.POUND_PER_SQUARE_INCH -> "psi"
            // UNKNOWN gives the single character ?, a non-empty placeholder.
            MultilevelSensorTypeScale.UNKNOWN -> "?"
        }

/**
 * Returns inclusive whole-number bounds for a value in this scale; IntRange(a, b) contains both a
 * and b. Only eleven constants have their own bounds. Every other constant, UNKNOWN included,
 * falls to 0..Int.MAX_VALUE, which rejects only negatives.
 */
val MultilevelSensorTypeScale.range: IntRange
    get() = when (this) {
            // The Celsius and Fahrenheit bounds are one interval. celsiusToFahrenheit(-10) = -90 /
            // 5 + 32 = 14, and celsiusToFahrenheit(50) = 450 / 5 + 32 = 122; fahrenheitToCelsius
            // maps 14 and 122 back to -10 and 50. If one end changed alone, a value could pass in
            // one unit and fail in the other. For example, widening FAHRENHEIT to 125 would let
            // 124 °F pass, while fahrenheitToCelsius(124) = 460 / 9 = 51 °C would fail.
            MultilevelSensorTypeScale.CELSIUS -> IntRange(-10, 50)
            MultilevelSensorTypeScale.FAHRENHEIT -> IntRange(14, 122)
            MultilevelSensorTypeScale.PERCENTAGE_VALUE -> IntRange(0, 100)
            // LUX accepts 0 through 30000 inclusive, so 30001 fails a contains check.
            MultilevelSensorTypeScale.LUX -> IntRange(0, 30000)
            MultilevelSensorTypeScale.ABSOLUTE_HUMIDITY -> IntRange(0, 100)
            // DEGREE accepts 0 through 360 inclusive, so both ends pass a contains check.
            MultilevelSensorTypeScale.DEGREE -> IntRange(0, 360)
            MultilevelSensorTypeScale.MERCALLI -> IntRange(0, 100)
            MultilevelSensorTypeScale.EUROPEAN_MACROSEISMIC -> IntRange(0, 100)
            MultilevelSensorTypeScale.SHINDO -> IntRange(0, 100)
            // UV_INDEX accepts 0 through 10, so a reading of 11 falls outside.
            MultilevelSensorTypeScale.UV_INDEX -> IntRange(0, 10)
            // DBM spans Int.MIN_VALUE..Int.MAX_VALUE, so every Int passes. It is the only scale
            // other than CELSIUS whose range admits negative values.
            MultilevelSensorTypeScale.DBM -> IntRange(Int.MIN_VALUE, Int.MAX_VALUE)
            else -> IntRange(0, Int.MAX_VALUE)
        }

/**
 * Returns the string resource id of the unit symbol, the resource-backed counterpart of the
 * literal in abbreviation. Keys here follow a name_abbreviation pattern without the
 * multitlevel_sensor_scale prefix used by scaleNameRes. The when is exhaustive with no else, so it
 * must list every constant. Whether the resolved text equals the literal in abbreviation depends
 * on the resource files, which nothing here checks.
 */
val MultilevelSensorTypeScale.abbreviationRes: Int
    get() = when (this) {
            MultilevelSensorTypeScale.CELSIUS -> R.string.celsius_abbreviation
            MultilevelSensorTypeScale.FAHRENHEIT -> R.string.fahrenheit_abbreviation
            MultilevelSensorTypeScale.PERCENTAGE_VALUE -> R.string.percentage_abbreviation
            MultilevelSensorTypeScale.LUX -> R.string.lux_abbreviation
            MultilevelSensorTypeScale.WATT -> R.string.watt_abbreviation
            MultilevelSensorTypeScale.BTU_H -> R.string.btu_h_abbreviation
            MultilevelSensorTypeScale.ABSOLUTE_HUMIDITY -> R.string.absolute_humidity_abbreviation
            MultilevelSensorTypeScale.M_S -> R.string.m_s_abbreviation
            MultilevelSensorTypeScale.MPH -> R.string.mph_abbreviation
            MultilevelSensorTypeScale.DEGREE -> R.string.degree_abbreviation
            MultilevelSensorTypeScale.KILOPASCAL -> R.string.kilopascal_abbreviation
            MultilevelSensorTypeScale.INCHES_OF_MERCURY -> R.string.inches_of_mercury_abbreviation
            MultilevelSensorTypeScale.WATT_PER_SQUARE_METER -> R.string.watt_per_square_meter_abbreviation
            MultilevelSensorTypeScale.MILLIMETER_HOUR -> R.string.millimeter_hour_abbreviation
            MultilevelSensorTypeScale.INCHES_PER_HOUR -> R.string.inches_per_hour_abbreviation
            MultilevelSensorTypeScale.METER -> R.string.meter_abbreviation
            MultilevelSensorTypeScale.FEET -> R.string.feet_abbreviation
            MultilevelSensorTypeScale.KILOGRAM -> R.string.kilogram_abbreviation
            MultilevelSensorTypeScale.POUNDS -> R.string.pounds_abbreviation
            MultilevelSensorTypeScale.VOLT -> R.string.volt_abbreviation
            MultilevelSensorTypeScale.MILLIVOLT -> R.string.millivolt_abbreviation
            MultilevelSensorTypeScale.AMPERE -> R.string.ampere_abbreviation
            MultilevelSensorTypeScale.MILLIAMPERE -> R.string.milliampere_abbreviation
            MultilevelSensorTypeScale.PARTS_MILLION -> R.string.parts_million_abbreviation
            MultilevelSensorTypeScale.CUBIC_METER_PER_HOUR -> R.string.cubic_meter_per_hour_abbreviation
            MultilevelSensorTypeScale.CUBIC_FEET_PER_MINUTE -> R.string.cubic_feet_per_minute_abbreviation
            MultilevelSensorTypeScale.LITER -> R.string.liter_abbreviation
            MultilevelSensorTypeScale.CUBIC_METER -> R.string.cubic_meter_abbreviation
            MultilevelSensorTypeScale.GALLONS -> R.string.gallons_abbreviation
            MultilevelSensorTypeScale.CENTIMETER -> R.string.centimeter_abbreviation
            MultilevelSensorTypeScale.REVOLUTIONS_PER_MINUTE -> R.string.revolutions_per_minute_abbreviation
            MultilevelSensorTypeScale.HERTZ -> R.string.hertz_abbreviation
            MultilevelSensorTypeScale.MERCALLI -> R.string.mercalli_abbreviation
            MultilevelSensorTypeScale.EUROPEAN_MACROSEISMIC -> R.string.european_macroseismic_abbreviation
            MultilevelSensorTypeScale.LIEDU -> R.string.leidu_abbreviation
            MultilevelSensorTypeScale.SHINDO -> R.string.shindo_abbreviation
            MultilevelSensorTypeScale.LOCAL -> R.string.local_abbreviation
            MultilevelSensorTypeScale.MOMENT -> R.string.moment_abbreviation
            MultilevelSensorTypeScale.SURFACE_WAVE -> R.string.surface_wave_abbreviation
            MultilevelSensorTypeScale.BODY_WAVE -> R.string.body_wave_abbreviation
            MultilevelSensorTypeScale.UV_INDEX -> R.string.uv_index_abbreviation
            MultilevelSensorTypeScale.OHM_METER -> R.string.ohm_meter_abbreviation
            MultilevelSensorTypeScale.SIEMENS_PER_METER -> R.string.siemens_per_meter_abbreviation
            MultilevelSensorTypeScale.DECIBEL -> R.string.decibel_abbreviation
            MultilevelSensorTypeScale.A_WEIGHTED_DECIBELS -> R.string.a_weighted_decibels_abbreviation
            MultilevelSensorTypeScale.VOLUME_WATER_CONTENT -> R.string.volume_water_content_abbreviation
            MultilevelSensorTypeScale.IMPEDANCE -> R.string.impedance_abbreviation
            MultilevelSensorTypeScale.WATER_ACTIVITY -> R.string.water_activity_abbreviation
            MultilevelSensorTypeScale.KILOHERTZ -> R.string.kilohertz_abbreviation
            MultilevelSensorTypeScale.SECOND -> R.string.second_abbreviation
            MultilevelSensorTypeScale.MOLE_PER_CUBIC_METER -> R.string.mole_per_cubic_meter_abbreviation
            MultilevelSensorTypeScale.MICROGRAM_PER_CUBIC_METER -> R.string.microgram_per_cubic_meter_abbreviation
            MultilevelSensorTypeScale.BECQUEREL_PER_CUBIC_METER -> R.string.becquerel_per_cubic_meter_abbreviation
            MultilevelSensorTypeScale.PICOCURIES_PER_LITER -> R.string.picocuries_per_cubic_meter_abbreviation
            MultilevelSensorTypeScale.ACIDITY -> R.string.acidity_abbreviation
            MultilevelSensorTypeScale.BEATS_PER_MINUTE -> R.string.beats_per_minute_abbreviation
            MultilevelSensorTypeScale.SYSTOLIC -> R.string.systolic_abbreviation
            MultilevelSensorTypeScale.DIASTOLIC -> R.string.diastolic_abbreviation
            MultilevelSensorTypeScale.JOULE -> R.string.joule_abbreviation
            MultilevelSensorTypeScale.BMI_INDEX -> R.string.bmi_index_abbreviation
            MultilevelSensorTypeScale.METER_PER_SQUARE_SECOND -> R.string.meter_per_square_second_abbreviation
            MultilevelSensorTypeScale.LITER_PER_HOUR -> R.string.liter_per_hour_abbreviation
            MultilevelSensorTypeScale.RSSI -> R.string.rssi_abbreviation
            MultilevelSensorTypeScale.DBM -> R.string.dbm_abbreviation
            MultilevelSensorTypeScale.BREATHS_PER_MINUTE -> R.string.breaths_per_minute_abbreviation
            MultilevelSensorTypeScale.MILLIGRAM_PER_LITER -> R.string.milligram_per_liter_abbreviation
            MultilevelSensorTypeScale.UNITLESS -> R.string.unitless_abbreviation
            MultilevelSensorTypeScale.NEWTON -> R.string.newton_abbreviation
            MultilevelSensorTypeScale.POUND_PER_SQUARE_INCH -> R.string.pound_per_squre_inch_abbreviation
            // UNKNOWN resolves to unknown_abbreviation here, while abbreviation gives the literal
            // ?.
            MultilevelSensorTypeScale.UNKNOWN -> R.string.unknown_abbreviation
        }

/**
 * Converts whole degrees Celsius to whole degrees Fahrenheit in Int arithmetic. It multiplies by 9
 * before dividing by 5, so only one truncation toward zero happens. Example: 37 gives 333 / 5 =
 * 66, plus 32 is 98, where the exact value is 98.6. Below zero, truncation rounds up: -1 gives -9
 * / 5 = -1, so the result is 31 rather than the exact 30.2. c * 9 overflows Int once the magnitude
 * of c passes 238,609,294.
 */
fun celsiusToFahrenheit(c: Int): Int = c * 9 / 5 + 32

/**
 * Takes degrees Fahrenheit and returns integer Celsius. It subtracts first, then multiplies,
 * then divides, again truncating toward zero. For example, 70 gives 38 * 5 = 190, and 190 / 9 =
 * 21, where the exact value is 21.1. Just below freezing, 31 gives -5 / 9 = 0 rather than -1,
 * where the exact value is -0.56. A round trip is not exact: 21 °C becomes 69 °F, which comes back
 * as 37 * 5 / 9 = 20 °C. Values only survive both directions when they convert exactly, such as
 * the range ends -10/14 and 50/122. (fahrenheit - 32) * 5 overflows Int for inputs far outside
 * any temperature scale.
 */
fun fahrenheitToCelsius(fahrenheit: Int): Int = (fahrenheit - 32) * 5 / 9
