/*
 * Contract for a stream of diagnostic status lists and for running a diagnosis on one device by
 * number.
 */
package com.fenletor.android.mezzo.mvp.model.diagnostic.interactor

import com.fenletor.android.mezzo.mvp.model.diagnostic.dto.DiagnosticStatusDto
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

interface IDeviceDiagnosticInteractor {
    fun getDeviceStatuses(): Observable<List<DiagnosticStatusDto>>
    fun diagnose(deviceNumber: Long): Completable
}
