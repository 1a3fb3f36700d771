/*
 * Syncs the current hub's stored phone users with the user list in a hub response through the
 * SyncByPatchProcessor hooks. Stored and incoming users are paired by their idOnHub.
 */
package com.fenletor.android.mezzo.api.events.processors

import com.fenletor.android.mezzo.api.events.processors.base.SyncByPatchProcessor
import com.fenletor.android.mezzo.api.response.HubUserListResponse
import com.fenletor.android.mezzo.db.MezzoContentProvider
import com.fenletor.android.mezzo.model.devices.HubUser
import com.fenletor.android.mezzo.utils.HubManager

class HubUsersSyncProcessor : SyncByPatchProcessor<HubUser, HubUser, Long, HubUserListResponse>() {

    override fun getId(entity: HubUser) = entity.id

    override fun getEntityUri() = MezzoContentProvider.CONTENT_URI_PHONES

    override fun getEntityClass() = HubUser::class.java

    override fun getPatchList(response: HubUserListResponse) = response.hubUsers

    override fun compare(model: HubUser, patch: HubUser) = model.idOnHub == patch.idOnHub

    override fun buildModel(patch: HubUser): HubUser {
        // The hub name "Sphere" is stored as "System", and any other name is kept. A missing name
        // stops creation with a RuntimeException, and so does a missing idOnHub on the next line.
        val prefName = if (patch.prefName == "Sphere") "System" else patch.prefName ?: throw RuntimeException("Cannot create a Phone without 'prefName' property")
        val number = patch.idOnHub ?: throw RuntimeException("Cannot create a Phone without 'idOnHub' property")
        return HubUser(number, prefName, patch.pin, patch.role)
    }

    override fun patchModel(model: HubUser, patch: HubUser): HubUser {
        // This is the same renaming as in buildModel, but here a null name is copied onto the
        // stored user instead of being rejected.
        val prefName = if (patch.prefName == "Sphere") "System" else patch.prefName
        return model.apply {
            idOnHub = patch.idOnHub
            this.prefName = prefName
            pin = patch.pin
            role = patch.role
        }
    }

    /**
     * Every stored user of the current hub takes part in the sync, with no further filter.
     */
    override fun getWhere() = "mezzo_id = ${HubManager.requireHub().id}"
}
