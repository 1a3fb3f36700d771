/*
 * Reads the group rows of the active hub from the content provider through cupboard. Every query
 * filters on the mezzo_id column, taken from the hub provider. One-shot lookups run inside
 * withContext on the background dispatcher. The list flow hands that dispatcher to
 * DatabaseObserver instead.
 */
package com.fenletor.android.mezzo.feature.roomsGroups

import com.fenletor.android.mezzo.cupboard
import com.fenletor.android.mezzo.db.MezzoContentProvider
import com.fenletor.android.mezzo.model.Group
import com.fenletor.android.mezzo.utils.database.DatabaseObserver
import com.fenletor.android.mezzo.utils.interfaces.HubProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

class GroupStorageImpl(
    private val backgroundDispatcher: CoroutineDispatcher,
    private val hubProvider: HubProvider
) : GroupStorage {

    /**
     * This is a getter, so it asks the hub provider again on every use, and each query targets the
     * hub current at that moment.
     */
    private val currentMezzoId: Long get() = hubProvider.requireHub().id

    /**
     * Returns every group row of the current hub, in the order the provider returns them.
     */
    override suspend fun fetchAllForCurrentMezzo(): List<Group> =
        withContext(backgroundDispatcher) {
            cupboard
                .query(MezzoContentProvider.CONTENT_URI_GROUPS, Group::class.java)
                .withSelection("mezzo_id = ?", currentMezzoId.toString())
                .list()
        }

    /**
     * The selection argument is fixed when the flow is created, so it keeps observing the original
     * hub even if the active hub later changes.
     */
    override suspend fun getGroupListFlow() = DatabaseObserver.observeEntity<Group>(
        Group::class.java,
        MezzoContentProvider.CONTENT_URI_GROUPS,
        selection = "mezzo_id = ?",
        selectionArgs = arrayOf(currentMezzoId.toString()),
        dispatcher = backgroundDispatcher
    )

    /**
     * The id is matched together with the hub id, so a group belonging to another hub returns
     * null.
     */
    override suspend fun getGroupById(id: Long): Group? =
        withContext(backgroundDispatcher) {
            cupboard
                .query(MezzoContentProvider.CONTENT_URI_GROUPS, Group::class.java)
                .withSelection("mezzo_id = ? AND _id = ?", currentMezzoId.toString(), id.toString())
                .get()
        }

    /**
     * The number is matched only within the current hub, and the first row found is returned, or
     * null if there is none.
     */
    override suspend fun getGroupByNumber(number: Long): Group? =
        withContext(backgroundDispatcher) {
            cupboard
                .query(MezzoContentProvider.CONTENT_URI_GROUPS, Group::class.java)
                .withSelection("mezzo_id = ? AND number = ?", currentMezzoId.toString(), number.toString())
                .get()
        }
}
