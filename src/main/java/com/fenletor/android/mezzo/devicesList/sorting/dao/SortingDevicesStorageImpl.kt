/*
 * Reads device rows through the content provider with cupboard and stores new sort positions,
 * running every call on the injected background dispatcher. Most reads limit results to the
 * current hub by binding its id, as text, to mezzo_id. Sub-devices also drop hidden rows, and
 * virtual devices drop lights on Ness Central hubs. Position writes go one row per update, with no
 * transaction grouping them.
 */
package com.fenletor.android.mezzo.devicesList.sorting.dao

import android.content.ContentValues
import android.net.Uri
import android.provider.BaseColumns
import com.fenletor.android.mezzo.cupboard
import com.fenletor.android.mezzo.db.MezzoContentProvider
import com.fenletor.android.mezzo.devicesList.sorting.model.SortedDevice
import com.fenletor.android.mezzo.model.DbModel
import com.fenletor.android.mezzo.model.devices.VirtualDevice
import com.fenletor.android.mezzo.model.devices.WirelessDevice
import com.fenletor.android.mezzo.model.devices.ZWaveDevice
import com.fenletor.android.mezzo.model.devices.ZWaveSubDevice
import com.fenletor.android.mezzo.utils.interfaces.HubProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class SortingDevicesStorageImpl(
    private val backgroundDispatcher: CoroutineDispatcher,
    private val hubProvider: HubProvider
): SortingDevicesStorage {

    // Falls back to -1 when no hub (or hub id) is available
    private fun getHubModelId() = (hubProvider.hub?.id ?: -1L).toString()

    override suspend fun getVirtualDevices(): List<VirtualDevice> = withContext(backgroundDispatcher) {  fetchVirtualDevices() }

    /**
     * Matches on row id alone, with no hub filter; the id is joined into the selection text rather
     * than bound, and get() yields null when no row matches.
     */
    override suspend fun getZWaveDevice(modelId: Long): ZWaveDevice? = withContext(backgroundDispatcher) { cupboard.query(
        MezzoContentProvider.CONTENT_URI_ZW_DEVICES, ZWaveDevice::class.java
    ).withSelection(BaseColumns._ID + " = " + modelId).get() }

    override suspend fun getZWaveDevices(): List<ZWaveDevice> = withContext(backgroundDispatcher) {  fetchEntities(
        MezzoContentProvider.CONTENT_URI_ZW_DEVICES, ZWaveDevice::class.java
    ) }

    override suspend fun getWirelessDevices(): List<WirelessDevice> = withContext(backgroundDispatcher) {
        fetchEntities(
            MezzoContentProvider.CONTENT_URI_WIRELESS_DEVICES, WirelessDevice::class.java
        )
    }

    /**
     * Unlike fetchEntities, this also drops hidden sub-devices; the flag is compared to the string
     * "0", so only rows stored as 0 pass.
     */
    override suspend fun getSubDevices(): List<ZWaveSubDevice> = withContext(backgroundDispatcher) { cupboard.query(MezzoContentProvider.CONTENT_URI_ZW_SUB_DEVICES, ZWaveSubDevice::class.java)
        .withSelection("mezzo_id = ? AND sub_device_hidden = ?",
            getHubModelId(), "0")
        .list() }

    override suspend fun updateDevicesPositions(sortedDevices: List<SortedDevice>): Unit = withContext(backgroundDispatcher) {
        for (sortedDevice in sortedDevices) {
            // The when is exhaustive over SortedDevice.Type, so a new type fails to compile until
            // it is mapped here; virtual switches and lights share one table.
            val uri: Uri = when (sortedDevice.type) {
                SortedDevice.Type.Z_WAVE -> MezzoContentProvider.CONTENT_URI_ZW_DEVICES
                SortedDevice.Type.WIRELESS -> MezzoContentProvider.CONTENT_URI_WIRELESS_DEVICES
                SortedDevice.Type.VIRTUAL_SWITCHES, SortedDevice.Type.MEZZO_LIGHTS -> MezzoContentProvider.CONTENT_URI_VIRTUAL_DEVICES
                SortedDevice.Type.Z_WAVE_SUB_DEVICE -> MezzoContentProvider.CONTENT_URI_ZW_SUB_DEVICES
            }
            val cv = ContentValues()
            // Cupboard's update finds the row by this _ID value; only position is written, and
            // other columns keep their values.
            cv.put(BaseColumns._ID, sortedDevice.modelId)
            cv.put("position", sortedDevice.position)
            cupboard.update(uri, cv)
        }
    }

    /**
     * Shared by the Z-Wave and wireless reads; it returns every row for the current hub, with no
     * sort order requested.
     */
    private fun <T : DbModel<T>> fetchEntities(uri: Uri, clazz: Class<T>): List<T> {
        return cupboard
            .query(uri, clazz)
            .withSelection("mezzo_id = ?", getHubModelId())
            .list()
    }

    private fun fetchVirtualDevices(): List<VirtualDevice> {

        // The == true check sends a null hub or hub type to the else branch, so lights are left
        // out only for either Ness Central generation.
        val where = if (hubProvider.hub?.type?.isNessCentralOrNessCentralGen2() == true) {
            "device_type != 'LIGHTS' AND mezzo_id = ?"
        } else {
            "mezzo_id = ?"
        }

        return cupboard
            .query(MezzoContentProvider.CONTENT_URI_VIRTUAL_DEVICES, VirtualDevice::class.java)
            .withSelection(where, getHubModelId())
            .list()
    }
}
