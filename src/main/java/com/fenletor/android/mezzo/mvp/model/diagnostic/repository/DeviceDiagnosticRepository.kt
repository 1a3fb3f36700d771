/*
 * Reads wireless devices from the device database and maps each list to diagnostic status DTOs.
 * Also fetches one device by its number, which the interactor then updates.
 */
package com.fenletor.android.mezzo.mvp.model.diagnostic.repository

import com.fenletor.android.mezzo.model.devices.WirelessDevice
import com.fenletor.android.mezzo.mvp.model.diagnostic.dto.DiagnosticStatusDto
import com.fenletor.android.mezzo.mvp.model.perimeter.dao.IDeviceDatabase
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

class DeviceDiagnosticRepository(
    private val deviceDatabase: IDeviceDatabase
) : IDeviceDiagnosticRepository {

    override fun getDeviceStatuses(): Observable<List<DiagnosticStatusDto>> {
        return deviceDatabase.getWirelessDevices()
            .map { it.map { device -> device.toDiagnosticStatusDto() } }
    }

    override fun getWirelessByNumber(deviceNumber: Long): Single<WirelessDevice> {
        return deviceDatabase.getWirelessByNumber(deviceNumber)
    }
}

/**
 * Turns the stored level into a zero-based value: 3 becomes 2, and 0 or any negative level becomes
 * -1. The sealed flag selects CLOSED, otherwise OPENED, and the fifth argument is always 0.
 */
private fun WirelessDevice.toDiagnosticStatusDto() = DiagnosticStatusDto(
    deviceNumber,
    name,
    if (isSealed) {
        DiagnosticStatusDto.Status.CLOSED
    } else {
        DiagnosticStatusDto.Status.OPENED
    },
    if (signalLevel > 0) (signalLevel - 1) else -1,
    0,
    lastDiagnosticDate
)
