/*
 * Syncs the current hub's stored groups with one group record from a hub response by filling in
 * the SyncByPatchProcessor hooks. A stored group matches the record when its number equals the
 * record's id. A match takes the record's name; otherwise a new group is built and tied to the
 * current hub.
 */
package com.fenletor.android.mezzo.api.events.processors

import com.fenletor.android.mezzo.api.events.processors.base.SyncByPatchProcessor
import com.fenletor.android.mezzo.api.response.HubSimpleModelResponse
import com.fenletor.android.mezzo.db.MezzoContentProvider
import com.fenletor.android.mezzo.model.Group
import com.fenletor.android.mezzo.utils.HubManager
import com.fenletor.mezzo_core.model.RoomGroupBase

class GroupSyncByPatchProcessor(private val number: Long) : SyncByPatchProcessor<Group, RoomGroupBase, Long, HubSimpleModelResponse>() {

    override fun getId(entity: Group): Long? = entity.id

    override fun getEntityUri() = MezzoContentProvider.CONTENT_URI_GROUPS

    override fun getEntityClass() = Group::class.java

    override fun getPatchList(response: HubSimpleModelResponse) = mutableListOf(response.hubSimpleModel)

    override fun compare(model: Group, patch: RoomGroupBase) = model.number == patch.id.toLong()

    override fun buildModel(patch: RoomGroupBase) =
            Group(patch.id.toLong(), patch.name).apply {
                mezzoId = HubManager.requireHub().id
            }

    override fun patchModel(model: Group, patch: RoomGroupBase) = model.apply {
        name = patch.name
    }

    /**
     * Limits the rows taking part to the number given at construction and the current hub. For
     * number 5 and hub id 12, the clause reads "number = 5 AND mezzo_id = 12".
     */
    override fun getWhere() = "number = $number AND mezzo_id = ${HubManager.requireHub().id}"

}
