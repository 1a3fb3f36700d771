/*
 * Contract for requesting a device's signal level by its number, delivered as an RxJava Single.
 */
package com.fenletor.android.mezzo.mvp.model.diagnostic.api

import com.fenletor.android.mezzo.api.response.SignalLevelResponse
import io.reactivex.rxjava3.core.Single

interface IDeviceDiagnosticApi {

    fun diagnose(deviceNumber: Long): Single<SignalLevelResponse>

}
