/*
 * Maps each BinarySensorType to display resources: a localized short name, an icon drawable and a
 * full-name string resource ID. None of the three when expressions has an else branch, so adding a
 * constant to BinarySensorType stops this file compiling until every mapping covers it.
 */
@file:JvmName("BinarySensorTypeKt")

package com.fenletor.android.mezzo.model.devices.zw.binarysensor

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.appContext

/**
 * Resolves the string through appContext on every read, so the text follows the app's current
 * resources and is never cached; BinarySensorKt exposes it to callers as getSensorName().
 */
val BinarySensorType.sensorName: String
    get() = appContext.getString(
        when (this) {
            BinarySensorType.UNKNOWN -> R.string.binary_sensor_unknown
            BinarySensorType.GENERAL_PURPOSE -> R.string.binary_sensor_general_purpose
            BinarySensorType.SMOKE -> R.string.binary_sensor_smoke
            BinarySensorType.CO -> R.string.binary_sensor_co
            BinarySensorType.CO2 -> R.string.binary_sensor_co2
            BinarySensorType.HEAT -> R.string.binary_sensor_heat
            BinarySensorType.WATER -> R.string.binary_sensor_water
            BinarySensorType.FREEZE -> R.string.binary_sensor_freeze
            BinarySensorType.TAMPER -> R.string.binary_sensor_tamper
            BinarySensorType.AUX -> R.string.binary_sensor_aux
            BinarySensorType.DOOR_WINDOW -> R.string.binary_sensor_door_window
            BinarySensorType.TILT -> R.string.binary_sensor_tilt
            BinarySensorType.MOTION -> R.string.binary_sensor_motion
            BinarySensorType.GLASS_BREAK -> R.string.binary_sensor_glass_break
        }
    )

/**
 * Yields a drawable resource ID rather than a loaded image, and callers inflate it themselves.
 */
val BinarySensorType.iconRes: Int
    get() = when (this) {
        BinarySensorType.UNKNOWN -> R.drawable.ic_binary_sensor_unknown
        // General purpose sensors reuse the auxiliary icon, so GENERAL_PURPOSE and AUX show the
        // same drawable.
        BinarySensorType.GENERAL_PURPOSE -> R.drawable.ic_binary_sensor_aux
        BinarySensorType.SMOKE -> R.drawable.ic_binary_sensor_smoke
        BinarySensorType.CO -> R.drawable.ic_binary_sensor_co
        BinarySensorType.CO2 -> R.drawable.ic_binary_sensor_co2
        BinarySensorType.HEAT -> R.drawable.ic_binary_sensor_heat
        BinarySensorType.WATER -> R.drawable.ic_binary_sensor_water
        BinarySensorType.FREEZE -> R.drawable.ic_binary_sensor_freeze
        BinarySensorType.TAMPER -> R.drawable.ic_binary_sensor_tamper
        BinarySensorType.AUX -> R.drawable.ic_binary_sensor_aux
        BinarySensorType.DOOR_WINDOW -> R.drawable.ic_binary_sensor_door_window
        BinarySensorType.TILT -> R.drawable.ic_binary_sensor_tilt
        BinarySensorType.MOTION -> R.drawable.ic_binary_sensor_motion
        BinarySensorType.GLASS_BREAK -> R.drawable.ic_binary_sensor_glassbreak
    }

/**
 * Yields a string resource ID instead of text, unlike sensorName, leaving lookup to the caller; it
 * picks the _full variants of the short names.
 */
val BinarySensorType.fullNameRes: Int
    get() {
        return when (this) {
            // UNKNOWN has no _full string, so its full name is the same short string that
            // sensorName resolves.
            BinarySensorType.UNKNOWN -> R.string.binary_sensor_unknown
            BinarySensorType.GENERAL_PURPOSE -> R.string.binary_sensor_general_purpose_full
            BinarySensorType.SMOKE -> R.string.binary_sensor_smoke_full
            BinarySensorType.CO -> R.string.binary_sensor_co_full
            BinarySensorType.CO2 -> R.string.binary_sensor_co2_full
            BinarySensorType.HEAT -> R.string.binary_sensor_heat_full
            BinarySensorType.WATER -> R.string.binary_sensor_water_full
            BinarySensorType.FREEZE -> R.string.binary_sensor_freeze_full
            BinarySensorType.TAMPER -> R.string.binary_sensor_tamper_full
            BinarySensorType.AUX -> R.string.binary_sensor_aux_full
            BinarySensorType.DOOR_WINDOW -> R.string.binary_sensor_door_window_full
            BinarySensorType.TILT -> R.string.binary_sensor_tilt_full
            BinarySensorType.MOTION -> R.string.binary_sensor_motion_full
            BinarySensorType.GLASS_BREAK -> R.string.binary_sensor_glass_break_full
        }
    }
