/*
 * Serializable wrapper around a list of connectivity config items, with string code constants
 * declared in its companion object.
 */
package com.fenletor.mezzo.sphere.data.dataSource.remote.json

import kotlinx.serialization.Serializable

@Serializable
class AppConfigConnectivityEntity(val items: List<AppConfigItemEntity>) {
    companion object {
        /**
         * The class never reads these constants itself, and kotlinx.serialization leaves companion
         * constants out of the encoded form.
         */
        const val CODE_CELL_ANTENNA_MODE: String = "cellular_antenna_mode"
        const val CODE_CELL_OPERATION_MODE: String = "cellular_operation_mode"
        const val CODE_NETWORK_SETTINGS: String = "network_settings"
        const val CODE_DEVICE_WIFI_STATUS: String = "device_wifi_status"
        const val CODE_CLOUD_CONNECTION_METHOD: String = "cloud_connection_method"
    }
}
