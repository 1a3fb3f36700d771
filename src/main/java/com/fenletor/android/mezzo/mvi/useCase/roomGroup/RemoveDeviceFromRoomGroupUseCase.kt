/*
 * Detaches one stored device from its room or group by zeroing the matching field. It then pushes
 * the change to the hub over a socket, saves it to the local database and sends it to the remote
 * API, all on the injected background dispatcher. Hub and database errors stop the remaining steps
 * and come back as a Failure, while a failed remote update is only logged.
 */
package com.fenletor.android.mezzo.mvi.useCase.roomGroup

import com.fenletor.android.mezzo.api.request.WirelessDeviceRequest
import com.fenletor.android.mezzo.api.request.zwave.toZWaveUpdateRequest
import com.fenletor.android.mezzo.api.requester.requesters.WirelessDeviceApiRequester
import com.fenletor.android.mezzo.api.requester.requesters.interfaces.IZWaveApiRequester
import com.fenletor.android.mezzo.api.requester.wireless.IWirelessSocketRequester
import com.fenletor.android.mezzo.api.requester.zwave.IZwaveSocketRequester
import com.fenletor.android.mezzo.devicesList.dao.IDeviceProvider
import com.fenletor.android.mezzo.mvi.dto.DeviceDto
import com.fenletor.android.mezzo.mvi.dto.DeviceType
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.mezzo.sharedCore.utils.Result
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class RemoveDeviceFromRoomGroupUseCase(
    private val backgroundDispatcher: CoroutineDispatcher,
    val wirelessRequester: IWirelessSocketRequester,
    val zwRequester: IZwaveSocketRequester,
    val deviceProvider: IDeviceProvider,
    val zwaveApi: IZWaveApiRequester,
) : ILoggable {
    suspend fun removeDevice(
        device: DeviceDto,
        isGroup: Boolean,
    ): Result<Unit> = try {
        // When the provider has no device for the id, the let block is skipped and the call still
        // returns Success.
        withContext(backgroundDispatcher) {
            when (device.deviceType) {
                DeviceType.Wireless -> deviceProvider.getTWRById(device.id)?.let { wr ->
                    if (isGroup) wr.groupId = 0 else wr.roomId = 0
                    // The hub is updated first, so if this call throws, neither the database nor
                    // the remote API is touched.
                    wirelessRequester.changeWirelessDevice(wr)
                    log("Wireless device updated on hub: ${wr.number}")
                    wr.updateDb()
                    log("Wireless device updated in local db: ${wr.number}")
                    // The remote result is only logged, so a failure here still ends in Success.
                    if (WirelessDeviceApiRequester.updateWirelessDeviceInfo(WirelessDeviceRequest(wr)).isFailed()) {
                        log("Failed to update wireless device on sphere: ${wr.number}")
                    } else {
                        log("Wireless device was updated on sphere: ${wr.number}")
                    }
                }
                DeviceType.ZWave -> deviceProvider.getZWaveById(device.id)?.let { zw ->
                    if (isGroup) zw.groupId = 0 else zw.roomId = 0
                    zwRequester.editZwaveDevice(zw)
                    zw.updateDb()
                    if (zwaveApi.updateDevice(zw.toZWaveUpdateRequest()).isFailed()) {
                        log("Failed to update zw device on sphere: ${zw.deviceNumber}")
                    } else {
                        log("Zw device was updated on sphere: ${zw.deviceNumber}")
                    }
                }
            }
        }
        Result.Success(Unit)
    } catch (e: Throwable) {
        // Cancellation is rethrown so the caller's coroutine stops instead of receiving a Failure.
        if (e is CancellationException) throw e
        Result.Failure(e)
    }

}
