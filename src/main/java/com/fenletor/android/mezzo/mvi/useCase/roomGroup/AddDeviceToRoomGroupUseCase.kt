/*
 * Lists devices that have no room or group yet, and assigns a chosen device to one.
 * getDevicesToAdd merges the ZWave and wireless flows from the provider. addDeviceToRoom and
 * addDeviceToGroup look the device up by its DTO type, set the id and call updateDevice on
 * backgroundDispatcher. Anything thrown there goes to runWithContextAndCatch, which builds the
 * returned Result. updateDevice sends the edit over the socket requester, saves it locally, then
 * calls the remote API.
 */
package com.fenletor.android.mezzo.mvi.useCase.roomGroup

import com.fenletor.android.mezzo.api.request.WirelessDeviceRequest
import com.fenletor.android.mezzo.api.request.zwave.toZWaveUpdateRequest
import com.fenletor.android.mezzo.api.requester.requesters.WirelessDeviceApiRequester
import com.fenletor.android.mezzo.api.requester.requesters.interfaces.IZWaveApiRequester
import com.fenletor.android.mezzo.api.requester.wireless.IWirelessSocketRequester
import com.fenletor.android.mezzo.api.requester.zwave.IZwaveSocketRequester
import com.fenletor.android.mezzo.devicesList.dao.IDeviceProvider
import com.fenletor.android.mezzo.model.devices.Device
import com.fenletor.android.mezzo.model.devices.WirelessDevice
import com.fenletor.android.mezzo.model.devices.ZWaveDevice
import com.fenletor.android.mezzo.mvi.dto.DeviceDto
import com.fenletor.android.mezzo.mvi.dto.DeviceType
import com.fenletor.android.mezzo.mvi.dto.toDeviceDto
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.mezzo.sharedCore.utils.Result
import com.fenletor.mezzo.sharedCore.utils.runWithContextAndCatch
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

class AddDeviceToRoomGroupUseCase(
    private val deviceProvider: IDeviceProvider,
    private val backgroundDispatcher: CoroutineDispatcher,
    private val wirelessRequester: IWirelessSocketRequester,
    private val zwRequester: IZwaveSocketRequester,
    private val zwaveApi: IZWaveApiRequester
) : ILoggable {

    /**
     * combine emits again whenever either source flow emits, pairing the latest ZWave list with
     * the latest wireless list, so the filtered result is rebuilt on every change.
     */
    suspend fun getDevicesToAdd(isGroup: Boolean): Flow<List<DeviceDto>> = deviceProvider.run {
        getZWaveForCurrentMezzo()
            .combine(getTWRForCurrentMezzo()) { zwDevices, twrDevices -> zwDevices + twrDevices }
            .map { devices ->
                devices.filter {
                    // An id of 0 counts as unassigned. For example, a device with roomId 3 and
                    // groupId 0 is offered only when isGroup is true.
                    if (isGroup) {
                        it.groupId == 0
                    } else it.roomId == 0
                }.map { it.toDeviceDto() }
            }
    }

    suspend fun addDeviceToRoom(deviceDto: DeviceDto, roomNumber: Long): Result<Unit> =
        runWithContextAndCatch(backgroundDispatcher) {
            // The DTO's type picks which provider lookup to use. A null from either lookup throws
            // before any field is changed or sent.
            val device = when (deviceDto.deviceType) {
                DeviceType.ZWave -> deviceProvider.getZWaveById(deviceDto.id)
                DeviceType.Wireless -> deviceProvider.getTWRById(deviceDto.id)
            } ?: throw Throwable("Device not found")
            // Only roomId is changed; groupId keeps its current value. The Long is narrowed with
            // toInt because the field is an Int.
            device.roomId = roomNumber.toInt()
            updateDevice(device)
        }

    suspend fun addDeviceToGroup(deviceDto: DeviceDto, groupNumber: Long): Result<Unit> =
        runWithContextAndCatch(backgroundDispatcher) {
            val device = when (deviceDto.deviceType) {
                DeviceType.ZWave -> deviceProvider.getZWaveById(deviceDto.id)
                DeviceType.Wireless -> deviceProvider.getTWRById(deviceDto.id)
            } ?: throw Throwable("Device not found")
            // Mirrors addDeviceToRoom, but only groupId is changed and roomId is left as it was.
            device.groupId = groupNumber.toInt()
            updateDevice(device)
        }

    /**
     * Steps run in a fixed order: socket edit, local save, then the remote update. A failed remote
     * update cannot undo the first two.
     */
    private fun updateDevice(device: Device<*>) {
        when (device) {
            is ZWaveDevice -> {
                zwRequester.editZwaveDevice(device)
                device.updateDb()
                // A failed remote update is only logged and then returns normally, so the caller's
                // Result does not reflect it.
                if (zwaveApi.updateDevice(device.toZWaveUpdateRequest()).isFailed()) {
                    log("Failed to update zw device on sphere: ${device.deviceNumber}")
                    return
                }
                log("Zw device was updated on sphere: ${device.deviceNumber}")
            }
            is WirelessDevice -> {
                wirelessRequester.changeWirelessDevice(device)
                device.updateDb()
                if (WirelessDeviceApiRequester.updateWirelessDeviceInfo(
                        WirelessDeviceRequest(
                            device
                        )
                    ).isFailed()
                ) {
                    log("Failed to update wireless device on sphere: ${device.number}")
                    return
                }
                log("Wireless device was updated on sphere: ${device.number}")
            }
            else -> {
                // Any Device that is neither ZWaveDevice nor WirelessDevice is rejected, and the
                // throw reaches the caller's Result.
                throw Throwable("Wrong device type")
            }
        }
    }
}
