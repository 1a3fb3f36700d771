package com.fenletor.android.mezzo.api.events.processors

import com.fenletor.android.mezzo.api.events.processors.base.SyncByPatchProcessor
import com.fenletor.android.mezzo.api.response.HubSimpleModelResponse
import com.fenletor.android.mezzo.db.MezzoContentProvider
import com.fenletor.android.mezzo.model.Room
import com.fenletor.android.mezzo.utils.HubManager
import com.fenletor.mezzo_core.model.RoomGroupBase

class RoomSyncByPatchProcessor(private val number: Long) : SyncByPatchProcessor<Room, RoomGroupBase, Long, HubSimpleModelResponse>() {

    override fun getId(entity: Room): Long? = entity.id

    override fun getEntityUri() = MezzoContentProvider.CONTENT_URI_ROOMS

    override fun getEntityClass() = Room::class.java

    /**
     * The response carries one room, wrapped as a one-item list.
     */
    override fun getPatchList(response: HubSimpleModelResponse) = mutableListOf(response.hubSimpleModel)

    /**
     * The patch id is the hub-side room number, so it is compared with number rather than the
     * local id.
     */
    override fun compare(model: Room, patch: RoomGroupBase) = model.number == patch.id.toLong()

    override fun buildModel(patch: RoomGroupBase) =
            Room(patch.id.toLong(), patch.name).apply {
                mezzoId = HubManager.requireHub().id
            }

    override fun patchModel(model: Room, patch: RoomGroupBase) = model.apply {
        name = patch.name
    }

    /**
     * This limits the records considered to the single room with this number on the current hub.
     */
    override fun getWhere() = "number = $number AND mezzo_id = ${HubManager.requireHub().id}"

}
