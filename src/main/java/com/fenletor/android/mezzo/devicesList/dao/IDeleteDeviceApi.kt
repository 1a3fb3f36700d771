/*
 * Declares the deletion calls. A wireless device is deleted by its device number, while Z-Wave
 * deletion is started for a model id and can be cancelled.
 */
package com.fenletor.android.mezzo.devicesList.dao

import com.fenletor.android.mezzo.api.response.ZwaveDeviceResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe

interface IDeleteDeviceApi {

    /**
     * delete twr list api
     */
    fun getDeleteTwrCompletable(deviceNumber: Long): Completable

    fun getStartDeleteZWaveMaybe(modelId: Long): Maybe<ZwaveDeviceResponse>

    fun getCancelDeleteZWaveCompletable(): Completable

}
