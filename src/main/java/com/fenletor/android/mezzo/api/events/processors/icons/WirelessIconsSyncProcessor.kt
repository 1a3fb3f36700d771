/*
 * Syncs icon codes from a devices-icons response onto the stored wireless devices of the current
 * mezzo. The twrIcons list serves as the patches, and compare pairs each patch with a device by
 * its number. patchModel copies only the patch's icon into iconCode. getWhere limits the rows to
 * the current mezzo's id, and a patch with no matching device builds nothing.
 */
package com.fenletor.android.mezzo.api.events.processors.icons

import android.net.Uri

import com.fenletor.android.mezzo.api.events.processors.base.SyncByPatchProcessor
import com.fenletor.android.mezzo.api.model.IconResponse
import com.fenletor.android.mezzo.api.response.GetDevicesIconsResponse
import com.fenletor.android.mezzo.db.MezzoContentProvider
import com.fenletor.android.mezzo.model.devices.WirelessDevice
import com.fenletor.android.mezzo.utils.HubManager

class WirelessIconsSyncProcessor : SyncByPatchProcessor<WirelessDevice, IconResponse, Long, GetDevicesIconsResponse>() {
    override fun getId(entity: WirelessDevice): Long {
        return entity.id
    }

    override fun getPatchList(response: GetDevicesIconsResponse): List<IconResponse> {
        return response.icons.twrIcons.toMutableList()
    }

    override fun patchModel(model: WirelessDevice, patch: IconResponse): WirelessDevice {
        model.iconCode = patch.icon
        return model
    }

    override fun getEntityUri(): Uri {
        return MezzoContentProvider.CONTENT_URI_WIRELESS_DEVICES
    }

    override fun getEntityClass(): Class<WirelessDevice> {
        return WirelessDevice::class.java
    }

    /**
     * Matches on the device number, not on the row id that getId returns.
     */
    override fun compare(model: WirelessDevice, patch: IconResponse): Boolean {
        return model.number == patch.number
    }

    override fun useHardMerge(): Boolean = false
    /**
     * requireHub runs on every call, so a current hub must be set whenever the rows are queried.
     */
    override fun getWhere(): String
        = "mezzo_id = " + HubManager.requireHub().id.toLong()

    /**
     * Returns null, so no new wireless device is ever created from an icon patch.
     */
    override fun buildModel(patch: IconResponse): WirelessDevice? {
        return null
    }
}
