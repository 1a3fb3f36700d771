/*
 * Saves or updates a room or group by first sending it to the hub through the socket requester,
 * then writing it to the local database, then, when the hub is activated, registering it on the
 * sphere through the rooms or groups API. Both public methods run this sequence on the background
 * dispatcher and turn any thrown error, including CommandFailedException from a failed hub
 * response, into Result.Failure, while cancellation is rethrown. saveOnSphere is shared by both
 * paths and picks the API from the set's concrete type.
 */
package com.fenletor.android.mezzo.mvi.useCase.roomGroup

import com.fenletor.android.mezzo.api.exception.CommandFailedException
import com.fenletor.android.mezzo.api.requester.room_and_group.IDeviceSetSocketRequester
import com.fenletor.android.mezzo.api.response.HubSimpleModelResponse
import com.fenletor.android.mezzo.model.DeviceSet
import com.fenletor.android.mezzo.model.Group
import com.fenletor.android.mezzo.model.Room
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.android.mezzo.utils.interfaces.HubProvider
import com.fenletor.mezzo.roomsAndGroups.data.dataSource.remote.GroupsApi
import com.fenletor.mezzo.roomsAndGroups.data.dataSource.remote.RoomsApi
import com.fenletor.mezzo.sharedCore.utils.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

class SaveRoomGroupUseCase(
    private val backgroundDispatcher: CoroutineDispatcher,
    private val roomGroupRequester: IDeviceSetSocketRequester,
    private val hubProvider: HubProvider,
    private val roomsApi: RoomsApi,
    private val groupsApi: GroupsApi
) : ILoggable {
    suspend fun saveRoomGroup(roomGroup: DeviceSet<*>): Result<Unit> = try {
        withContext(backgroundDispatcher) {
            val response: HubSimpleModelResponse = roomGroupRequester.createDeviceSet(roomGroup)
            // A failed hub response is logged; nothing is stored locally and the call returns
            // Failure.
            if (response.isFailed) {
                log(
                    "Failed to create device set on hub",
                    response.errorMessage
                )
                throw CommandFailedException(response)
            } else {
                // The hub-assigned id (Int, widened to Long) and the current hub's id are set
                // before updateDb so the stored record carries them; if requireHub throws, the
                // number is already changed but nothing is stored, and Failure is returned.
                roomGroup.number = response.hubSimpleModel.id.toLong()
                roomGroup.mezzoId = hubProvider.requireHub().id
                roomGroup.updateDb()
                if (hubProvider.isHubActivated) {
                    // Runs only after the local save, so a sphere failure still yields Failure
                    // although the hub and database already hold the set; nothing is rolled back.
                    saveOnSphere(roomGroup, response.hubSimpleModel.id)
                }
            }
        }
        Result.Success(Unit)
    } catch (e: Throwable) {
        // Cancellation must propagate to the caller's coroutine
        if (e is CancellationException) throw e
        Result.Failure(e)
    }

    /**
     * Unlike saveRoomGroup, number and mezzoId are left unchanged; the id in the hub response is
     * used only for the sphere call.
     */
    suspend fun updateRoomGroup(roomGroup: DeviceSet<*>): Result<Unit> = try {
        withContext(backgroundDispatcher) {
            val response: HubSimpleModelResponse = roomGroupRequester.updateDeviceSet(roomGroup)
            if (response.isFailed) {
                log(
                    "Failed to update device set on hub",
                    response.errorMessage
                )
                throw CommandFailedException(response)
            } else {
                roomGroup.updateDb()
                if (hubProvider.isHubActivated) {
                    saveOnSphere(roomGroup, response.hubSimpleModel.id)
                }
            }
        }
        Result.Success(Unit)
    } catch (e: Throwable) {
        // Cancellation must propagate to the caller's coroutine
        if (e is CancellationException) throw e
        Result.Failure(e)
    }

    /**
     * Only Group and Room are handled; any other DeviceSet subtype throws
     * IllegalArgumentException, which the callers return as Failure after the hub and database
     * writes have already happened.
     */
    private suspend fun saveOnSphere(roomGroup: DeviceSet<*>, number: Int) {
        when (roomGroup) {
            is Group -> {
                groupsApi.putGroupOnSphere(roomGroup.name, number)
            }
            is Room -> {
                roomsApi.putRoomOnSphere(roomGroup.name, number)
            }
            else -> throw IllegalArgumentException("Wrong data type: ${roomGroup.javaClass}")
        }
    }
}
