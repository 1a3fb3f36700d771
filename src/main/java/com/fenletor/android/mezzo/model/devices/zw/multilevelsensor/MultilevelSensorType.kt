/*
 * Lists the sensor kinds a multilevel sensor can report, each bound to a fixed integer that
 * fulfils UniqueCodeEnum through uniqueCode. The display name for each constant is chosen in
 * sensorName by a when with no else branch, so a constant added here also needs a branch there or
 * the build fails. Icons use a when with a default, so new constants need nothing there.
 */
package com.fenletor.android.mezzo.model.devices.zw.multilevelsensor

import com.fenletor.android.mezzo.utils.interfaces.UniqueCodeEnum

/**
 * Multilevel Sensor Type enumeration
 */
enum class MultilevelSensorType(override val uniqueCode: Int) : UniqueCodeEnum {

    /**
     * UNKNOWN is the only constant outside the run of sensor codes: it sits at 255, far above the
     * highest other code 0x56, so no other constant shares its value.
     */
    UNKNOWN(255),

    /**
     * Codes ascend in declaration order from 0x01, and no constant takes 0x02.
     */
    AIR_TEMPERATURE(0x01),

    LUMINANCE(0x03),

    POWER(0x04),

    HUMIDITY(0x05),

    VELOCITY(0x06),

    DIRECTION(0x07),

    ATMOSPHERIC_PRESSURE(0x08),

    BAROMETRIC_PRESSURE(0x09),

    SOLAR_RADIATION(0x0A),

    DEW_POINT(0x0B),

    RAIN_RATE(0x0C),

    TIDE_LEVEL(0x0D),

    WEIGHT(0x0E),

    VOLTAGE(0x0F),

    CURRENT(0x10),

    CARBON_DIOXIDE_LEVEL(0x11),

    AIR_FLOW(0x12),

    TANK_CAPACITY(0x13),

    DISTANCE(0x14),

    /**
     * ROTATION jumps from DISTANCE's 0x14 to 0x16, so 0x15 has no constant; from here the codes
     * run without gaps up to 0x56.
     */
    ROTATION(0x16),

    WATER_TEMPERATURE(0x17),

    SOIL_TEMPERATURE(0x18),

    SEISMIC_INTENSITY(0x19),

    SEISMIC_MAGNITUDE(0x1A),

    ULTRAVIOLET(0x1B),

    ELECTRICAL_RESISTIVITY(0x1C),

    ELECTRICAL_CONDUCTIVITY(0x1D),

    LOUDNESS(0x1E),

    MOISTURE(0x1F),

    FREQUENCY(0x20),

    TIME(0x21),

    TARGET_TEMPERATURE(0x22),

    PARTICULATE_MATTER(0x23),

    FORMALDEHYDE_LEVEL(0x24),

    RADON_CONCENTRATION(0x25),

    METHANE__DENSITY(0x26),

    VOLATILE_ORGANIC_COMPOUND_LEVEL(0x27),

    CARBON_MONOXIDE__LEVEL(0x28),

    SOIL_HUMIDITY(0x29),

    SOIL_REACTIVITY(0x2A),

    SOIL_SALINITY(0x2B),

    HEART_RATE(0x2C),

    BLOOD_PRESSURE(0x2D),

    MUSCLE_MASS(0x2E),

    FAT_MASS(0x2F),

    BONE_MASS(0x30),

    TOTAL_BODY_WATER(0x31),

    BASIS_METABOLIC_RATE(0x32),

    BODY_MASS_INDEX(0x33),

    ACCELERATION_X_AXIS(0x34),

    ACCELERATION_Y_AXIS(0x35),

    ACCELERATION_Z_AXIS(0x36),

    SMOKE_DENSITY(0x37),

    WATER_FLOW(0x38),

    WATER_PRESSURE(0x39),

    RF_SIGNAL_STRENGTH(0x3A),

    PARTICULATE_MATTER_10(0x3B),

    RESPIRATORY_RATE(0x3C),

    RELATIVE_MODULATION_LEVEL(0x3D),

    BOILER_WATER_TEMPERATURE(0x3E),

    DOMESTIC_HOT_WATER_TEMPERATURE(0x3F),

    OUTSIDE_TEMPERATURE(0x40),

    EXHAUST_TEMPERATURE(0x41),

    WATER_CHLORINE_LEVEL(0x42),

    WATER_ACIDITY(0x43),

    WATER_OXIDATION_REDUCTION_POTENTIAL(0x44),

    HEART_RATE_LF_HF_RATIO(0x45),

    MOTION_DIRECTION(0x46),

    APPLIED_FORCE_ON_THE_SENSOR(0x47),

    RETURN_AIR_TEMPERATURE(0x48),

    SUPPLY_AIR_TEMPERATURE(0x49),

    CONDENSER_COIL_TEMPERATURE(0x4A),

    EVAPORATOR_COIL_TEMPERATURE(0x4B),

    LIQUID_LINE_TEMPERATURE(0x4C),

    DISCHARGE_LINE_TEMPERATURE(0x4D),

    SUCTION_PRESSURE(0x4E),

    DISCHARGE_PRESSURE(0x4F),

    DEFROST_TEMPERATURE(0x50),

    OZONE(0x51),

    SULFUR_DIOXIDE(0x52),

    NITROGEN_DIOXIDE(0x53),

    AMMONIA(0x54),

    LEAD(0x55),

    PARTICULATE_MATTER_1(0x56)
}
