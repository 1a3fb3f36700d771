/*
 * Queries sphere users whose mezzo_id matches the current hub.
 */
package com.fenletor.android.mezzo.scenes.model.storage

import com.fenletor.android.mezzo.api.model.SphereUser
import com.fenletor.android.mezzo.cupboard
import com.fenletor.android.mezzo.db.MezzoContentProvider
import com.fenletor.android.mezzo.utils.interfaces.HubProvider

class SphereUserStorageImpl(private val hubProvider: HubProvider) : SphereUserStorage {
    override suspend fun fetchAllForCurrentMezzo(): List<SphereUser> {
        // The hub id is written into the selection text, with -1 when no hub is set; no dispatcher
        // is switched, so the query runs in the caller's context.
        return cupboard.query(MezzoContentProvider.CONTENT_URI_SPHERE_USER, SphereUser::class.java)
                .withSelection("mezzo_id = ${hubProvider.hub?.id ?: -1L}")
                .list()
    }
}
