/*
 * Syncs the wizard list of a WizardSyncResponse into the Wizard table through
 * SyncByPatchProcessor, matching rows by serial. A matched row is updated with fromPatch, and an
 * unmatched patch is stored unchanged as the new model. useHardMerge returns false, as in the user
 * and user request processors.
 */
package com.fenletor.android.mezzo.api.events.processors

import android.net.Uri
import com.fenletor.android.mezzo.api.events.processors.base.SyncByPatchProcessor
import com.fenletor.android.mezzo.api.response.WizardSyncResponse
import com.fenletor.android.mezzo.db.MezzoContentProvider
import com.fenletor.android.mezzo.model.Wizard

class WizardSyncProcessor : SyncByPatchProcessor<Wizard, Wizard, Long, WizardSyncResponse>() {
    override fun getId(entity: Wizard): Long? = entity.id
    override fun getPatchList(response: WizardSyncResponse): List<Wizard> = response.wizards
    override fun patchModel(model: Wizard, patch: Wizard): Wizard? = model.fromPatch(patch)
    override fun getEntityUri(): Uri = MezzoContentProvider.CONTENT_URI_WIZARD
    override fun getEntityClass(): Class<Wizard> = Wizard::class.java
    override fun compare(model: Wizard, patch: Wizard): Boolean = model.serial == patch.serial
    override fun useHardMerge(): Boolean = false
    override fun buildModel(patch: Wizard): Wizard? = patch
}
