/*
 * Syncs icon codes from a devices-icons response onto the stored Z-Wave devices of the current
 * mezzo. The zwaveIcons list serves as the patches, and each patch is paired with a device whose
 * deviceNumber equals the patch number. Only iconCode is overwritten. Rows are limited to the
 * current mezzo's id, and an unmatched patch builds nothing.
 */
package com.fenletor.android.mezzo.api.events.processors.icons

import android.net.Uri

import com.fenletor.android.mezzo.api.events.processors.base.SyncByPatchProcessor
import com.fenletor.android.mezzo.api.model.IconResponse
import com.fenletor.android.mezzo.api.response.GetDevicesIconsResponse
import com.fenletor.android.mezzo.db.MezzoContentProvider
import com.fenletor.android.mezzo.model.devices.ZWaveDevice
import com.fenletor.android.mezzo.utils.HubManager

class ZwaveIconsSyncProcessor : SyncByPatchProcessor<ZWaveDevice, IconResponse, Long, GetDevicesIconsResponse>() {
    override fun getId(entity: ZWaveDevice): Long {
        return entity.id
    }

    override fun getPatchList(response: GetDevicesIconsResponse): List<IconResponse> {
        return response.icons.zwaveIcons.toMutableList()
    }

    override fun patchModel(model: ZWaveDevice, patch: IconResponse): ZWaveDevice {
        model.iconCode = patch.icon
        return model
    }

    override fun getEntityUri(): Uri {
        return MezzoContentProvider.CONTENT_URI_ZW_DEVICES
    }

    override fun getEntityClass(): Class<ZWaveDevice> {
        return ZWaveDevice::class.java
    }

    override fun compare(model: ZWaveDevice, patch: IconResponse): Boolean {
        // The patch number is converted to Long to compare with deviceNumber. For example, a patch
        // number of 5 matches a deviceNumber of 5L.
        return model.deviceNumber == patch.number.toLong()
    }

    override fun useHardMerge(): Boolean = false
    /**
     * requireHub is evaluated on every call, so a current hub must be set when this runs.
     */
    override fun getWhere(): String
        = "mezzo_id = " + HubManager.requireHub().id.toLong()

    /**
     * Returns null, so icon patches never create Z-Wave devices.
     */
    override fun buildModel(patch: IconResponse): ZWaveDevice? {
        return null
    }

}
