/*
 * Reads and writes hub event configs through cupboard on the events-config content URI, keyed by
 * device type. Lookups by serial first map the serial to a device type.
 */
package com.fenletor.android.mezzo.feature.events.storage

import com.fenletor.android.mezzo.cupboard
import com.fenletor.android.mezzo.db.MezzoContentProvider
import com.fenletor.android.mezzo.model.HubEventConfig
import com.fenletor.android.mezzo.utils.NessDeviceType

class EventConfigStorageImpl : EventConfigStorage {


    /**
     * Copies the version and config onto the row already stored for this device type, instead of
     * writing a second row.
     */
    override fun saveConfig(config: HubEventConfig) {
        val existed = getConfig(config.deviceType)
        if (existed != null) {
            existed.version = config.version
            existed.config = config.config
            existed.updateDb()
        } else {
            config.updateDb()
        }
    }

    override fun getConfig(deviceType: NessDeviceType): HubEventConfig? = cupboard
        .query(MezzoContentProvider.CONTENT_URI_EVENTS_CONFIG, HubEventConfig::class.java)
        .withSelection("device_type = ?", deviceType.toString())
        .get()

    override fun getConfigByDeviceSerial(serial: String): HubEventConfig? =
        getConfig(NessDeviceType.fromDeviceSerial(serial))
}
