/*
 * Wraps the two kinds of device removal in Rx types. A wireless device is removed through the
 * socket requester, wrapped by the `completable` helper. Z-Wave removal is handed to the
 * include/exclude use case, which yields a `Maybe` and can be cancelled through the same use case.
 */
package com.fenletor.android.mezzo.devicesList.dao

import com.fenletor.android.mezzo.api.requester.wireless.IWirelessSocketRequester
import com.fenletor.android.mezzo.api.response.ZwaveDeviceResponse
import com.fenletor.android.mezzo.mvi.useCase.addDevice.IncludeExcludeUseCase
import com.fenletor.android.mezzo.utils.completable
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe

class DeleteDeviceApi(
    private val wirelessRequester: IWirelessSocketRequester,
    private val zWaveDeleteProcedure: IncludeExcludeUseCase,
) : IDeleteDeviceApi {

    override fun getDeleteTwrCompletable(deviceNumber: Long): Completable {
        return completable { wirelessRequester.removeWirelessDevice(deviceNumber) }
    }

    override fun getStartDeleteZWaveMaybe(modelId: Long): Maybe<ZwaveDeviceResponse> {
        return zWaveDeleteProcedure.remove(modelId)
    }

    override fun getCancelDeleteZWaveCompletable(): Completable {
        // `fromCallable` runs `cancel()` only when the `Completable` is subscribed, not when it is
        // created.
        return Completable.fromCallable {
            zWaveDeleteProcedure.cancel()
        }
    }
}
