@file:JvmName("BinarySensorKt")

package com.fenletor.android.mezzo.model.devices.zw.binarysensor

import com.fenletor.android.mezzo.utils.interfaces.fromCode
import com.fenletor.mezzo_core.model.zw.SensorDesc

import java.time.LocalDateTime
import java.time.ZoneOffset

/**
 * Equals UNKNOWN's code 0xFF, so this check must come before fromCode.
 */
private const val RESERVED_BINARY_TYPE = 0x00FF

/**
 * Only descriptions without scales become binary sensors. A matching existing sensor keeps its
 * value and timestamp; otherwise a new one starts IDLE at the current UTC time.
 */
fun Array<SensorDesc>.convertToBinarySensors(existing: List<BinarySensor>? = null): List<BinarySensor> {
    return this
        .filter { it.scales.isEmpty() }
        .map {
            // The reserved type code is shown as a general purpose sensor
            val type = if (it.type == RESERVED_BINARY_TYPE) {
                BinarySensorType.GENERAL_PURPOSE
            } else {
                // UNKNOWN is passed as the fallback for codes with no constant.
                BinarySensorType.values().fromCode(it.type, BinarySensorType.UNKNOWN)
            }
            // If types repeat in existing, the first match is used.
            val sensor = existing?.firstOrNull { e -> e.type == type }
            BinarySensor(
                type = type,
                value = sensor?.value ?: BinarySensorValue.IDLE,
                timestamp = sensor?.timestamp ?: LocalDateTime.now(ZoneOffset.UTC)
            )
        }
        .toMutableList()
        .apply {
            // Without any binary sensor descriptions, fall back to a single general purpose sensor
            if (isEmpty()) {
                // Also takes state from an existing GENERAL_PURPOSE sensor, as above.
                val type = BinarySensorType.GENERAL_PURPOSE
                val sensor = existing?.firstOrNull { e -> e.type == type }
                add(
                    BinarySensor(
                        type = type,
                        value = sensor?.value ?: BinarySensorValue.IDLE,
                        timestamp = sensor?.timestamp ?: LocalDateTime.now(ZoneOffset.UTC)
                    )
                )
            }
        }
}

// Function forms of the BinarySensorType properties, as the Kotlin callers name them.
fun BinarySensorType.getSensorName(): String = sensorName

fun BinarySensorType.getIconRes(): Int = iconRes

fun BinarySensorType.getFullNameRes(): Int = fullNameRes
