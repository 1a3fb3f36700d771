/*
 * Loads every Timer row for the current hub from the content provider on backgroundDispatcher. It
 * uses the same cupboard query pattern as the room storage.
 */
package com.fenletor.android.mezzo.feature.timers.storage

import com.fenletor.android.mezzo.cupboard
import com.fenletor.android.mezzo.db.MezzoContentProvider
import com.fenletor.android.mezzo.model.Timer
import com.fenletor.android.mezzo.utils.HubManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class TimerStorageImpl(
    private val backgroundDispatcher: CoroutineDispatcher,
) : TimerStorage {

    /**
     * The hub comes from the HubManager object rather than an injected provider, and it is re-read
     * on each access.
     */
    private val currentMezzoId: Long get() = HubManager.requireHub().id

    override suspend fun fetchAllForCurrentMezzo(): List<Timer> = withContext(backgroundDispatcher) {
        cupboard
            .query(MezzoContentProvider.CONTENT_URI_TIMERS, Timer::class.java)
            .withSelection("mezzo_id = ?", "$currentMezzoId")
            .list()
    }
}
