/*
 * Builds one perimeter device list from the wireless and Z-Wave device tables. Each source is
 * mapped to PerimeterDeviceDto rows, and the two streams are then merged with combineLatest. The
 * third constructor argument is true only for devices whose option is SENSOR_HOME.
 */
package com.fenletor.android.mezzo.mvp.model.perimeter.repository

import com.fenletor.android.mezzo.model.types.WirelessOption
import com.fenletor.android.mezzo.mvp.model.perimeter.dao.IDeviceDatabase
import com.fenletor.android.mezzo.mvp.model.perimeter.dto.PerimeterDeviceDto
import io.reactivex.rxjava3.core.Observable

class PerimeterDeviceRepository(
    private val deviceDatabase: IDeviceDatabase,
) : IPerimeterDeviceRepository {
    override fun getPerimeterDevices(): Observable<List<PerimeterDeviceDto>> {
        // combineLatest emits nothing until both sources have emitted once, then emits again
        // whenever either one emits.
        return Observable.combineLatest(
            getWirelessDevices(),
            getZwaveDevices(),
        ) { wireless: List<PerimeterDeviceDto>, zwave: List<PerimeterDeviceDto> ->
            val devices = ArrayList<PerimeterDeviceDto>()
            // Wireless devices always come before Z-Wave ones, so 2 wireless and 3 Z-Wave give
            // indices 0–1 and 2–4.
            devices.addAll(wireless)
            devices.addAll(zwave)
            return@combineLatest devices
        }
    }

    private fun getZwaveDevices(): Observable<List<PerimeterDeviceDto>> {
        return deviceDatabase.getZwaveDevices()
            .map { devices ->
                return@map devices.asSequence()
                    .filter { device ->
                      device.alarmSystemData?.isAdded ?: false
                    }
                    .map {
                        PerimeterDeviceDto(
                            it.icon.icon,
                            it.name,
                            it.alarmSystemData?.option == WirelessOption.SENSOR_HOME
                        )
                    }
                    .toList()
            }
    }

    private fun getWirelessDevices(): Observable<List<PerimeterDeviceDto>> {
        return deviceDatabase.getWirelessDevices()
            .map { devices ->
                return@map devices.map {
                    PerimeterDeviceDto(
                        it.icon.icon,
                        it.name,
                        it.option == WirelessOption.SENSOR_HOME,
                    )
                }
            }
    }
}
