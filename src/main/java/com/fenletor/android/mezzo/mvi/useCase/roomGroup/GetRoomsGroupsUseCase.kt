/*
 * Looks up a room or a group from storage and wraps it in a Result. Both methods pick the group or
 * room storage by isGroup, one by model id and one by number. A missing entry becomes a Failure,
 * while cancellation is rethrown so it is not reported as a Failure.
 */
package com.fenletor.android.mezzo.mvi.useCase.roomGroup

import com.fenletor.android.mezzo.feature.roomsGroups.GroupStorage
import com.fenletor.android.mezzo.feature.roomsGroups.RoomStorage
import com.fenletor.android.mezzo.model.DeviceSet
import com.fenletor.mezzo.sharedCore.utils.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

class GetRoomsGroupsUseCase(
    private val roomStorage: RoomStorage,
    private val groupStorage: GroupStorage,
    private val backgroundDispatcher: CoroutineDispatcher
) {
    suspend fun getRoomGroupByModelId(modelId: Long, isGroup: Boolean): Result<DeviceSet<*>> {
        return try{
            // Only this lookup by id is moved onto backgroundDispatcher.
            val deviceSet = withContext(backgroundDispatcher){ if (isGroup) groupStorage.getGroupById(modelId) else roomStorage.getRoomById(modelId)}
            // A null lookup throws NullPointerException at !!, which the catch below turns into
            // Result.Failure.
            Result.Success(deviceSet!!)
        } catch (ex: Throwable) {
            // CancellationException is rethrown so that cancelling the caller's coroutine still
            // propagates. Every other Throwable becomes a Failure.
            when (ex) {
                is CancellationException -> throw ex
                else -> Result.Failure(ex)
            }
        }
    }

    suspend fun getRoomGroupByNumber(number: Long, isGroup: Boolean): Result<DeviceSet<*>>{
        return try{
            // This lookup has no withContext, so the storage call runs on the caller's dispatcher.
            val deviceSet = if (isGroup) groupStorage.getGroupByNumber(number) else roomStorage.getRoomByNumber(number)
            Result.Success(deviceSet!!)
        } catch (ex: Throwable) {
            when (ex) {
                is CancellationException -> throw ex
                else -> Result.Failure(ex)
            }
        }
    }
}
