/*
 * Updates the positions of the current hub's stored scenes from an ordered list in a hub response,
 * using the SyncByPatchProcessor hooks. Scenes are matched by number, and only their position
 * changes.
 */
package com.fenletor.android.mezzo.api.events.processors

import com.fenletor.android.mezzo.api.events.processors.base.SyncByPatchProcessor
import com.fenletor.android.mezzo.api.response.ScenesOrderListResponse
import com.fenletor.android.mezzo.api.response.json.entitiesOrder.OrderedEntity
import com.fenletor.android.mezzo.db.MezzoContentProvider
import com.fenletor.android.mezzo.scenes.model.NewScene
import com.fenletor.android.mezzo.utils.HubManager

class ScenesOrderSyncProcessor : SyncByPatchProcessor<NewScene, OrderedEntity, Int, ScenesOrderListResponse>() {

    override fun getId(entity: NewScene) = entity.id.toInt()

    override fun getEntityUri() = MezzoContentProvider.CONTENT_URI_NEW_SCENES

    override fun getEntityClass() = NewScene::class.java

    override fun getPatchList(response: ScenesOrderListResponse) = response.list.toMutableList()

    /**
     * Returns false, which tells the base class not to use its hard merge for this sync.
     */
    override fun useHardMerge() = false

    /**
     * modelNumber is converted to Int before the comparison, and a null modelNumber stays null.
     */
    override fun compare(model: NewScene, patch: OrderedEntity) = patch.modelNumber?.toInt() == model.number

    /**
     * Returning null means a patch with no matching stored scene produces no model.
     */
    override fun buildModel(patch: OrderedEntity): NewScene? {
        //don't create new scenes
        return null
    }

    override fun patchModel(model: NewScene, patch: OrderedEntity) = model.apply {
        position = patch.position
    }

    /**
     * Scenes are filtered on the mezzo_number column, compared with the current hub id.
     */
    override fun getWhere() = "mezzo_number = ${HubManager.requireHub().id}"

}
