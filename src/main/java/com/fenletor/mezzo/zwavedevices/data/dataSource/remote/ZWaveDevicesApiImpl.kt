/*
 * Fetches the latest sensor events of one Z-Wave device from the cloud with Ktor, and maps each
 * JSON entry field by field to the domain SensorEvent.
 */
package com.fenletor.mezzo.zwavedevices.data.dataSource.remote

import com.fenletor.mezzo.zwavedevices.data.dataSource.remote.json.SensorEventsJson
import com.fenletor.mezzo.zwavedevices.domain.model.SensorEvent
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.encodedPath

private const val ZWAVE_DEVICES_PATH = "/api/v4/zwave/devices"

internal class ZWaveDevicesApiImpl(private val client: HttpClient) : ZWaveDevicesApi {

    /**
     * Example: device 7 requests /api/v4/zwave/devices/7/sensor_events/last; a body without
     * sensor_events maps to an empty list.
     */
    override suspend fun getLastSensorEvents(deviceNumber: Int): List<SensorEvent> =
        client.get { url { encodedPath = "$ZWAVE_DEVICES_PATH/$deviceNumber/sensor_events/last" } }
            .body<SensorEventsJson>().sensorEvents.map { SensorEvent(it.type, it.scale, it.value, it.timestamp) }
}
