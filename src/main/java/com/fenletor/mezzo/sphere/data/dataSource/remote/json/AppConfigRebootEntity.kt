/*
 * kotlinx-serialization model wrapping a list of config items for the reboot section of remote
 * JSON.
 */
package com.fenletor.mezzo.sphere.data.dataSource.remote.json

import kotlinx.serialization.Serializable

@Serializable
class AppConfigRebootEntity(
    val items: List<AppConfigItemEntity>
) {
    /**
     * Four string codes, one each for device, network, zwave and twr reboots.
     */
    companion object {
        const val CODE_REBOOT_DEVICE = "reboot_device"
        const val CODE_REBOOT_NETWORK = "reboot_network"
        const val CODE_REBOOT_ZWAVE = "reboot_zwave"
        const val CODE_REBOOT_TWR = "reboot_twr"
    }
}
