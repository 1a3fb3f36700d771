/*
 * Applies a server patch to a Z-Wave sub-device that is already stored. The model is loaded by the
 * response's model id from the sub-device content URI. Its name and icon code are then overwritten
 * from the patch, and the action is always an update. A sub-device is never built from a patch
 * alone.
 */
package com.fenletor.android.mezzo.api.events.processors

import android.net.Uri

import com.fenletor.android.mezzo.api.events.processors.base.BaseEntityPatchProcessor
import com.fenletor.android.mezzo.api.events.processors.util.DBAction
import com.fenletor.android.mezzo.api.events.processors.wrappers.DBActionWrapper
import com.fenletor.android.mezzo.api.response.ZwaveSubDeviceResponse
import com.fenletor.android.mezzo.db.MezzoContentProvider
import com.fenletor.android.mezzo.model.devices.ZWaveSubDevice

class ZWaveSubDeviceProcessor : BaseEntityPatchProcessor<ZWaveSubDevice, ZwaveSubDeviceResponse, ZwaveSubDeviceResponse.Patch>() {

    /**
     * Every response is treated as an update, whatever it contains.
     */
    override fun resolveAction(response: ZwaveSubDeviceResponse): DBAction {
        return DBAction.UPDATE
    }

    override fun getEntityUri(): Uri {
        return MezzoContentProvider.CONTENT_URI_ZW_SUB_DEVICES
    }

    override fun getModel(response: ZwaveSubDeviceResponse): ZWaveSubDevice {
        return ZWaveSubDevice.byId(entityUri, response.model.id, ZWaveSubDevice::class.java)
    }

    override fun getPatch(response: ZwaveSubDeviceResponse): ZwaveSubDeviceResponse.Patch {
        return response.patch
    }

    override fun patchModel(model: ZWaveSubDevice, patch: ZwaveSubDeviceResponse.Patch): ZWaveSubDevice {
        model.name = patch.name
        model.iconCode = patch.icon
        return model
    }

    /**
     * Fails with IllegalStateException on any call, because a patch holds only name and icon and
     * is not enough for a whole sub-device.
     */
    override fun buildModel(patch: ZwaveSubDeviceResponse.Patch): ZWaveSubDevice {
        throw IllegalStateException("Can't build model from patch")
    }

    override fun getActionWrapper(): DBActionWrapper<ZWaveSubDevice> {
        // The first lambda hands the data to ZwaveProcessor.stubName. The second ignores all three
        // arguments and does nothing.
        return DBActionWrapper({ data, _, _ -> ZwaveProcessor.stubName(data) }, { _, _, _ -> })
    }
}
