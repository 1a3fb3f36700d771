/*
 * Builds one Completable that refreshes a Z-Wave device's info by model id. The device is read
 * from the provider, then one task is queued per capability: battery level and energy data through
 * the API. For multilevel sensors, the last readings are fetched inside runBlocking, and each one
 * newer than the device's stored timestamp becomes an event handed to the event catcher. All
 * queued tasks are merged, so they run together and the result completes once every one has.
 */
package com.fenletor.android.mezzo.devicesInfo.zwaveInfo.useCase

import com.fenletor.android.mezzo.devicesInfo.zwaveInfo.dao.IZWaveInfoApi
import com.fenletor.android.mezzo.devicesInfo.zwaveInfo.dao.IZWaveProvider
import com.fenletor.android.mezzo.protocol.events.processing.zwave.ZWaveEventCatcher
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.mezzo.sharedCore.utils.Result
import com.fenletor.mezzo.zwavedevices.domain.useCase.GetLastSensorEventUseCase
import com.fenletor.mezzo_core.model.zw.event.ZWaveMultilevelSensorEvent
import io.reactivex.rxjava3.core.Completable
import kotlinx.coroutines.runBlocking
import java.math.RoundingMode
import java.text.DecimalFormat
import java.time.Instant
import java.time.LocalDateTime
import java.util.TimeZone

class LoadDeviceInfoUseCase(
    private val deviceProvider: IZWaveProvider,
    private val api: IZWaveInfoApi,
    private val sensorEventUseCase: GetLastSensorEventUseCase,
    private val eventCatcher: ZWaveEventCatcher
) : ILoggable {

    fun sync(modelId: Long): Completable{
        return deviceProvider.getZWaveByIdSingle(modelId)
            .concatMapCompletable { zwave ->
                val list = ArrayList<Completable>()

                if (zwave.isBatteryOperated){
                    list.add(api.getBatteryLevel(zwave))
                }

                if (zwave.isMultiLevelSensor){
                    // runBlocking holds the thread running this mapper until the sensor lookup
                    // returns, so the list is filled before merge.
                    runBlocking {
                        val sensorValueResult = sensorEventUseCase.execute(zwave.deviceNumber.toInt())
                        if (sensorValueResult is Result.Success){
                            sensorValueResult.result.forEach { sensorValue ->
                                val timestamp = zwave.multilevelSensors?.find { sensor -> sensor.type.uniqueCode == sensorValue.type}?.timestamp
                                // Sensor timestamps are in seconds; times 1000 gives epoch millis,
                                // read in the default time zone to compare with the stored
                                // LocalDateTime.
                                val eventTimestamp = LocalDateTime.ofInstant(Instant.ofEpochMilli(sensorValue.timestamp * 1000), TimeZone.getDefault().toZoneId())
                                // Only values newer than the locally known sensor state are turned into events
                                if (timestamp == null || eventTimestamp.isAfter(timestamp)){
                                    val value = df.format(sensorValue.value).replace(",", ".").toDouble()
                                    val sensorEvent = ZWaveMultilevelSensorEvent(MZ_ZWAVE_RPRT_MULTILEVEL_SENSOR, zwave.deviceNumber.toInt(), sensorValue.type, sensorValue.scale, value)
                                    val completable = eventCatcher.handleWithoutSubscription(sensorEvent, eventTimestamp)
                                    list.add(completable)
                                }
                            }
                        }
                        // A failed lookup is only logged; the other tasks still run.
                        sensorValueResult.exceptionOrNull()?.let {
                            log("load multilevel sensor value error", it)
                        }
                    }
                }

                if (zwave.isMeter){
                    list.add(api.getEnergyData(zwave, DEFAULT_SCALES))
                }
                // An empty list yields a Completable that completes at once.
                return@concatMapCompletable Completable.merge(list)
            }
    }

    private val df = DecimalFormat("#.##").apply {
        roundingMode = RoundingMode.DOWN
    }

    companion object{

        private val DEFAULT_SCALES = listOf('A', 'W', 'V')

        private const val MZ_ZWAVE_RPRT_MULTILEVEL_SENSOR: Int = 0x7D
    }
}
