/*
 * Declares storage for hub event configs: saving one, and looking one up by device type or device
 * serial.
 */
package com.fenletor.android.mezzo.feature.events.storage

import com.fenletor.android.mezzo.model.HubEventConfig
import com.fenletor.android.mezzo.utils.NessDeviceType

interface EventConfigStorage {
    fun saveConfig(config: HubEventConfig)
    fun getConfig(deviceType: NessDeviceType): HubEventConfig?
    fun getConfigByDeviceSerial(serial: String): HubEventConfig?
}
