/*
 * Data access for diagnostics: a stream of status lists for wireless devices, plus a one-shot
 * lookup by device number.
 */
package com.fenletor.android.mezzo.mvp.model.diagnostic.repository

import com.fenletor.android.mezzo.model.devices.WirelessDevice
import com.fenletor.android.mezzo.mvp.model.diagnostic.dto.DiagnosticStatusDto
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

interface IDeviceDiagnosticRepository {
    fun getDeviceStatuses(): Observable<List<DiagnosticStatusDto>>
    fun getWirelessByNumber(deviceNumber: Long): Single<WirelessDevice>
}
