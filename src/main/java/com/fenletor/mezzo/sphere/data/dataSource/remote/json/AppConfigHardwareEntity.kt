/*
 * Models the hardware section of the app config as a kotlinx-serializable list of item entities,
 * alongside string codes for its entries.
 */
package com.fenletor.mezzo.sphere.data.dataSource.remote.json

import kotlinx.serialization.Serializable

/**
 * The items field has no default value, so JSON that lacks it fails to decode.
 */
@Serializable
class AppConfigHardwareEntity(
    val items: List<AppConfigItemEntity>
) {
    /**
     * All eleven codes live in the companion object, which kotlinx serialization skips, so they
     * never reach the JSON.
     */
    companion object {
        const val CODE_LOW_POWER_MODES = "low_power_modes"
        const val CODE_SOUNDS = "sounds"
        const val CODE_DEVICE_TIME = "device_time"
        const val CODE_REBOOT_DEVICE = "reboot_device"
        const val CODE_FACTORY_DEFAULT = "factory_default"
        const val CODE_CLOUD_BACKUPS = "cloud_backups"
        const val CODE_CLOUD_ACTIVITY = "cloud_activity"
        const val CODE_CONNECTIVITY = "connectivity"
        const val CODE_DEVICE_LIGHTS = "device_lights"
        const val CODE_HARDWARE_ERRORS = "hardware_errors"
        const val CODE_TWR_DEVICES_HEALTH = "twr_devices_health"
    }
}
