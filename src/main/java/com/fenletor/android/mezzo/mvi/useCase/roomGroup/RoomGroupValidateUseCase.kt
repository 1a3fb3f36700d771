/*
 * Checks a room or group before it is saved. Its name must not clash with another stored entry of
 * the same kind, and a new entry is refused once 30 exist. Each broken rule throws an Exception
 * with a localized message, which is returned as a Failure.
 */
package com.fenletor.android.mezzo.mvi.useCase.roomGroup

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.feature.roomsGroups.GroupStorage
import com.fenletor.android.mezzo.feature.roomsGroups.RoomStorage
import com.fenletor.android.mezzo.model.DeviceSet
import com.fenletor.android.mezzo.model.Group
import com.fenletor.mezzo.sharedAndroidUI.strings.StringProvider
import com.fenletor.mezzo.sharedCore.utils.Result
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class RoomGroupValidateUseCase(
    private val backgroundDispatcher: CoroutineDispatcher,
    val roomStorage: RoomStorage,
    val groupStorage: GroupStorage,
    val stringProvider: StringProvider,
) {

    suspend fun isRoomGroupValid(roomGroup: DeviceSet<*>): Result<Unit> = try {
        withContext(backgroundDispatcher) {
            // A Group is checked only against stored groups, and anything else against stored
            // rooms with null entries dropped.
            val list = when (roomGroup) {
                is Group -> groupStorage.fetchAllForCurrentMezzo()
                else -> roomStorage.fetchAllForCurrentMezzo().filterNotNull()
            }

            // Exact, case-sensitive match against every other stored entry of the same kind.
            val listWithSameName = list.firstOrNull { it.name == roomGroup.name && it.number != roomGroup.number }

            // Excluding the entry's own number lets it keep its name when edited, so saving room 5
            // as "Kitchen" fails only if some other room already has that name.
            if (listWithSameName != null) {
                with(stringProvider.getString(R.string.room_group_repeat_error)) {
                    throw Exception(this)
                }
            }

            // Once 30 entries exist, only already stored ones may pass
            if (list.size >= 30 && !list.map { it.number }.contains(roomGroup.number)) {
                // With 30 stored entries, a new number fails here, while editing one of those 30
                // passes.
                with(stringProvider.getString(R.string.room_group_db_count_error)) {
                    throw Exception(this)
                }
            }
        }
        Result.Success(Unit)
    } catch (e: Throwable) {
        if (e is CancellationException) throw e
        Result.Failure(e)
    }
}
