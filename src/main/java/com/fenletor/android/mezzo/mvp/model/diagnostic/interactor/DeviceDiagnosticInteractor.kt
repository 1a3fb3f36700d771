/*
 * Runs a device diagnosis through the API and writes each reported signal level, stamped with the
 * current time, onto the stored wireless device record. Status lists pass straight through from
 * the repository. diagnose feeds the API stream into getUpdateWirelessCompletable, so the record
 * is loaded and written only after the API emits.
 */
package com.fenletor.android.mezzo.mvp.model.diagnostic.interactor

import com.fenletor.android.mezzo.mvp.model.diagnostic.api.IDeviceDiagnosticApi
import com.fenletor.android.mezzo.mvp.model.diagnostic.dto.DiagnosticStatusDto
import com.fenletor.android.mezzo.mvp.model.diagnostic.repository.IDeviceDiagnosticRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import java.util.Date

class DeviceDiagnosticInteractor(
    private val repository: IDeviceDiagnosticRepository,
    private val api: IDeviceDiagnosticApi
) : IDeviceDiagnosticInteractor {

    override fun getDeviceStatuses(): Observable<List<DiagnosticStatusDto>> {
        return repository.getDeviceStatuses()
    }

    override fun diagnose(deviceNumber: Long): Completable {
        // concatMapCompletable takes emissions one at a time, in order, so each level's lookup and
        // write starts only after the previous one completes.
        return api.diagnose(deviceNumber)
            .concatMapCompletable { getUpdateWirelessCompletable(deviceNumber, it.level) }
    }

    private fun getUpdateWirelessCompletable(deviceNumber: Long, signalLevel: Int): Completable {
        return repository.getWirelessByNumber(deviceNumber)
            .concatMapCompletable {
                // fromCallable delays the field changes and updateDb until subscription, and an
                // exception thrown by updateDb becomes this Completable's error.
                Completable.fromCallable {
                    it.apply {
                        this.signalLevel = signalLevel
                        lastDiagnosticDate = Date(System.currentTimeMillis())
                    }.updateDb()
                }
            }
    }
}
