/*
 * Syncs the current hub's rooms or groups with a server list through SyncByPatchProcessor. The
 * server objects serve both as patches and as new rows.
 */
package com.fenletor.android.mezzo.api.events.processors

import android.net.Uri
import com.fenletor.android.mezzo.api.events.processors.base.SyncByPatchProcessor
import com.fenletor.android.mezzo.api.response.HubSimpleModelListResponse
import com.fenletor.android.mezzo.db.MezzoContentProvider
import com.fenletor.android.mezzo.model.DeviceSet
import com.fenletor.android.mezzo.model.Group
import com.fenletor.android.mezzo.model.Room
import com.fenletor.android.mezzo.utils.HubManager

class DeviceSetListSyncProcessor<T: DeviceSet<T>>(private val tClass: Class<T>): SyncByPatchProcessor<T, T, Long, HubSimpleModelListResponse<T>>() {

    override fun getId(entity: T): Long? = entity.id

    override fun getPatchList(response: HubSimpleModelListResponse<T>): MutableList<T> {
        return response.hubSimpleModelList
    }

    /**
     * Only the name is copied onto an existing row, and other fields keep their stored values.
     */
    override fun patchModel(model: T, patch: T): T {
        model.name = patch.name
        return model
    }

    /**
     * Compares against the exact class object, so subclasses of Room or Group fall into the
     * exception branch.
     */
    override fun getEntityUri(): Uri {
        return when (tClass) {
            Room::class.java -> MezzoContentProvider.CONTENT_URI_ROOMS
            Group::class.java -> MezzoContentProvider.CONTENT_URI_GROUPS
            else -> throw IllegalStateException("Can't identify class $tClass")
        }
    }

    override fun getEntityClass(): Class<T> = tClass

    /**
     * Rows pair with server objects by number.
     */
    override fun compare(model: T, patch: T): Boolean {
       return model.number == patch.number
    }

    override fun getWhere(): String? {
        return "mezzo_id = ${HubManager.requireHub().id.toLong()}"
    }

    /**
     * The server object is stored as it is, without copying.
     */
    override fun buildModel(patch: T): T {
        return patch
    }
}
