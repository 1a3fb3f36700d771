/*
 * Deletes a Z-Wave or TWR device through the delete API, choosing the path by the state's runtime
 * class and throwing for any other kind. The TWR path first looks up the wireless device to get
 * its device number. The Z-Wave path only starts deletion by model id.
 */
package com.fenletor.android.mezzo.devicesList.useCase

import com.fenletor.android.mezzo.devicesList.dao.IDeleteDeviceApi
import com.fenletor.android.mezzo.devicesList.dao.IDevicesProvider
import com.fenletor.android.mezzo.devicesList.model.DeviceState
import com.fenletor.android.mezzo.devicesList.model.TwrDeviceState
import com.fenletor.android.mezzo.devicesList.model.ZWaveDeviceState
import io.reactivex.rxjava3.core.Completable

class DeleteDeviceUseCase(
    private val devicesProvider: IDevicesProvider,
    private val api: IDeleteDeviceApi
) {

    fun delete(deviceState: DeviceState): Completable =
        when(deviceState) {
            is ZWaveDeviceState -> getDeleteZwaveCompletable(deviceState)
            is TwrDeviceState -> getDeleteTwrCompletable(deviceState)
            else -> throw IllegalArgumentException("Unsupported device type: $" + deviceState::class)
        }

    /**
     * There is no TWR counterpart; this always calls the Z-Wave cancel.
     */
    fun cancelDelete(): Completable = api.getCancelDeleteZWaveCompletable()

    private fun getDeleteTwrCompletable(twr: TwrDeviceState): Completable =
        devicesProvider.getTwrByIdSingle(twr.modelId).concatMapCompletable { wirelessDevice ->
            api.getDeleteTwrCompletable(wirelessDevice.deviceNumber)
        }

    private fun getDeleteZwaveCompletable(zwave: DeviceState): Completable =
        api.getStartDeleteZWaveMaybe(zwave.modelId).concatMapCompletable {
            Completable.complete()
        }
}
