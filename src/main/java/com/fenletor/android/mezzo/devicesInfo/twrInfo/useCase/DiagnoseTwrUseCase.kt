/*
 * Looks up a TWR device by model id, then runs a diagnostic on its device number as one
 * Completable.
 */
package com.fenletor.android.mezzo.devicesInfo.twrInfo.useCase

import com.fenletor.android.mezzo.devicesInfo.twrInfo.dao.ITwrProvider
import com.fenletor.android.mezzo.mvp.model.diagnostic.interactor.IDeviceDiagnosticInteractor

import io.reactivex.rxjava3.core.Completable

class DiagnoseTwrUseCase(
    private val deviceProvider: ITwrProvider,
    private val diagnoseInteractor: IDeviceDiagnosticInteractor
) {
    fun diagnoseTwr(modelId: Long): Completable {
        return deviceProvider
            .getTwrByIdSingle(modelId)
            .concatMapCompletable { twrDevice ->
                diagnoseInteractor.diagnose(twrDevice.deviceNumber)
            }
    }
}
