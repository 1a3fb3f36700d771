/*
 * Syncs the wireless devices of a WirelessListResponse into the wireless devices table through
 * SyncByPatchProcessor, with getWhere limiting the scope to rows of the current hub. Matched
 * devices are patched with model.patch, and unknown ones are built with
 * WirelessDevice.fromCoreData.
 */
package com.fenletor.android.mezzo.api.events.processors

import android.net.Uri
import com.fenletor.android.mezzo.api.events.processors.base.SyncByPatchProcessor
import com.fenletor.android.mezzo.api.response.WirelessListResponse
import com.fenletor.android.mezzo.db.MezzoContentProvider
import com.fenletor.android.mezzo.model.devices.WirelessDevice
import com.fenletor.android.mezzo.utils.HubManager
import com.fenletor.mezzo_core.model.UserWirelessData

class WirelessSyncProcessor : SyncByPatchProcessor<WirelessDevice, UserWirelessData, Long, WirelessListResponse>() {
    override fun getId(entity: WirelessDevice): Long? = entity.id
    override fun getEntityUri(): Uri = MezzoContentProvider.CONTENT_URI_WIRELESS_DEVICES
    override fun getEntityClass(): Class<WirelessDevice> = WirelessDevice::class.java
    override fun getPatchList(response: WirelessListResponse): List<UserWirelessData> {
        return response.wirelessDataList
    }

    override fun patchModel(model: WirelessDevice, patch: UserWirelessData): WirelessDevice? {
        return model.patch(patch)
    }

    override fun buildModel(patch: UserWirelessData): WirelessDevice? {
        return WirelessDevice.fromCoreData(patch)
    }

    override fun compare(model: WirelessDevice, patch: UserWirelessData): Boolean {
        // Matching is by device number: keyDecoding turns the patch's key and detector flag into a
        // device number before the comparison.
        return model.deviceNumber == WirelessDevice.keyDecoding(patch.key, patch.isDetector)
    }

    /**
     * The hub id is read each time the filter is built, so the hub current at sync time decides
     * which rows are in scope.
     */
    override fun getWhere(): String = "mezzo_id = ${HubManager.requireHub().id}"
}
