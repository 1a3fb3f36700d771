/*
 * Syncs the full unit-device list into the Mezzo table through SyncByPatchProcessor, handing
 * UnitDeviceActionWrapper to the base and matching rows by serial number. Only devices whose
 * wizard status is UNIT_ADMIN_CREATED change data: they patch a matched Mezzo or build a new one.
 * Other devices return the stored model as it was and build nothing.
 */
package com.fenletor.android.mezzo.api.events.processors

import android.net.Uri
import com.fenletor.android.mezzo.api.events.processors.base.SyncByPatchProcessor
import com.fenletor.android.mezzo.api.events.processors.wrappers.UnitDeviceActionWrapper
import com.fenletor.android.mezzo.api.model.UnitDevice
import com.fenletor.android.mezzo.api.model.WizardStatus
import com.fenletor.android.mezzo.api.response.UnitDevicesListResponse
import com.fenletor.android.mezzo.db.MezzoContentProvider
import com.fenletor.android.mezzo.model.Mezzo

class UnitDevicesMezzoSyncProcessor :
    SyncByPatchProcessor<Mezzo, UnitDevice, Long, UnitDevicesListResponse>(
        UnitDeviceActionWrapper()
    ) {
    override fun getId(entity: Mezzo): Long? = entity.id
    override fun getPatchList(response: UnitDevicesListResponse): List<UnitDevice> =
            response.unitDevices

    override fun patchModel(model: Mezzo, patch: UnitDevice): Mezzo? {
        if (patch.wizardStatus == WizardStatus.UNIT_ADMIN_CREATED) {
            model.fromUnitDevice(patch)
        }

        return model
    }
    override fun buildModel(patch: UnitDevice): Mezzo? {
        if (patch.wizardStatus == WizardStatus.UNIT_ADMIN_CREATED) {
            val mezzo = Mezzo()
            mezzo.fromUnitDevice(patch)
            return mezzo
        }

        // Null means no model is built for a device that is not UNIT_ADMIN_CREATED.
        return null
    }

    override fun getEntityUri(): Uri = MezzoContentProvider.CONTENT_URI_MEZZO
    override fun getEntityClass(): Class<Mezzo> = Mezzo::class.java
    override fun compare(model: Mezzo, patch: UnitDevice): Boolean =
        model.serial == patch.serialNumber
}
