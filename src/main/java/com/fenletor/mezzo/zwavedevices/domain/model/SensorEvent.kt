package com.fenletor.mezzo.zwavedevices.domain.model

/**
 * The last value a multilevel sensor of a Z-Wave device reported: sensor type and scale as the
 * hub codes them, the value, and when it was taken (seconds since the epoch).
 */
data class SensorEvent(
    val type: Int,
    val scale: Int,
    val value: Double,
    val timestamp: Long
)
