/*
 * Reads Room rows from the app's content provider through the cupboard query builder, always
 * filtered to the hub that hubProvider reports as current. One-shot lookups switch to
 * backgroundDispatcher and return a list or a single nullable row, while getRoomListFlow hands
 * back a flow from DatabaseObserver that re-emits the filtered list.
 */
package com.fenletor.android.mezzo.feature.roomsGroups

import com.fenletor.android.mezzo.cupboard
import com.fenletor.android.mezzo.db.MezzoContentProvider
import com.fenletor.android.mezzo.model.Room
import com.fenletor.android.mezzo.utils.database.DatabaseObserver
import com.fenletor.android.mezzo.utils.interfaces.HubProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

class RoomStorageImpl(
    private val backgroundDispatcher: CoroutineDispatcher,
    private val hubProvider: HubProvider,
) : RoomStorage {

    /**
     * This is a getter, not a stored value, so the hub id is read again on every access and each
     * query uses whichever hub is current at call time.
     */
    private val currentMezzoId: Long get() = hubProvider.requireHub().id

    override suspend fun fetchAllForCurrentMezzo(): List<Room> = withContext(backgroundDispatcher) {
        cupboard
            .query(MezzoContentProvider.CONTENT_URI_ROOMS, Room::class.java)
            .withSelection("mezzo_id = ?", "$currentMezzoId")
            .list()
    }

    override suspend fun getRoomListFlow(): Flow<List<Room>> {
        // The id is turned into selectionArgs once, when this method runs, so the returned flow
        // keeps filtering by that hub even if the current hub changes later.
        return DatabaseObserver.observeEntity(
            Room::class.java,
            uri = MezzoContentProvider.CONTENT_URI_ROOMS,
            selection = "mezzo_id = ?",
            selectionArgs = arrayOf(currentMezzoId.toString()),
            dispatcher = backgroundDispatcher,
        )
    }

    /**
     * Both placeholders get string arguments, and get() yields the first matching row or null when
     * none match.
     */
    override suspend fun getRoomById(id: Long): Room? = withContext(backgroundDispatcher) {
        cupboard
            .query(MezzoContentProvider.CONTENT_URI_ROOMS, Room::class.java)
            .withSelection("mezzo_id = ? AND _id = ?", "$currentMezzoId", "$id")
            .get()
    }

    /**
     * Matches on the room's number column instead of _id, still limited to the current hub.
     */
    override suspend fun getRoomByNumber(number: Long): Room? = withContext(backgroundDispatcher) {
        cupboard
            .query(MezzoContentProvider.CONTENT_URI_ROOMS, Room::class.java)
            .withSelection("mezzo_id = ? AND number = ?", "$currentMezzoId", "$number")
            .get()
    }
}
