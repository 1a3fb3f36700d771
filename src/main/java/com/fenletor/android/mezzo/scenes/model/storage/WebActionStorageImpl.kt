/*
 * Queries web actions for the current hub on a supplied background dispatcher.
 */
package com.fenletor.android.mezzo.scenes.model.storage

import com.fenletor.android.mezzo.cupboard
import com.fenletor.android.mezzo.db.MezzoContentProvider
import com.fenletor.android.mezzo.model.WebAction
import com.fenletor.android.mezzo.utils.interfaces.HubProvider

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class WebActionStorageImpl(private val backgroundDispatcher: CoroutineDispatcher,
                           private val hubProvider: HubProvider) : WebActionStorage {

    /**
     * Returns -1 when no hub is set, so the query still runs with that id.
     */
    private fun getCurrentMezzoId(): Long {
        return hubProvider.hub?.id ?: -1
    }

    /**
     * withContext moves the blocking query onto backgroundDispatcher and resumes the caller with
     * the list; the hub id is read inside, at call time.
     */
    override suspend fun fetchAllForCurrentMezzo(): List<WebAction> = withContext(backgroundDispatcher) {
        cupboard
                .query(MezzoContentProvider.CONTENT_URI_WEB_ACTION, WebAction::class.java)
                .withSelection("mezzo_id = ?",
                        getCurrentMezzoId().toString())
                .list()
    }
}
