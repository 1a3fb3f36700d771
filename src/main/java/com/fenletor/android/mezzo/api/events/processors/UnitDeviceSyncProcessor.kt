/*
 * Syncs one unit device from a UnitDeviceResponse into the Mezzo table through
 * SyncByPatchProcessor, matching rows by serial number. Patching compares firmware versions: a
 * server version that is not older is applied as is; otherwise the local version is pushed back to
 * the server in the background and kept on the patched model.
 */
package com.fenletor.android.mezzo.api.events.processors

import android.net.Uri
import com.fenletor.android.mezzo.api.events.processors.base.SyncByPatchProcessor
import com.fenletor.android.mezzo.api.model.UnitDevice
import com.fenletor.android.mezzo.api.request.UpdateUnitDeviceRequest
import com.fenletor.android.mezzo.api.requester.requesters.UnitDeviceApiRequester
import com.fenletor.android.mezzo.api.response.UnitDeviceResponse
import com.fenletor.android.mezzo.db.MezzoContentProvider
import com.fenletor.android.mezzo.model.Mezzo
import com.fenletor.android.mezzo.utils.toNumber
import com.fenletor.android.mezzo.utils.programOptions.ProgramOption
import rx.Completable
import rx.schedulers.Schedulers

class UnitDeviceSyncProcessor : SyncByPatchProcessor<Mezzo, UnitDevice, Long, UnitDeviceResponse>() {
    override fun getId(entity: Mezzo): Long? = entity.id

    override fun getPatchList(response: UnitDeviceResponse) = mutableListOf(response.unitDevice)

    override fun patchModel(model: Mezzo, patch: UnitDevice): Mezzo {
        val installedMezzoFirmware = model.firmware
        // Local firmware comes from the Mezzo row, falling back to the stored program option;
        // either may be null.
        val oldFirmwareVersion = if (installedMezzoFirmware != null) installedMezzoFirmware.toNumber() else ProgramOption.FirmwareVersion.get()?.toNumber()
        val newFirmwareVersion = patch.firmwareVersion?.toNumber()
        // Example: local 12 with server 15 or 12 takes the plain patch, as does a null local
        // version; a null server version against a known local one falls through.
        if (oldFirmwareVersion == null || newFirmwareVersion != null && newFirmwareVersion >= oldFirmwareVersion) return model.fromUnitDevice(patch)

        // The server reports an older firmware than the local one: push the local version back
        val unitDeviceRequestObject = com.fenletor.android.mezzo.api.request.UnitDevice(firmwareVersion = installedMezzoFirmware ?: ProgramOption.FirmwareVersion.get())
        val requestObject = UpdateUnitDeviceRequest(unitDeviceRequestObject, model.serial)

        // The update runs on the IO scheduler and its outcome is not observed; patchModel returns
        // without waiting.
        Completable.fromCallable { UnitDeviceApiRequester.updateUnitDevice(requestObject) }
                .subscribeOn(Schedulers.io())
                .subscribe()

        val newMezzo = model.fromUnitDevice(patch)
        // Puts back the local firmware so the older value copied from the patch does not replace
        // it.
        newMezzo.firmware = installedMezzoFirmware ?: ProgramOption.FirmwareVersion.get()
        return newMezzo
    }

    override fun buildModel(patch: UnitDevice): Mezzo? = Mezzo().fromUnitDevice(patch)
    override fun getEntityUri(): Uri = MezzoContentProvider.CONTENT_URI_MEZZO
    override fun getEntityClass(): Class<Mezzo> = Mezzo::class.java
    override fun compare(model: Mezzo, patch: UnitDevice): Boolean = model.serial == patch.serialNumber
}
