/*
 * Turns the provider's Z-Wave and TWR device streams for the current mezzo into flows of DeviceDto
 * lists for one room or group. Each method filters every emitted list by roomId or groupId and
 * maps the matches with toDeviceDto. getDevicesForSet merges both sources, while the other methods
 * read one source each.
 */
package com.fenletor.android.mezzo.mvi.useCase.roomGroup

import com.fenletor.android.mezzo.devicesList.dao.IDeviceProvider
import com.fenletor.android.mezzo.mvi.dto.DeviceDto
import com.fenletor.android.mezzo.mvi.dto.toDeviceDto

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.transform

class GetDevicesForRoomGroupUseCase(private val deviceProvider: IDeviceProvider) {
    suspend fun getDevicesForSet(deviceSetId: Int, isGroup: Boolean): Flow<List<DeviceDto>> {
        // combine emits only once both flows have emitted, then re-filters the merged list
        // whenever either changes. Example: deviceSetId 3 with isGroup false keeps devices whose
        // roomId is 3.
        val result = deviceProvider.getZWaveForCurrentMezzo()
            .combine(deviceProvider.getTWRForCurrentMezzo()) { zWaveDevices, wirelessDevices ->
                (zWaveDevices + wirelessDevices).filter { device ->
                    if (isGroup) device.groupId == deviceSetId
                    else device.roomId == deviceSetId
                }.map { it.toDeviceDto() }
            }

        return result
    }

    suspend fun getTwrDevicesForRoom(roomNumber: Int) =
        deviceProvider.getTWRForCurrentMezzo().transform {
            // Emits one list per upstream list; it is empty when no device matches.
            emit(it.filter { w -> w.roomId == roomNumber }.map { w -> w.toDeviceDto() })
        }

    suspend fun getZWaveDevicesForRoom(roomNumber: Int) =
        deviceProvider.getZWaveForCurrentMezzo().transform {
            emit(it.filter { z -> z.roomId == roomNumber }.map { z -> z.toDeviceDto() })
        }

    suspend fun getTwrDevicesForGroup(groupNumber: Int) =
        deviceProvider.getTWRForCurrentMezzo().transform {
            emit(it.filter { w -> w.groupId == groupNumber }.map { w -> w.toDeviceDto() })
        }

    suspend fun getZWaveDevicesForGroup(groupNumber: Int) =
        deviceProvider.getZWaveForCurrentMezzo().transform {
            emit(it.filter { z -> z.groupId == groupNumber }.map { z -> z.toDeviceDto() })
        }
}
