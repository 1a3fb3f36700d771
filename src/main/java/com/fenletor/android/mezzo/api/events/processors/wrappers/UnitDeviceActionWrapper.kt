/*
 * Keeps the rows tied to a hub in step with changes to the hub itself. Null goes in as the first
 * init callback, and all the work happens in the second, which switches on the DBAction. Adding a
 * hub creates its trusted Wi-Fi rows, sync counter, two reserved virtual devices and notification
 * settings. Updating it rewrites only the trusted Wi-Fi rows. Deleting it removes all four kinds
 * of dependent rows through the EventProcessing's provider compartment. REPLACE throws
 * IllegalArgumentException.
 */
package com.fenletor.android.mezzo.api.events.processors.wrappers

import com.fenletor.android.mezzo.api.events.EventProcessing
import com.fenletor.android.mezzo.api.events.processors.util.DBAction
import com.fenletor.android.mezzo.db.MezzoContentProvider
import com.fenletor.android.mezzo.model.Mezzo
import com.fenletor.android.mezzo.model.NotificationSettings
import com.fenletor.android.mezzo.model.SyncCounter
import com.fenletor.android.mezzo.model.TrustedWifi
import com.fenletor.android.mezzo.model.devices.VirtualDevice
import com.fenletor.android.mezzo.model.types.DeviceType

class UnitDeviceActionWrapper : DBActionWrapper<Mezzo>() {

    init {
        init(null, { mezzo: Mezzo, action: DBAction, processing: EventProcessing ->
            when (action) {
                DBAction.ADD -> {
                    addTrustedSsids(mezzo)
                    addSyncCounter(mezzo)
                    addVirtualDevices(mezzo, processing)
                    addNotificationSettings(mezzo);
                }

                DBAction.UPDATE -> {
                    // Deletes and then re-adds the rows, so entries dropped from the hub's list do
                    // not linger; the reverse order would wipe the fresh rows.
                    removeTrustedSsids(mezzo, processing)
                    addTrustedSsids(mezzo)
                }

                DBAction.DELETE -> {
                    removeTrustedSsids(mezzo, processing)
                    removeSyncCounter(mezzo, processing)
                    removeVirtualDevices(mezzo, processing)
                    removeNotificationSettings(mezzo, processing);
                }
                DBAction.REPLACE -> {
                    throw IllegalArgumentException("Received unsupported action $action")
                }
            }
        })
    }

    private fun addSyncCounter(mezzo: Mezzo) {
        // Creates a SyncCounter keyed by the hub id and writes it with its own updateDb.
        SyncCounter(mezzo.id).updateDb()
    }

    private fun addTrustedSsids(unit: Mezzo) {
        // A null trustedSsids list adds nothing. Each entry is stamped with the hub id before it
        // is written, so the row links to this hub.
        unit.trustedSsids?.forEach { trustedSsid: TrustedWifi ->
            trustedSsid.mezzoId = unit.id
            trustedSsid.updateDb() }
    }

    private fun addNotificationSettings(unit: Mezzo) {
        // A no-argument NotificationSettings is linked to the hub and written, one per added hub.
        val settings = NotificationSettings()
        settings.mezzoId = unit.id
        settings.updateDb();
    }

    private fun removeSyncCounter(unit: Mezzo, processing: EventProcessing) {
        processing.providerCompartment.delete(MezzoContentProvider.CONTENT_URI_SYNC_COUNTERS, "mezzo_id = ?",
                *arrayOf(unit.id.toString()));
    }

    private fun removeTrustedSsids(relatedUnit: Mezzo, processing: EventProcessing) {
        // This delete filters on unit_id, while the other removals here filter on mezzo_id.
        processing.providerCompartment.delete(MezzoContentProvider.CONTENT_URI_TRUSTED_WIFIS, "unit_id=?", *arrayOf(relatedUnit.id.toString()))
    }

    private fun addVirtualDevices(unit: Mezzo, processing: EventProcessing) {
        val virtualDevices = ArrayList<VirtualDevice>()
        // Reserved negative numbers identify the hub's built-in virtual devices
        virtualDevices.add(VirtualDevice(DeviceType.VIRTUAL_SWITCHES, unit.id, -1000))
        virtualDevices.add(VirtualDevice(DeviceType.LIGHTS, unit.id, -1001))
        // Both reserved devices are written in a single put through the compartment, not through
        // updateDb.
        processing.providerCompartment
                .put(MezzoContentProvider.CONTENT_URI_VIRTUAL_DEVICES, VirtualDevice::class.java, virtualDevices)
    }

    private fun removeVirtualDevices(model: Mezzo, processing: EventProcessing) {
        // Deletes all virtual device rows whose mezzo_id equals the hub id, including the two
        // reserved ones added on ADD.
        processing.providerCompartment.delete(MezzoContentProvider.CONTENT_URI_VIRTUAL_DEVICES, "mezzo_id = ?",
                *arrayOf(model.id.toString()))
    }

    private fun removeNotificationSettings(mezzo: Mezzo, processing: EventProcessing) {
        processing.providerCompartment.delete(MezzoContentProvider.CONTENT_URI_NOTIFICATION_SETTINGS, "mezzo_id=?",
                *arrayOf(mezzo.id.toString()));
    }
}
