/*
 * Exposes rooms and groups as flows of display DTOs and deletes a room or group safely. Each flow
 * re-maps the storage list on every emission. Deletion runs on the background dispatcher in a
 * fixed order. First the set is looked up and checked against scenes. Then every Z-Wave and
 * wireless device pointing at it is detached on the hub, in the local database and on the sphere.
 * Only after that is the set itself removed from the hub, local storage and the sphere.
 */
package com.fenletor.android.mezzo.mvi.useCase.roomGroup

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.api.request.WirelessDeviceRequest
import com.fenletor.android.mezzo.api.request.zwave.toZWaveUpdateRequest
import com.fenletor.android.mezzo.api.requester.requesters.WirelessDeviceApiRequester
import com.fenletor.android.mezzo.api.requester.requesters.interfaces.IZWaveApiRequester
import com.fenletor.android.mezzo.api.requester.room_and_group.IDeviceSetSocketRequester
import com.fenletor.android.mezzo.api.requester.scene.database.SceneDatabase
import com.fenletor.android.mezzo.api.requester.wireless.IWirelessSocketRequester
import com.fenletor.android.mezzo.api.requester.zwave.IZwaveSocketRequester
import com.fenletor.android.mezzo.devicesList.dao.IDeviceProvider
import com.fenletor.android.mezzo.feature.roomsGroups.GroupStorage
import com.fenletor.android.mezzo.feature.roomsGroups.RoomStorage
import com.fenletor.android.mezzo.model.DeviceSet
import com.fenletor.android.mezzo.model.Group
import com.fenletor.android.mezzo.model.Room
import com.fenletor.android.mezzo.model.devices.WirelessDevice
import com.fenletor.android.mezzo.model.devices.ZWaveDevice
import com.fenletor.android.mezzo.mvi.dto.RoomGroupDto
import com.fenletor.android.mezzo.mvi.dto.editDevice.RoomGroupInDeviceDto
import com.fenletor.android.mezzo.scenes.model.GroupActionModel
import com.fenletor.android.mezzo.scenes.model.GroupConditionModel
import com.fenletor.android.mezzo.scenes.model.RoomActionModel
import com.fenletor.android.mezzo.scenes.model.RoomConditionModel
import com.fenletor.android.mezzo.scenes.model.RoomGroupActionModel
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.mezzo.roomsAndGroups.data.dataSource.remote.GroupsApi
import com.fenletor.mezzo.roomsAndGroups.data.dataSource.remote.RoomsApi
import com.fenletor.mezzo.sharedAndroidUI.strings.StringProvider
import com.fenletor.mezzo.sharedCore.utils.Result
import com.fenletor.mezzo.sharedCore.utils.runWithContextAndCatch
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Depends only on injected storages, requesters and APIs, except wireless sphere updates, which go
 * through the static WirelessDeviceApiRequester.
 */
class RoomGroupListUseCase(
    private val backgroundDispatcher: CoroutineDispatcher,
    private val roomStorage: RoomStorage,
    private val groupStorage: GroupStorage,
    private val sceneDbInteractor: SceneDatabase,
    private val deviceProvider: IDeviceProvider,
    private val zwRequester: IZwaveSocketRequester,
    private val wirelessRequester: IWirelessSocketRequester,
    private val roomGroupRequester: IDeviceSetSocketRequester,
    private val stringProvider: StringProvider,
    private val roomsApi: RoomsApi,
    private val groupsApi: GroupsApi,
    private val zwaveApi: IZWaveApiRequester,
) : ILoggable {

    /**
     * A null list from storage becomes an empty list and null entries are dropped, so subscribers
     * always receive a non-null list of non-null DTOs.
     */
    suspend fun subscribeToRooms(): Flow<List<RoomGroupDto>> {
        return roomStorage.getRoomListFlow().map { list -> list.orEmpty().filterNotNull().map { it.toRoomGroupDto() } }
    }

    suspend fun subscribeToGroups(): Flow<List<RoomGroupDto>> {
        return groupStorage.getGroupListFlow().map { list -> list.orEmpty().filterNotNull().map { it.toRoomGroupDto() } }
    }

    /**
     * Marks the room whose number equals roomId with deviceName. For example, with roomId 5, the
     * room numbered 5 carries the device name and every other room carries null.
     */
    suspend fun subscribeToRoomsForDevices(
        roomId: Long,
        deviceName: String?
    ): Flow<List<RoomGroupInDeviceDto>> {
        return roomStorage.getRoomListFlow().map { list ->
            list.orEmpty().filterNotNull().map { it.toRoomGroupInDeviceDto(roomId, deviceName) }
        }
    }

    /**
     * Same as the rooms variant, but matches each group's number against groupId.
     */
    suspend fun subscribeToGroupsForDevices(
        groupId: Long,
        deviceName: String?
    ): Flow<List<RoomGroupInDeviceDto>> {
        return groupStorage.getGroupListFlow().map { list ->
            list.orEmpty().filterNotNull().map { it.toRoomGroupInDeviceDto(groupId, deviceName) }
        }
    }

    /**
     * Looks the set up by id but does everything after that by its number, which is what scenes
     * and devices reference. The scene check comes before any mutation, so a set still used by a
     * scene is left untouched. Each failure throws a localized message from stringProvider.
     */
    suspend fun deleteRoomGroup(
        id: Long,
        isGroup: Boolean,
    ): Result<Unit> {
        return runWithContextAndCatch(backgroundDispatcher) {
            val roomOrGroup = if (isGroup) {
                groupStorage.getGroupById(id)
            } else {
                roomStorage.getRoomById(id)
            } ?: throw Throwable(stringProvider.getString(R.string.unknown_error))
            // A scene reference aborts deletion with a set-specific warning rather than the
            // generic error.
            if (isUsedInScene(roomOrGroup.number, isGroup)) {
                log("${if (isGroup) "Group" else "Room"} with id $id is used in scene")
                val messageId = if (isGroup) {
                    R.string.safe_group_removing_warning_message
                } else {
                    R.string.safe_room_removing_warning_message
                }
                throw Throwable(stringProvider.getString(messageId))
            }
            // Devices are detached before the set is removed, so no device is left pointing at a
            // deleted number.
            deleteRoomGroupForDevices(id = roomOrGroup.number, isGroup = isGroup)
                .onFailure {
                    log(
                        message = "Failed to delete ${if (isGroup) "group" else "room"} for devices, id: $id",
                        throwable = it
                    )

                    throw Exception(stringProvider.getString(R.string.delete_error_message))
                }
            removeRoomGroup(roomOrGroup, isGroup)
                .onFailure {
                    log(
                        message = "Failed to delete ${if (isGroup) "group" else "room"} from hub, id: $id",
                        throwable = it
                    )
                    throw Exception(stringProvider.getString(R.string.delete_error_message))
                }
        }
    }

    /**
     * Walks every valid scene and returns on the first condition or action whose number equals
     * setNumber. The type checks keep a room number from matching a group reference and the
     * reverse. Invalid scenes are skipped, so they never block deletion. The comparison uses
     * setNumber.toInt() against the models' Int numbers.
     */
    fun isUsedInScene(setNumber: Long, isGroup: Boolean): Boolean {
        for (scene in sceneDbInteractor.getScenes()) {
            if (!scene.isValid) continue
            for (condition in scene.conditions) {
                if (isGroup && condition is GroupConditionModel && condition.number == setNumber.toInt()) {
                    return true
                }
                if (!isGroup && condition is RoomConditionModel && condition.number == setNumber.toInt()) {
                    return true
                }
            }
            for (action in scene.actions) {
                // Matches only actions that are GroupActionModel and also castable to
                // RoomGroupActionModel, since number is read from the latter.
                if (isGroup && action is GroupActionModel && (action as? RoomGroupActionModel)?.number == setNumber.toInt()) {
                    return true
                }
                if (!isGroup && action is RoomActionModel && action is RoomGroupActionModel &&
                    action.number == setNumber.toInt()
                ) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Fetches Z-Wave and TWR devices for the current hub and resets the matching roomId or groupId
     * to 0. Deleting room 3, for example, clears roomId 3 on every such device and leaves devices
     * with other rooms unchanged. Only changed devices are pushed.
     */
    private suspend fun deleteRoomGroupForDevices(
        id: Long,
        isGroup: Boolean
    ): Result<Unit> {
        return runWithContextAndCatch(backgroundDispatcher) {
            val zwDevices = deviceProvider.fetchZWaveForCurrentMezzo()
            zwDevices.forEach { device ->
                if (isGroup) {
                    if (device.groupId == id.toInt()) {
                        device.groupId = 0
                        updateZwDevice(device)
                    }
                } else {
                    if (device.roomId == id.toInt()) {
                        device.roomId = 0
                        updateZwDevice(device)
                    }
                }
            }
            // Wireless (TWR) devices get the same reset as Z-Wave devices, handled by
            // updateWirelessDevice.
            val twrDevices = deviceProvider.fetchTWRForCurrentMezzo()
            twrDevices.forEach { device ->
                if (isGroup) {
                    if (device.groupId == id.toInt()) {
                        device.groupId = 0
                        updateWirelessDevice(device)
                    }
                } else {
                    if (device.roomId == id.toInt()) {
                        device.roomId = 0
                        updateWirelessDevice(device)
                    }
                }
            }
        }
    }

    /**
     * Propagates an already-mutated device to the hub, then the local database, then the sphere. A
     * sphere failure is only logged and the method returns normally, so the caller's loop
     * continues with the next device.
     */
    private fun updateZwDevice(device: ZWaveDevice) {
        zwRequester.editZwaveDevice(device)
        log("Zw device's room/group was deleted form hub, deviceId: ${device.deviceNumber}")
        device.updateDb()
        log("Zw device was updated in local db, deviceId: ${device.deviceNumber}")
        if (zwaveApi.updateDevice(device.toZWaveUpdateRequest()).isFailed) {
            log("Failed to reset zw device room/group on sphere: ${device.deviceNumber}")
            return
        }
        log("Zw device room/group was updated on sphere: ${device.deviceNumber}")
    }

    /**
     * Mirrors updateZwDevice for wireless devices. The device is wrapped in a
     * WirelessDeviceRequest for the static sphere call, and a failure there is only logged.
     */
    private fun updateWirelessDevice(device: WirelessDevice) {
        wirelessRequester.changeWirelessDevice(device)
        log("Wireless device's room/group was deleted from hub, deviceId: ${device.number}")
        device.updateDb()
        log("Wireless device was updated in local db, deviceId: ${device.number}")
        if (WirelessDeviceApiRequester.updateWirelessDeviceInfo(WirelessDeviceRequest(device)).isFailed) {
            log("Failed to update wireless device on sphere, device number: ${device.number}")
            return
        }
        log("Wireless device was updated on sphere, device number: ${device.number}")
    }

    /**
     * Removes the set from the hub first, then deletes it locally, then from the sphere according
     * to isGroup. Sphere failures are logged inside the helpers.
     */
    private suspend fun removeRoomGroup(
        roomGroup: DeviceSet<*>,
        isGroup: Boolean
    ): Result<Unit> {
        return runWithContextAndCatch(backgroundDispatcher) {
            roomGroupRequester.deleteDeviceSet(roomGroup)
            roomGroup.delete()
            val number = roomGroup.number.toInt()
            if (isGroup) {
                deleteGroupFromSphere(number)
            } else {
                deleteRoomFromSphere(number)
            }
        }
    }

    /**
     * Logs the outcome of the sphere call either way and returns the Result to the caller.
     */
    private suspend fun deleteRoomFromSphere(number: Int): Result<Unit> {
        return runWithContextAndCatch(backgroundDispatcher) {
            roomsApi.deleteRoomFromSphere(number)
        }.onSuccess { log("Room was deleted from sphere, number: $number") }
            .onFailure { log("Failed to delete room from sphere, number: $number", throwable = it) }
    }

    private suspend fun deleteGroupFromSphere(number: Int): Result<Unit> {
        return runWithContextAndCatch(backgroundDispatcher) {
            groupsApi.deleteGroupFromSphere(number)
        }.onSuccess { log("Group was deleted from sphere, number: $number") }
            .onFailure { log("Failed to delete group from sphere, number: $number", throwable = it) }
    }

    /**
     * A null number never matches, so info stays null. The DTO carries the room's id, not its
     * number, even though matching uses the number.
     */
    private fun Room.toRoomGroupInDeviceDto(roomId: Long, deviceName: String?): RoomGroupInDeviceDto {
        val info = when (number) {
            null -> null
            roomId -> deviceName
            else -> null
        }
        return RoomGroupInDeviceDto(this.id, this.name, info)
    }

    /**
     * Group counterpart of the room mapping: info is deviceName only when number equals groupId.
     */
    private fun Group.toRoomGroupInDeviceDto(groupId: Long, deviceName: String?): RoomGroupInDeviceDto {
        val info = when (number) {
            null -> null
            groupId -> deviceName
            else -> null
        }
        return RoomGroupInDeviceDto(this.id, this.name, info)
    }

    /**
     * Keeps only id and name for list display.
     */
    private fun Room.toRoomGroupDto(): RoomGroupDto {
        return RoomGroupDto(this.id, this.name)
    }

    private fun Group.toRoomGroupDto(): RoomGroupDto {
        return RoomGroupDto(this.id, this.name)
    }
}
