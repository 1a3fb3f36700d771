/*
 * Applies a server-sent ordering of devices to local rows by writing each entry's position into
 * the table for its type. Z-Wave and wireless devices are updated by number and virtual devices by
 * device type. Z-Wave sub-devices are updated through a lookup of their parent's row id. Every
 * update is limited to the current hub.
 */
package com.fenletor.android.mezzo.api.events.processors

import android.content.ContentValues
import android.net.Uri
import com.fenletor.android.mezzo.api.events.EventProcessor
import com.fenletor.android.mezzo.api.response.DevicesOrderResponse
import com.fenletor.android.mezzo.api.response.json.entitiesOrder.OrderedEntity
import com.fenletor.android.mezzo.api.response.json.entitiesOrder.SphereSortedEntityType
import com.fenletor.android.mezzo.cupboard
import com.fenletor.android.mezzo.db.MezzoContentProvider
import com.fenletor.android.mezzo.model.devices.WirelessDevice
import com.fenletor.android.mezzo.model.devices.ZWaveDevice
import com.fenletor.android.mezzo.utils.HubManager

class DevicesOrderSyncProcessor : EventProcessor<DevicesOrderResponse> {

    /**
     * Read fresh on each access, so every query uses whichever hub is current at that moment.
     */
    private val mezzoId: String get() = HubManager.requireHub().id.toLong().toString()

    override fun process(event: DevicesOrderResponse) {
        // Entries are applied one at a time. A SCENE entry throws and stops the loop, while
        // updates already made for earlier entries stay in place.
        event.list.forEach { data ->
            when (data.type) {
                SphereSortedEntityType.Z_WAVE ->
                    updateDevicePosition(data, MezzoContentProvider.CONTENT_URI_ZW_DEVICES)
                SphereSortedEntityType.WIRELESS ->
                    updateDevicePosition(data, MezzoContentProvider.CONTENT_URI_WIRELESS_DEVICES)
                SphereSortedEntityType.MEZZO_LIGHTS,
                SphereSortedEntityType.VIRTUAL_SWITCHES ->
                    updateVirtualDevicePosition(data)
                SphereSortedEntityType.Z_WAVE_SUB_DEVICE ->
                    updateZWaveSubDevicePosition(data)
                SphereSortedEntityType.SCENE ->
                    throw IllegalStateException("Scenes are not processed here")
            }
        }
    }

    private fun updateDevicePosition(device: OrderedEntity, uri: Uri) {
        // Entries with no model number are ignored.
        if (device.modelNumber != null) {
            val cv = ContentValues()
            cv.put("position", device.position)

            val deviceNumber: Long
            val isWirelessDevice = device.isKey

            // Wireless entries that carry an isKey flag have their number converted by
            // WirelessDevice.keyDecoding with the flag inverted. All other entries use the model
            // number directly.
            if (device.type == SphereSortedEntityType.WIRELESS && isWirelessDevice != null) {
                deviceNumber = WirelessDevice.keyDecoding(device.modelNumber.toInt(), !isWirelessDevice).toLong()
            } else {
                deviceNumber = device.modelNumber.toLong()
            }

            // Numbers of zero or below update nothing. For example, a Z-Wave entry with position 3
            // and model number 12 sets position 3 on the current hub's row numbered 12.
            if (deviceNumber > 0) {
                cupboard
                        .update(uri, cv, "mezzo_id = ? AND number = ?", mezzoId, deviceNumber.toString())
            }
        }
    }

    private fun updateVirtualDevicePosition(device: OrderedEntity) {
        val cv = ContentValues()
        cv.put("position", device.position)
        // No number is used, so every virtual device of that type in the hub gets the same
        // position.
        val deviceType: String = when (device.type) {
            SphereSortedEntityType.MEZZO_LIGHTS -> "LIGHTS"
            SphereSortedEntityType.VIRTUAL_SWITCHES -> "VIRTUAL_SWITCHES"
            else -> throw IllegalStateException("Only virtual device can be updated here")
        }
        cupboard
                .update(MezzoContentProvider.CONTENT_URI_VIRTUAL_DEVICES, cv,
                        "mezzo_id = ? AND device_type = ?", mezzoId, deviceType)
    }

    private fun updateZWaveSubDevicePosition(device: OrderedEntity) {
        val parentNumber = device.parentNumber
        if (parentNumber != null) {
            val cv = ContentValues()
            cv.put("position", device.position)
            // Sub-device rows refer to their parent by its row id, not its number, so the parent
            // is fetched first. With no parent number or no parent row, the position is dropped.
            val parentDevice = cupboard
                    .query(MezzoContentProvider.CONTENT_URI_ZW_DEVICES, ZWaveDevice::class.java)
                    .withSelection("mezzo_id = ? AND number = ?", mezzoId, parentNumber.toString())
                    .get()

            if (parentDevice != null) {
                cupboard
                        .update(MezzoContentProvider.CONTENT_URI_ZW_SUB_DEVICES, cv,
                                "mezzo_id = ? AND sub_device_id = ? AND parent_device_id = ?",
                                mezzoId, device.modelNumber.toString(), parentDevice.id.toLong().toString())
            }
        }
    }
}
