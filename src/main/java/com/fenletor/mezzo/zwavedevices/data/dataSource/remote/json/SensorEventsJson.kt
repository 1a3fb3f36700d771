/*
 * Wire shapes of the last-sensor-events response; a missing sensor_events key decodes to an empty
 * list.
 */
package com.fenletor.mezzo.zwavedevices.data.dataSource.remote.json

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class SensorEventsJson(
    @SerialName("sensor_events")
    val sensorEvents: List<SensorEventJson> = emptyList()
)

@Serializable
class SensorEventJson(
    val type: Int,
    val scale: Int,
    val value: Double,
    val timestamp: Long
)
