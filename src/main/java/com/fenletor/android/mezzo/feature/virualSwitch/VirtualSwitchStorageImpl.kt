/*
 * Reads the virtual switch rows whose mezzo_id is the current hub's id, through a cupboard query
 * on the content provider, on the injected background dispatcher.
 */
package com.fenletor.android.mezzo.feature.virualSwitch

import com.fenletor.android.mezzo.cupboard
import com.fenletor.android.mezzo.db.MezzoContentProvider
import com.fenletor.android.mezzo.model.VirtualSwitch
import com.fenletor.android.mezzo.utils.HubManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class VirtualSwitchStorageImpl(
    private val backgroundDispatcher: CoroutineDispatcher,
) : VirtualSwitchStorage {

    /**
     * The id is read again on every query, so results follow whichever hub is current at the time.
     */
    private val currentMezzoId: Long get() = HubManager.requireHub().id

    override suspend fun fetchAllForCurrentMezzo(): List<VirtualSwitch> = withContext(backgroundDispatcher) {
        // The hub id is bound as a string argument to the mezzo_id placeholder.
        cupboard
            .query(MezzoContentProvider.CONTENT_URI_VIRTUAL_SWITCH, VirtualSwitch::class.java)
            .withSelection("mezzo_id = ?", "$currentMezzoId")
            .list()
    }
}
