/*
 * Syncs one user request from a UserRequestResponse into Wizard rows through SyncByPatchProcessor,
 * matching by the serial number of the request's unit device. buildModel always returns null, so
 * this processor never supplies a new Wizard, and only matched rows are patched.
 */
package com.fenletor.android.mezzo.api.events.processors

import android.net.Uri
import com.fenletor.android.mezzo.api.events.processors.base.SyncByPatchProcessor
import com.fenletor.android.mezzo.api.response.UserRequestResponse
import com.fenletor.android.mezzo.api.response.json.userRequests.UserRequestsJsonResponse
import com.fenletor.android.mezzo.db.MezzoContentProvider
import com.fenletor.android.mezzo.model.Wizard

class UserRequestSyncProcessor :
        SyncByPatchProcessor<Wizard, UserRequestsJsonResponse.UserRequest, Long, UserRequestResponse>() {
    override fun getId(entity: Wizard): Long? = entity.id

    override fun getPatchList(response: UserRequestResponse): MutableList<UserRequestsJsonResponse.UserRequest> =
            mutableListOf(response.userRequest)

    override fun patchModel(model: Wizard, patch: UserRequestsJsonResponse.UserRequest): Wizard? {
        // An APPROVED request leaves the wizard's fields untouched; any other status copies the
        // unit device data onto it.
        if (patch.status != "APPROVED") {
            model.fromUnitDevice(patch.unitDevice)
        }

        return model
    }

    override fun buildModel(patch: UserRequestsJsonResponse.UserRequest): Wizard? = null
    override fun getEntityUri(): Uri = MezzoContentProvider.CONTENT_URI_WIZARD
    override fun getEntityClass(): Class<Wizard> = Wizard::class.java
    override fun compare(model: Wizard, patch: UserRequestsJsonResponse.UserRequest): Boolean =
            model.serial == patch.unitDevice.serialNumber

    override fun useHardMerge(): Boolean = false
}
