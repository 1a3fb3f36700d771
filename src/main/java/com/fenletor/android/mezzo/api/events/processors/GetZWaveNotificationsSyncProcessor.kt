package com.fenletor.android.mezzo.api.events.processors

import android.net.Uri
import com.fenletor.android.mezzo.api.events.processors.base.SyncByPatchProcessor
import com.fenletor.android.mezzo.api.response.GetZWaveNotificationsResponse
import com.fenletor.android.mezzo.api.response.json.zwave.ZWaveNotificationsSphereResponse
import com.fenletor.android.mezzo.db.MezzoContentProvider
import com.fenletor.android.mezzo.model.devices.ZWaveDevice
import com.fenletor.android.mezzo.utils.HubManager

/**
 * Adds the latest notification the cloud holds for each Z-Wave device of the current hub to that
 * device's notification events, unless the device already has it. Devices the cloud does not list
 * are left as they are.
 */
class GetZWaveNotificationsSyncProcessor :
    SyncByPatchProcessor<ZWaveDevice, ZWaveNotificationsSphereResponse.ZWave, Long, GetZWaveNotificationsResponse>() {

    override fun getId(model: ZWaveDevice): Long? = model.id

    override fun getPatchList(event: GetZWaveNotificationsResponse): List<ZWaveNotificationsSphereResponse.ZWave> =
        event.response.zwaveDevices

    override fun compare(model: ZWaveDevice, patch: ZWaveNotificationsSphereResponse.ZWave): Boolean =
        model.deviceNumber == patch.number.toLong()

    override fun patchModel(model: ZWaveDevice, patch: ZWaveNotificationsSphereResponse.ZWave): ZWaveDevice {
        val last = patch.getLastEvent() ?: return model
        val events = model.notificationEvents.orEmpty()
        if (last !in events) model.notificationEvents = events + last
        return model
    }

    override fun buildModel(patch: ZWaveNotificationsSphereResponse.ZWave): ZWaveDevice? = null

    override fun getEntityUri(): Uri = MezzoContentProvider.CONTENT_URI_ZW_DEVICES

    override fun getEntityClass(): Class<ZWaveDevice> = ZWaveDevice::class.java

    override fun getWhere(): String = "mezzo_id = " + HubManager.requireHub().id.toLong()

    override fun useHardMerge(): Boolean = false
}
