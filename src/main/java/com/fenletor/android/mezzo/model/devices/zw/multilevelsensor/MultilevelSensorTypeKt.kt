/*
 * Turns MultilevelSensorType constants into what the UI shows: a name string through sensorName
 * and a drawable resource id through iconRes. The JvmName annotation fixes the name of the facade
 * class that holds these top-level extension properties, so Java callers reach them as static
 * getters such as MultilevelSensorTypeKt.getSensorName(type). Both properties are computed anew on
 * every read and keep no state. sensorName must cover every constant, while iconRes falls back to
 * a shared icon.
 */
@file:JvmName("MultilevelSensorTypeKt")

package com.fenletor.android.mezzo.model.devices.zw.multilevelsensor

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.getStringBy

/**
 * Picks the string resource id for the constant in a when, then hands that id to getStringBy and
 * returns its String result. The when is an expression over an enum with no else branch, so adding
 * a constant to MultilevelSensorType without a branch here is a compile error, which keeps every
 * type named. Example: HUMIDITY selects R.string.multitlevel_sensor_humidity, and the getter
 * returns whatever getStringBy gives for that id.
 */
val MultilevelSensorType.sensorName: String
    get() = when (this) {
        // UNKNOWN has its own name resource instead of borrowing another type's text.
        MultilevelSensorType.UNKNOWN -> R.string.multitlevel_sensor_unknown
        MultilevelSensorType.AIR_TEMPERATURE -> R.string.multitlevel_sensor_air_temperature
        MultilevelSensorType.LUMINANCE -> R.string.multitlevel_sensor_luminance
        MultilevelSensorType.POWER -> R.string.multitlevel_sensor_power
        MultilevelSensorType.HUMIDITY -> R.string.multitlevel_sensor_humidity
        MultilevelSensorType.VELOCITY -> R.string.multitlevel_sensor_velocity
        MultilevelSensorType.DIRECTION -> R.string.multitlevel_sensor_direction
        MultilevelSensorType.ATMOSPHERIC_PRESSURE -> R.string.multitlevel_sensor_atmospheric_pressure
        MultilevelSensorType.BAROMETRIC_PRESSURE -> R.string.multitlevel_sensor_barometric_pressure
        MultilevelSensorType.SOLAR_RADIATION -> R.string.multitlevel_sensor_solar_radiation
        MultilevelSensorType.DEW_POINT -> R.string.multitlevel_sensor_dew_point
        MultilevelSensorType.RAIN_RATE -> R.string.multitlevel_sensor_rain_rate
        MultilevelSensorType.TIDE_LEVEL -> R.string.multitlevel_sensor_tide_level
        MultilevelSensorType.WEIGHT -> R.string.multitlevel_sensor_weight
        MultilevelSensorType.VOLTAGE -> R.string.multitlevel_sensor_voltage
        MultilevelSensorType.CURRENT -> R.string.multitlevel_sensor_current
        // Several keys carry suffixes that the constant names lack, such as this co2 form and the
        // ch2o, ch4, co, o3, so2, no2, nh3 and pb forms below. The keys must match the resource
        // file exactly, not the constant names.
        MultilevelSensorType.CARBON_DIOXIDE_LEVEL -> R.string.multitlevel_sensor_carbon_dioxideco2_level
        MultilevelSensorType.AIR_FLOW -> R.string.multitlevel_sensor_air_flow
        MultilevelSensorType.TANK_CAPACITY -> R.string.multitlevel_sensor_tank_capacity
        MultilevelSensorType.DISTANCE -> R.string.multitlevel_sensor_distance
        MultilevelSensorType.ROTATION -> R.string.multitlevel_sensor_rotation
        MultilevelSensorType.WATER_TEMPERATURE -> R.string.multitlevel_sensor_water_temperature
        MultilevelSensorType.SOIL_TEMPERATURE -> R.string.multitlevel_sensor_soil_temperature
        MultilevelSensorType.SEISMIC_INTENSITY -> R.string.multitlevel_sensor_seismic_intensity
        MultilevelSensorType.SEISMIC_MAGNITUDE -> R.string.multitlevel_sensor_seismic_magnitude
        MultilevelSensorType.ULTRAVIOLET -> R.string.multitlevel_sensor_ultraviolet
        MultilevelSensorType.ELECTRICAL_RESISTIVITY -> R.string.multitlevel_sensor_electrical_resistivity
        MultilevelSensorType.ELECTRICAL_CONDUCTIVITY -> R.string.multitlevel_sensor_electrical_conductivity
        MultilevelSensorType.LOUDNESS -> R.string.multitlevel_sensor_loudness
        MultilevelSensorType.MOISTURE -> R.string.multitlevel_sensor_moisture
        MultilevelSensorType.FREQUENCY -> R.string.multitlevel_sensor_frequency
        MultilevelSensorType.TIME -> R.string.multitlevel_sensor_time
        MultilevelSensorType.TARGET_TEMPERATURE -> R.string.multitlevel_sensor_target_temperature
        // PARTICULATE_MATTER maps to the key ending 2_5. PARTICULATE_MATTER_10 and
        // PARTICULATE_MATTER_1 below use their own keys, so the three constants use three separate
        // resources.
        MultilevelSensorType.PARTICULATE_MATTER -> R.string.multitlevel_sensor_particulate_matter_2_5
        MultilevelSensorType.FORMALDEHYDE_LEVEL -> R.string.multitlevel_sensor_formaldehydech2o_level
        MultilevelSensorType.RADON_CONCENTRATION -> R.string.multitlevel_sensor_radon_concentration
        MultilevelSensorType.METHANE__DENSITY -> R.string.multitlevel_sensor_methane_ch4_density
        MultilevelSensorType.VOLATILE_ORGANIC_COMPOUND_LEVEL -> R.string.multitlevel_sensor_volatile_organic_compound_level
        MultilevelSensorType.CARBON_MONOXIDE__LEVEL -> R.string.multitlevel_sensor_carbon_monoxide_co_level
        MultilevelSensorType.SOIL_HUMIDITY -> R.string.multitlevel_sensor_soil_humidity
        MultilevelSensorType.SOIL_REACTIVITY -> R.string.multitlevel_sensor_soil_reactivity
        MultilevelSensorType.SOIL_SALINITY -> R.string.multitlevel_sensor_soil_salinity
        MultilevelSensorType.HEART_RATE -> R.string.multitlevel_sensor_heart_rate
        MultilevelSensorType.BLOOD_PRESSURE -> R.string.multitlevel_sensor_blood_pressure
        MultilevelSensorType.MUSCLE_MASS -> R.string.multitlevel_sensor_muscle_mass
        MultilevelSensorType.FAT_MASS -> R.string.multitlevel_sensor_fat_mass
        MultilevelSensorType.BONE_MASS -> R.string.multitlevel_sensor_bone_mass
        MultilevelSensorType.TOTAL_BODY_WATER -> R.string.multitlevel_sensor_total_body_water
        MultilevelSensorType.BASIS_METABOLIC_RATE -> R.string.multitlevel_sensor_basis_metabolic_rate
        MultilevelSensorType.BODY_MASS_INDEX -> R.string.multitlevel_sensor_body_mass_index
        MultilevelSensorType.ACCELERATION_X_AXIS -> R.string.multitlevel_sensor_acceleration_x_axis
        MultilevelSensorType.ACCELERATION_Y_AXIS -> R.string.multitlevel_sensor_acceleration_y_axis
        MultilevelSensorType.ACCELERATION_Z_AXIS -> R.string.multitlevel_sensor_acceleration_z_axis
        MultilevelSensorType.SMOKE_DENSITY -> R.string.multitlevel_sensor_smoke_density
        MultilevelSensorType.WATER_FLOW -> R.string.multitlevel_sensor_water_flow
        MultilevelSensorType.WATER_PRESSURE -> R.string.multitlevel_sensor_water_pressure
        MultilevelSensorType.RF_SIGNAL_STRENGTH -> R.string.multitlevel_sensor_rf_signal_strength
        MultilevelSensorType.PARTICULATE_MATTER_10 -> R.string.multitlevel_sensor_particulate_matter_10
        MultilevelSensorType.RESPIRATORY_RATE -> R.string.multitlevel_sensor_respiratory_rate
        MultilevelSensorType.RELATIVE_MODULATION_LEVEL -> R.string.multitlevel_sensor_relative_modulation_level
        MultilevelSensorType.BOILER_WATER_TEMPERATURE -> R.string.multitlevel_sensor_boiler_water_temperature
        MultilevelSensorType.DOMESTIC_HOT_WATER_TEMPERATURE -> R.string.multitlevel_sensor_domestic_hot_water_temperature
        MultilevelSensorType.OUTSIDE_TEMPERATURE -> R.string.multitlevel_sensor_outside_temperature
        MultilevelSensorType.EXHAUST_TEMPERATURE -> R.string.multitlevel_sensor_exhaust_temperature
        MultilevelSensorType.WATER_CHLORINE_LEVEL -> R.string.multitlevel_sensor_water_chlorine_level
        MultilevelSensorType.WATER_ACIDITY -> R.string.multitlevel_sensor_water_acidity
        MultilevelSensorType.WATER_OXIDATION_REDUCTION_POTENTIAL -> R.string.multitlevel_sensor_water_oxidation_reduction_potential
        MultilevelSensorType.HEART_RATE_LF_HF_RATIO -> R.string.multitlevel_sensor_heart_rate_lf_hf_ratio
        MultilevelSensorType.MOTION_DIRECTION -> R.string.multitlevel_sensor_motion_direction
        MultilevelSensorType.APPLIED_FORCE_ON_THE_SENSOR -> R.string.multitlevel_sensor_applied_force_on_the_sensor
        MultilevelSensorType.RETURN_AIR_TEMPERATURE -> R.string.multitlevel_sensor_return_air_temperature
        MultilevelSensorType.SUPPLY_AIR_TEMPERATURE -> R.string.multitlevel_sensor_supply_air_temperature
        MultilevelSensorType.CONDENSER_COIL_TEMPERATURE -> R.string.multitlevel_sensor_condenser_coil_temperature
        MultilevelSensorType.EVAPORATOR_COIL_TEMPERATURE -> R.string.multitlevel_sensor_evaporator_coil_temperature
        MultilevelSensorType.LIQUID_LINE_TEMPERATURE -> R.string.multitlevel_sensor_liquid_line_temperature
        MultilevelSensorType.DISCHARGE_LINE_TEMPERATURE -> R.string.multitlevel_sensor_discharge_line_temperature
        MultilevelSensorType.SUCTION_PRESSURE -> R.string.multitlevel_sensor_suction_pressure
        MultilevelSensorType.DISCHARGE_PRESSURE -> R.string.multitlevel_sensor_discharge_pressure
        MultilevelSensorType.DEFROST_TEMPERATURE -> R.string.multitlevel_sensor_defrost_temperature
        MultilevelSensorType.OZONE -> R.string.multitlevel_sensor_ozone_o3
        MultilevelSensorType.SULFUR_DIOXIDE -> R.string.multitlevel_sensor_sulfur_dioxide_so2
        MultilevelSensorType.NITROGEN_DIOXIDE -> R.string.multitlevel_sensor_nitrogen_dioxide_no2
        MultilevelSensorType.AMMONIA -> R.string.multitlevel_sensor_ammonia_nh3
        MultilevelSensorType.LEAD -> R.string.multitlevel_sensor_lead_pb
        // PARTICULATE_MATTER_1 closes the when. Because it must be exhaustive, deleting any branch
        // here is as much a compile error as adding a constant without one.
        MultilevelSensorType.PARTICULATE_MATTER_1 -> R.string.multitlevel_sensor_particulate_matter_1
    }.let { getStringBy(it) }

/**
 * Returns a drawable resource id. Only AIR_TEMPERATURE, LUMINANCE, HUMIDITY and ULTRAVIOLET get
 * dedicated icons, and every other constant, UNKNOWN included, takes the generic
 * ic_multilevel_sensor. Because of the else branch, a new constant compiles without any change
 * here and silently gets the generic icon. Example: WATER_TEMPERATURE is not listed, so it shows
 * ic_multilevel_sensor, not the air icon.
 */
val MultilevelSensorType.iconRes: Int
    get() = when(this) {
        // Only AIR_TEMPERATURE uses ic_multilevel_air_sensor. Other temperature types such as
        // OUTSIDE_TEMPERATURE or WATER_TEMPERATURE do not share it.
        MultilevelSensorType.AIR_TEMPERATURE -> R.drawable.ic_multilevel_air_sensor
        MultilevelSensorType.LUMINANCE -> R.drawable.ic_multilevel_luminance_sensor
        MultilevelSensorType.HUMIDITY -> R.drawable.ic_multilevel_humidity_sensor
        // ULTRAVIOLET is the last dedicated icon. To give another type its own icon, add a branch
        // above else, since else catches every constant not matched before it.
        MultilevelSensorType.ULTRAVIOLET -> R.drawable.ic_multilevel_ultraviolet_sensor
        else -> R.drawable.ic_multilevel_sensor
    }
