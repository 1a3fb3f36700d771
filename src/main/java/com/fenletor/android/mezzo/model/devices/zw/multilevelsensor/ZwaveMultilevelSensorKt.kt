/*
 * Maps each multilevel sensor type to its list of scales and turns device sensor descriptors into
 * ZwaveMultilevelSensor objects. getScales numbers each type's scales by position through
 * indexedScalesOf. findScale looks a reported scale code up in that list and falls back to an
 * UNKNOWN scale that keeps the code. convertToMultilevelSensors drives the flow: it resolves each
 * descriptor's type code and scale codes, and carries the chosen scale and last value over from a
 * matching existing sensor. The last functions give sensor names, icons and abbreviations in
 * function form, and the file-level JvmName makes Java see all of this on class
 * ZwaveMultilevelSensorKt rather than the name derived from the file.
 */
@file:JvmName("ZwaveMultilevelSensorKt")

package com.fenletor.android.mezzo.model.devices.zw.multilevelsensor

import com.fenletor.android.mezzo.utils.interfaces.fromCode
import com.fenletor.mezzo_core.model.zw.SensorDesc
import java.time.LocalDateTime
import java.time.ZoneOffset

//extension fun
fun MultilevelSensorType.getScales(): List<MultilevelSensorScale> =
    when (this) {
        // A scale's code is its position in the indexedScalesOf argument list, so reordering or
        // inserting arguments changes which code means which unit; here CELSIUS is code 0 and
        // FAHRENHEIT code 1. The when is an expression with no else branch, so it must cover every
        // MultilevelSensorType constant, and a new constant will not compile until it gets a
        // branch here. For every type but UNKNOWN each call builds a new list.
        MultilevelSensorType.AIR_TEMPERATURE -> indexedScalesOf(MultilevelSensorTypeScale.CELSIUS, MultilevelSensorTypeScale.FAHRENHEIT)
        MultilevelSensorType.LUMINANCE -> indexedScalesOf(MultilevelSensorTypeScale.PERCENTAGE_VALUE, MultilevelSensorTypeScale.LUX)
        MultilevelSensorType.POWER -> indexedScalesOf(MultilevelSensorTypeScale.WATT, MultilevelSensorTypeScale.BTU_H)
        MultilevelSensorType.HUMIDITY -> indexedScalesOf(MultilevelSensorTypeScale.PERCENTAGE_VALUE, MultilevelSensorTypeScale.ABSOLUTE_HUMIDITY)
        MultilevelSensorType.VELOCITY -> indexedScalesOf(MultilevelSensorTypeScale.M_S, MultilevelSensorTypeScale.MPH)
        MultilevelSensorType.DIRECTION -> indexedScalesOf(MultilevelSensorTypeScale.DEGREE)
        // ATMOSPHERIC_PRESSURE and BAROMETRIC_PRESSURE get the same scales with the same codes:
        // KILOPASCAL 0, INCHES_OF_MERCURY 1.
        MultilevelSensorType.ATMOSPHERIC_PRESSURE -> indexedScalesOf(
            MultilevelSensorTypeScale.KILOPASCAL,
            MultilevelSensorTypeScale.INCHES_OF_MERCURY
        )
        MultilevelSensorType.BAROMETRIC_PRESSURE -> indexedScalesOf(
            MultilevelSensorTypeScale.KILOPASCAL,
            MultilevelSensorTypeScale.INCHES_OF_MERCURY
        )
        MultilevelSensorType.SOLAR_RADIATION -> indexedScalesOf(MultilevelSensorTypeScale.WATT_PER_SQUARE_METER)
        MultilevelSensorType.DEW_POINT -> indexedScalesOf(MultilevelSensorTypeScale.CELSIUS, MultilevelSensorTypeScale.FAHRENHEIT)
        MultilevelSensorType.RAIN_RATE -> indexedScalesOf(
            MultilevelSensorTypeScale.MILLIMETER_HOUR,
            MultilevelSensorTypeScale.INCHES_PER_HOUR
        )
        // Codes are per type, not per unit: METER is code 0 here and for DISTANCE, but FEET is
        // code 1 here and code 2 for DISTANCE.
        MultilevelSensorType.TIDE_LEVEL -> indexedScalesOf(MultilevelSensorTypeScale.METER, MultilevelSensorTypeScale.FEET)
        MultilevelSensorType.WEIGHT -> indexedScalesOf(MultilevelSensorTypeScale.KILOGRAM, MultilevelSensorTypeScale.POUNDS)
        MultilevelSensorType.VOLTAGE -> indexedScalesOf(MultilevelSensorTypeScale.VOLT, MultilevelSensorTypeScale.MILLIVOLT)
        MultilevelSensorType.CURRENT -> indexedScalesOf(MultilevelSensorTypeScale.AMPERE, MultilevelSensorTypeScale.MILLIAMPERE)
        MultilevelSensorType.CARBON_DIOXIDE_LEVEL -> indexedScalesOf(MultilevelSensorTypeScale.PARTS_MILLION)
        MultilevelSensorType.AIR_FLOW -> indexedScalesOf(
            MultilevelSensorTypeScale.CUBIC_METER_PER_HOUR,
            MultilevelSensorTypeScale.CUBIC_FEET_PER_MINUTE
        )
        MultilevelSensorType.TANK_CAPACITY -> indexedScalesOf(
            MultilevelSensorTypeScale.LITER,
            MultilevelSensorTypeScale.CUBIC_METER,
            MultilevelSensorTypeScale.GALLONS
        )
        MultilevelSensorType.DISTANCE -> indexedScalesOf(
            MultilevelSensorTypeScale.METER,
            MultilevelSensorTypeScale.CENTIMETER,
            MultilevelSensorTypeScale.FEET
        )
        // HERTZ is code 1 here but code 0 under FREQUENCY, so a scale code only has meaning
        // together with its type.
        MultilevelSensorType.ROTATION -> indexedScalesOf(
            MultilevelSensorTypeScale.REVOLUTIONS_PER_MINUTE,
            MultilevelSensorTypeScale.HERTZ
        )
        MultilevelSensorType.WATER_TEMPERATURE -> indexedScalesOf(
            MultilevelSensorTypeScale.CELSIUS,
            MultilevelSensorTypeScale.FAHRENHEIT
        )
        MultilevelSensorType.SOIL_TEMPERATURE -> indexedScalesOf(MultilevelSensorTypeScale.CELSIUS, MultilevelSensorTypeScale.FAHRENHEIT)
        MultilevelSensorType.SEISMIC_INTENSITY -> indexedScalesOf(
            MultilevelSensorTypeScale.MERCALLI,
            MultilevelSensorTypeScale.EUROPEAN_MACROSEISMIC,
            MultilevelSensorTypeScale.LIEDU,
            MultilevelSensorTypeScale.SHINDO
        )
        MultilevelSensorType.SEISMIC_MAGNITUDE -> indexedScalesOf(
            MultilevelSensorTypeScale.LOCAL,
            MultilevelSensorTypeScale.MOMENT,
            MultilevelSensorTypeScale.SURFACE_WAVE,
            MultilevelSensorTypeScale.BODY_WAVE
        )
        MultilevelSensorType.ULTRAVIOLET -> indexedScalesOf(MultilevelSensorTypeScale.UV_INDEX)
        MultilevelSensorType.ELECTRICAL_RESISTIVITY -> indexedScalesOf(MultilevelSensorTypeScale.OHM_METER)
        MultilevelSensorType.ELECTRICAL_CONDUCTIVITY -> indexedScalesOf(MultilevelSensorTypeScale.SIEMENS_PER_METER)
        MultilevelSensorType.LOUDNESS -> indexedScalesOf(MultilevelSensorTypeScale.DECIBEL, MultilevelSensorTypeScale.A_WEIGHTED_DECIBELS)
        // PERCENTAGE_VALUE stays code 0 here, as for HUMIDITY and LUMINANCE, and WATER_ACTIVITY is
        // code 3.
        MultilevelSensorType.MOISTURE -> indexedScalesOf(
            MultilevelSensorTypeScale.PERCENTAGE_VALUE,
            MultilevelSensorTypeScale.VOLUME_WATER_CONTENT,
            MultilevelSensorTypeScale.IMPEDANCE,
            MultilevelSensorTypeScale.WATER_ACTIVITY
        )
        MultilevelSensorType.FREQUENCY -> indexedScalesOf(MultilevelSensorTypeScale.HERTZ, MultilevelSensorTypeScale.KILOHERTZ)
        MultilevelSensorType.TIME -> indexedScalesOf(MultilevelSensorTypeScale.SECOND)
        MultilevelSensorType.TARGET_TEMPERATURE -> indexedScalesOf(MultilevelSensorTypeScale.CELSIUS, MultilevelSensorTypeScale.FAHRENHEIT)
        MultilevelSensorType.PARTICULATE_MATTER -> indexedScalesOf(
            MultilevelSensorTypeScale.MOLE_PER_CUBIC_METER,
            MultilevelSensorTypeScale.MICROGRAM_PER_CUBIC_METER
        )
        MultilevelSensorType.FORMALDEHYDE_LEVEL -> indexedScalesOf(MultilevelSensorTypeScale.MOLE_PER_CUBIC_METER)
        MultilevelSensorType.RADON_CONCENTRATION -> indexedScalesOf(
            MultilevelSensorTypeScale.BECQUEREL_PER_CUBIC_METER,
            MultilevelSensorTypeScale.PICOCURIES_PER_LITER
        )
        MultilevelSensorType.METHANE__DENSITY -> indexedScalesOf(MultilevelSensorTypeScale.MOLE_PER_CUBIC_METER)
        // PARTS_MILLION is code 1 here and for CARBON_MONOXIDE__LEVEL, but code 0 for
        // CARBON_DIOXIDE_LEVEL.
        MultilevelSensorType.VOLATILE_ORGANIC_COMPOUND_LEVEL -> indexedScalesOf(
            MultilevelSensorTypeScale.MOLE_PER_CUBIC_METER,
            MultilevelSensorTypeScale.PARTS_MILLION
        )
        MultilevelSensorType.CARBON_MONOXIDE__LEVEL -> indexedScalesOf(
            MultilevelSensorTypeScale.MOLE_PER_CUBIC_METER,
            MultilevelSensorTypeScale.PARTS_MILLION
        )
        MultilevelSensorType.SOIL_HUMIDITY -> indexedScalesOf(MultilevelSensorTypeScale.PERCENTAGE_VALUE)
        MultilevelSensorType.SOIL_REACTIVITY -> indexedScalesOf(MultilevelSensorTypeScale.ACIDITY)
        MultilevelSensorType.SOIL_SALINITY -> indexedScalesOf(MultilevelSensorTypeScale.MOLE_PER_CUBIC_METER)
        MultilevelSensorType.HEART_RATE -> indexedScalesOf(MultilevelSensorTypeScale.BEATS_PER_MINUTE)
        // Codes for this type select SYSTOLIC (0) or DIASTOLIC (1).
        MultilevelSensorType.BLOOD_PRESSURE -> indexedScalesOf(MultilevelSensorTypeScale.SYSTOLIC, MultilevelSensorTypeScale.DIASTOLIC)
        MultilevelSensorType.MUSCLE_MASS -> indexedScalesOf(MultilevelSensorTypeScale.KILOGRAM)
        MultilevelSensorType.FAT_MASS -> indexedScalesOf(MultilevelSensorTypeScale.KILOGRAM)
        MultilevelSensorType.BONE_MASS -> indexedScalesOf(MultilevelSensorTypeScale.KILOGRAM)
        MultilevelSensorType.TOTAL_BODY_WATER -> indexedScalesOf(MultilevelSensorTypeScale.KILOGRAM)
        MultilevelSensorType.BASIS_METABOLIC_RATE -> indexedScalesOf(MultilevelSensorTypeScale.JOULE)
        MultilevelSensorType.BODY_MASS_INDEX -> indexedScalesOf(MultilevelSensorTypeScale.BMI_INDEX)
        MultilevelSensorType.ACCELERATION_X_AXIS -> indexedScalesOf(MultilevelSensorTypeScale.METER_PER_SQUARE_SECOND)
        MultilevelSensorType.ACCELERATION_Y_AXIS -> indexedScalesOf(MultilevelSensorTypeScale.METER_PER_SQUARE_SECOND)
        MultilevelSensorType.ACCELERATION_Z_AXIS -> indexedScalesOf(MultilevelSensorTypeScale.METER_PER_SQUARE_SECOND)
        MultilevelSensorType.SMOKE_DENSITY -> indexedScalesOf(MultilevelSensorTypeScale.PERCENTAGE_VALUE)
        MultilevelSensorType.WATER_FLOW -> indexedScalesOf(MultilevelSensorTypeScale.LITER_PER_HOUR)
        MultilevelSensorType.WATER_PRESSURE -> indexedScalesOf(MultilevelSensorTypeScale.KILOPASCAL)
        MultilevelSensorType.RF_SIGNAL_STRENGTH -> indexedScalesOf(MultilevelSensorTypeScale.RSSI, MultilevelSensorTypeScale.DBM)
        MultilevelSensorType.PARTICULATE_MATTER_10 -> indexedScalesOf(
            MultilevelSensorTypeScale.MOLE_PER_CUBIC_METER,
            MultilevelSensorTypeScale.MICROGRAM_PER_CUBIC_METER
        )
        MultilevelSensorType.RESPIRATORY_RATE -> indexedScalesOf(MultilevelSensorTypeScale.BREATHS_PER_MINUTE)
        MultilevelSensorType.RELATIVE_MODULATION_LEVEL -> indexedScalesOf(MultilevelSensorTypeScale.PERCENTAGE_VALUE)
        MultilevelSensorType.BOILER_WATER_TEMPERATURE -> indexedScalesOf(
            MultilevelSensorTypeScale.CELSIUS,
            MultilevelSensorTypeScale.FAHRENHEIT
        )
        MultilevelSensorType.DOMESTIC_HOT_WATER_TEMPERATURE -> indexedScalesOf(
            MultilevelSensorTypeScale.CELSIUS,
            MultilevelSensorTypeScale.FAHRENHEIT
        )
        MultilevelSensorType.OUTSIDE_TEMPERATURE -> indexedScalesOf(MultilevelSensorTypeScale.CELSIUS, MultilevelSensorTypeScale.FAHRENHEIT)
        MultilevelSensorType.EXHAUST_TEMPERATURE -> indexedScalesOf(MultilevelSensorTypeScale.CELSIUS, MultilevelSensorTypeScale.FAHRENHEIT)
        MultilevelSensorType.WATER_CHLORINE_LEVEL -> indexedScalesOf(MultilevelSensorTypeScale.MILLIGRAM_PER_LITER)
        MultilevelSensorType.WATER_ACIDITY -> indexedScalesOf(MultilevelSensorTypeScale.ACIDITY)
        // MILLIVOLT is code 0 here but code 1 under VOLTAGE.
        MultilevelSensorType.WATER_OXIDATION_REDUCTION_POTENTIAL -> indexedScalesOf(MultilevelSensorTypeScale.MILLIVOLT)
        MultilevelSensorType.HEART_RATE_LF_HF_RATIO -> indexedScalesOf(MultilevelSensorTypeScale.UNITLESS)
        MultilevelSensorType.MOTION_DIRECTION -> indexedScalesOf(MultilevelSensorTypeScale.DEGREE)
        MultilevelSensorType.APPLIED_FORCE_ON_THE_SENSOR -> indexedScalesOf(MultilevelSensorTypeScale.NEWTON)
        MultilevelSensorType.RETURN_AIR_TEMPERATURE -> indexedScalesOf(MultilevelSensorTypeScale.CELSIUS, MultilevelSensorTypeScale.FAHRENHEIT)
        MultilevelSensorType.SUPPLY_AIR_TEMPERATURE -> indexedScalesOf(MultilevelSensorTypeScale.CELSIUS, MultilevelSensorTypeScale.FAHRENHEIT)
        MultilevelSensorType.CONDENSER_COIL_TEMPERATURE -> indexedScalesOf(
            MultilevelSensorTypeScale.CELSIUS,
            MultilevelSensorTypeScale.FAHRENHEIT
        )
        MultilevelSensorType.EVAPORATOR_COIL_TEMPERATURE -> indexedScalesOf(
            MultilevelSensorTypeScale.CELSIUS,
            MultilevelSensorTypeScale.FAHRENHEIT
        )
        MultilevelSensorType.LIQUID_LINE_TEMPERATURE -> indexedScalesOf(
            MultilevelSensorTypeScale.CELSIUS,
            MultilevelSensorTypeScale.FAHRENHEIT
        )
        MultilevelSensorType.DISCHARGE_LINE_TEMPERATURE -> indexedScalesOf(
            MultilevelSensorTypeScale.CELSIUS,
            MultilevelSensorTypeScale.FAHRENHEIT
        )
        MultilevelSensorType.SUCTION_PRESSURE -> indexedScalesOf(
            MultilevelSensorTypeScale.KILOPASCAL,
            MultilevelSensorTypeScale.POUND_PER_SQUARE_INCH
        )
        MultilevelSensorType.DISCHARGE_PRESSURE -> indexedScalesOf(
            MultilevelSensorTypeScale.KILOPASCAL,
            MultilevelSensorTypeScale.POUND_PER_SQUARE_INCH
        )
        MultilevelSensorType.DEFROST_TEMPERATURE -> indexedScalesOf(MultilevelSensorTypeScale.CELSIUS, MultilevelSensorTypeScale.FAHRENHEIT)
        MultilevelSensorType.OZONE -> indexedScalesOf(MultilevelSensorTypeScale.MICROGRAM_PER_CUBIC_METER)
        MultilevelSensorType.SULFUR_DIOXIDE -> indexedScalesOf(MultilevelSensorTypeScale.MICROGRAM_PER_CUBIC_METER)
        MultilevelSensorType.NITROGEN_DIOXIDE -> indexedScalesOf(MultilevelSensorTypeScale.MICROGRAM_PER_CUBIC_METER)
        MultilevelSensorType.AMMONIA -> indexedScalesOf(MultilevelSensorTypeScale.MICROGRAM_PER_CUBIC_METER)
        MultilevelSensorType.LEAD -> indexedScalesOf(MultilevelSensorTypeScale.MICROGRAM_PER_CUBIC_METER)
        MultilevelSensorType.PARTICULATE_MATTER_1 -> indexedScalesOf(MultilevelSensorTypeScale.MICROGRAM_PER_CUBIC_METER)
        // UNKNOWN has no scales, so findScale on it never finds a match and turns every code into
        // an UNKNOWN scale carrying that code.
        MultilevelSensorType.UNKNOWN -> emptyList()
    }

//extension top level fun

fun Array<SensorDesc>.convertToMultilevelSensors(
    existing: List<ZwaveMultilevelSensor>?=null
): List<ZwaveMultilevelSensor> =
    this
        .filter { it.scales.isNotEmpty() }
        .map {
            // The filter above drops descriptors with no scale codes, so every produced sensor has
            // at least one scale. The type code is resolved against all MultilevelSensorType
            // values with UNKNOWN passed as the fallback, and that type also picks the scale table
            // used below.
            val type = fromCode(MultilevelSensorType.values(), it.type, MultilevelSensorType.UNKNOWN)
            // An existing sensor is matched by type only and find takes the first match; if two
            // descriptors resolve to the same type, for example both to UNKNOWN, both copy state
            // from that same sensor. A null or empty existing list leaves existingSensor null.
            val existingSensor = existing?.find { it.type == type }
            // Each reported code is looked up in the type's getScales table, keeping the
            // descriptor's order and any duplicates; findScale's default argument rebuilds that
            // table for every code. Example: a descriptor resolving to AIR_TEMPERATURE with codes
            // [1, 5] gives [FAHRENHEIT code 1, UNKNOWN code 5], since that type defines only codes
            // 0 and 1.
            val scales = it.scales.map { type.findScale(it) }
            // currentScale and value are copied from the matched sensor without checking that
            // currentScale is among the new scales; with no match they start as null and 0.0. The
            // timestamp is set to the current UTC time even when the old value is carried over.
            ZwaveMultilevelSensor(
                type = type,
                scales = scales,
                currentScale = existingSensor?.currentScale,
                value = existingSensor?.value ?: 0.0,
                timestamp = LocalDateTime.now(ZoneOffset.UTC)
            )
        }

//extension top level fun
fun MultilevelSensorType.findScale(code: Int, scales: List<MultilevelSensorScale> = getScales()) = scales.find { it.code == code }
    ?: MultilevelSensorScale(
        MultilevelSensorTypeScale.UNKNOWN, code
    )

//helpers
private fun indexedScalesOf(vararg pairs: MultilevelSensorTypeScale): List<MultilevelSensorScale> {
    // mapIndexed pairs each scale with its zero-based argument position as its code, e.g.
    // indexedScalesOf(KILOPASCAL, INCHES_OF_MERCURY) gives KILOPASCAL 0 and INCHES_OF_MERCURY 1;
    // with no arguments the result is empty.
    return pairs.mapIndexed { i: Int, scale: MultilevelSensorTypeScale ->
        MultilevelSensorScale(scale, i)
    }
}

// Function forms of the type and scale properties, as the Kotlin callers name them.
fun MultilevelSensorType.getSensorName(): String = sensorName

/**
 * On the JVM the extension getSensorName() above also compiles to a static
 * getSensorName(MultilevelSensorType), so this overload needs another JVM name to avoid a clash;
 * Java calls it as sensorNameOf while Kotlin still writes getSensorName(type).
 */
@JvmName("sensorNameOf")
fun getSensorName(type: MultilevelSensorType): String = type.sensorName

/**
 * Function form of iconRes; with no top-level overload beside it, it needs no JvmName.
 */
fun MultilevelSensorType.getIconRes(): Int = iconRes

fun MultilevelSensorTypeScale.getAbbreviation(): String = abbreviation

/**
 * Same clash as sensorNameOf: the extension getAbbreviation() compiles to this same JVM signature,
 * so Java sees this one as abbreviationOf.
 */
@JvmName("abbreviationOf")
fun getAbbreviation(scale: MultilevelSensorTypeScale): String = scale.abbreviation

/**
 * Only this top-level form exists for the scale name, so it keeps its JVM name.
 */
fun getScaleName(scale: MultilevelSensorTypeScale): String = scale.scaleName
