/*
 * Passes the single user carried by a GetMeResponse to the SyncByPatchProcessor base as a
 * one-element patch list. Stored rows are matched by userId, not by row id, and the URI and class
 * tell the base which table and type to use.
 */
package com.fenletor.android.mezzo.api.events.processors

import android.net.Uri
import com.fenletor.android.mezzo.api.events.processors.base.SyncByPatchProcessor
import com.fenletor.android.mezzo.api.model.SphereUser
import com.fenletor.android.mezzo.api.response.sphereUsers.GetMeResponse
import com.fenletor.android.mezzo.db.MezzoContentProvider

class SphereUserSyncProcessor : SyncByPatchProcessor<SphereUser, SphereUser, Long, GetMeResponse>() {
    override fun getId(entity: SphereUser): Long? = entity.id
    override fun getPatchList(response: GetMeResponse): MutableList<SphereUser> =
            mutableListOf(response.user)

    override fun getEntityUri(): Uri = MezzoContentProvider.CONTENT_URI_SPHERE_USER
    override fun getEntityClass(): Class<SphereUser> = SphereUser::class.java
    override fun compare(model: SphereUser, patch: SphereUser): Boolean =
            model.userId == patch.userId

    override fun buildModel(patch: SphereUser): SphereUser = patch
    /**
     * Returns the incoming patch unchanged, so no field of the stored model is merged in and the
     * server copy wins.
     */
    override fun patchModel(model: SphereUser, patch: SphereUser): SphereUser = patch
    override fun useHardMerge(): Boolean = false
}
