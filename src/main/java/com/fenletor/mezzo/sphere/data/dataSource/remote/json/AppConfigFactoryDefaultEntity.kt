/*
 * Holds the kotlinx-serializable factory-default section of the app config: a list of item
 * entities plus fixed string codes for its options.
 */
package com.fenletor.mezzo.sphere.data.dataSource.remote.json

import kotlinx.serialization.Serializable

@Serializable
class AppConfigFactoryDefaultEntity(
    val items: List<AppConfigItemEntity>
) {
    /**
     * These codes are const vals, so they inline at compile time and can label when branches.
     */
    companion object {
        const val CODE_GENERAL_OPTIONS = "general_options"
        const val CODE_SCENES = "scenes"
        const val CODE_ZWAVE_DEVICES = "zwave_devices"
        const val CODE_WIRELESS_DEVICES = "wireless_devices"
        const val CODE_USERS_KEYS = "users_keys"
        const val CODE_ENERGY = "energy"
        const val CODE_RESET_ALL = "reset_all"
    }
}
