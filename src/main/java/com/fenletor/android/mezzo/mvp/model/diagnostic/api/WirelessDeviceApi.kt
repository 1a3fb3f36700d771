/*
 * Implements diagnosis by wrapping the wireless requester's signal-level call in
 * Single.fromCallable. The request runs only when the Single is subscribed, and any exception it
 * throws reaches the subscriber as an error.
 */
package com.fenletor.android.mezzo.mvp.model.diagnostic.api

import com.fenletor.android.mezzo.api.requester.wireless.IWirelessSocketRequester
import com.fenletor.android.mezzo.api.response.SignalLevelResponse
import io.reactivex.rxjava3.core.Single

class WirelessDeviceApi(
        private val wirelessRequester: IWirelessSocketRequester
) : IDeviceDiagnosticApi {
    override fun diagnose(deviceNumber: Long): Single<SignalLevelResponse> {
        return Single.fromCallable { wirelessRequester.getDeviceSignalLevel(deviceNumber) }
    }
}
