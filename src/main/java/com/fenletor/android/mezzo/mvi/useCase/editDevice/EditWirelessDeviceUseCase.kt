/*
 * Loads the wireless device record chosen by deviceModelId at construction and turns its stored
 * room and group numbers into Room and Group values. It also writes edits back to local storage
 * and to the device through the socket requester, and sends delete requests. Each method passes
 * its body to runWithContextAndCatch with the injected dispatcher and returns a Result.
 */
package com.fenletor.android.mezzo.mvi.useCase.editDevice

import com.fenletor.android.mezzo.api.events.EventProcessing
import com.fenletor.android.mezzo.api.requester.wireless.IWirelessSocketRequester
import com.fenletor.android.mezzo.devicesInfo.twrInfo.dao.ITwrProvider
import com.fenletor.android.mezzo.feature.roomsGroups.GroupStorage
import com.fenletor.android.mezzo.feature.roomsGroups.RoomStorage
import com.fenletor.mezzo.sharedCore.utils.Result
import com.fenletor.mezzo.sharedCore.utils.runWithContextAndCatch
import kotlinx.coroutines.CoroutineDispatcher

class EditWirelessDeviceUseCase(
    private val dispatcher: CoroutineDispatcher,
    private val deviceModelId: Long,
    private val wirelessStorage: ITwrProvider,
    private val roomStorage: RoomStorage,
    private val groupStorage: GroupStorage,
    private val socketRequester: IWirelessSocketRequester
) {

    /**
     * Always reads the record for the constructor's deviceModelId. A missing record raises
     * IllegalStateException inside the wrapper. Room and group are looked up by their stored
     * numbers, so a number with no match gives a null room or group.
     */
    suspend fun fetchDevice(): Result<Wireless> = runWithContextAndCatch(dispatcher){
        val dbModel = wirelessStorage.getWireless(deviceModelId)
            ?: throw IllegalStateException("Wireless device with id:$deviceModelId was not found")
        val room = roomStorage.getRoomByNumber(dbModel.roomId.toLong())?.let { Room(it) }
        val group = groupStorage.getGroupByNumber(dbModel.groupId.toLong())?.let { Group(it) }
        return@runWithContextAndCatch Wireless(
            dbModel.id,
            dbModel.deviceNumber.toInt(),
            dbModel.name.trim(),
            dbModel.icon,
            room,
            group,
            dbModel.wirelessType,
            dbModel.isTakeOnBoard,
            dbModel.option,
            dbModel.isDetector,
            dbModel.isTypeChangeable,
            dbModel.sirenOption
        )
    }

    /**
     * Looks up by model id, while fetchDevice looks up by number. Gives null when no room has that
     * id.
     */
    suspend fun fetchRoom(modelId: Long): Result<Room?> = runWithContextAndCatch(dispatcher){
        return@runWithContextAndCatch roomStorage.getRoomById(modelId)?.let { Room(it) }
    }

    suspend fun fetchGroup(modelId: Long): Result<Group?> = runWithContextAndCatch(dispatcher){
        return@runWithContextAndCatch groupStorage.getGroupById(modelId)?.let { Group(it) }
    }

    /**
     * Reloads the stored record by device.modelId and copies the edited fields onto it, so stored
     * fields that Wireless does not carry keep their values.
     */
    suspend fun updateDevice(device: Wireless): Result<Unit> = runWithContextAndCatch(dispatcher) {
        val wirelessDbModel = wirelessStorage.getWireless(device.modelId)
            ?: throw IllegalStateException("Wireless device with id:${device.modelId} was not found")
        wirelessDbModel.name = device.name
        wirelessDbModel.iconCode = device.icon.code
        // A missing room or room number is stored as 0. For example, a room with roomNumber 5 is
        // stored as 5.
        wirelessDbModel.roomId = device.room?.roomNumber?.toInt() ?: 0
        wirelessDbModel.groupId = device.group?.groupNumber?.toInt() ?: 0
        wirelessDbModel.option = device.mode
        wirelessDbModel.wirelessType = device.type
        wirelessDbModel.isDetector = device.isDetector
        wirelessDbModel.isTypeChangeable = device.isTypeChangeable
        wirelessDbModel.sirenOption = device.sirenOption
        // The local save comes before the change request, so the stored record already holds the
        // edit when the device is contacted.
        wirelessStorage.saveTwr(wirelessDbModel)
        EventProcessing.processResponse(socketRequester.changeWirelessDevice(wirelessDbModel))
        return@runWithContextAndCatch Unit
    }

    /**
     * Only sends a removal request by device number. No local record is deleted here.
     */
    suspend fun deleteDevice(deviceNumber: Long): Result<Unit> = runWithContextAndCatch(dispatcher){
        EventProcessing.processResponse(socketRequester.removeWirelessDevice(deviceNumber))
        return@runWithContextAndCatch Unit
    }
}
