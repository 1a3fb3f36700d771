/*
 * Serves Z-Wave device rows. Lookups query cupboard on the Z-Wave devices content URI, and the
 * live flow comes from DatabaseObserver.observeOneEntity on the injected dispatcher. Writes and
 * sub-device reloads go to the model objects' own updateDb and loadSubDevices. Only the number
 * lookup is scoped to the current hub.
 */
package com.fenletor.android.mezzo.db.provider.implementation

import com.fenletor.android.mezzo.cupboard
import com.fenletor.android.mezzo.db.MezzoContentProvider
import com.fenletor.android.mezzo.db.provider.abstraction.ZWaveDeviceDatabase
import com.fenletor.android.mezzo.model.devices.ZWaveDevice
import com.fenletor.android.mezzo.model.devices.ZWaveSubDevice
import com.fenletor.android.mezzo.utils.database.DatabaseObserver
import com.fenletor.android.mezzo.utils.interfaces.HubProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class ZWaveDeviceDatabaseImpl(
    private val dispatcher: CoroutineDispatcher,
    private val hubProvider: HubProvider
) : ZWaveDeviceDatabase {

    /**
     * Matches on id alone with no hub filter, so a device with this id qualifies whatever its hub.
     */
    override fun getZWaveDeviceFlow(modelId: Long): Flow<ZWaveDevice> =
        DatabaseObserver.observeOneEntity(
            ZWaveDevice::class.java,
            { it.id == modelId },
            dispatcher
        )

    override fun getZWaveDeviceById(modelId: Long): ZWaveDevice? =
        cupboard
            .query(MezzoContentProvider.CONTENT_URI_ZW_DEVICES, ZWaveDevice::class.java)
            .withSelection("_id = ?", modelId.toString())
            .get()

    /**
     * Numbers match only within the hub from hubProvider, and both arguments bind as strings;
     * number 5 on hub 2 binds "5" and "2".
     */
    override fun getZWaveDeviceByNumber(deviceNumber: Long): ZWaveDevice? =
        cupboard
            .query(MezzoContentProvider.CONTENT_URI_ZW_DEVICES, ZWaveDevice::class.java)
            .withSelection(
                "number = ? AND mezzo_id = ?",
                deviceNumber.toString(),
                hubProvider.requireHub().id.toString()
            )
            .get()

    /**
     * apply hands back the same device instance after loadSubDevices, so the caller gets its own
     * object back, not a new copy.
     */
    override fun refreshZWaveDeviceSubdevices(device: ZWaveDevice) = device.apply {
        loadSubDevices()
    }

    override fun updateZWaveDevice(device: ZWaveDevice) = device.updateDb()

    override fun updateZWaveSubDevice(subDevice: ZWaveSubDevice) = subDevice.updateDb()

}
