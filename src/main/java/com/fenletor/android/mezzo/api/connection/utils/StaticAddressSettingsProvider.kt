/*
 * Reads the static hub address settings from SharedPreferences on every property access, so
 * changes show up at once. Static mode is off unless stored, and the IP and port fall back to
 * fixed defaults.
 */
package com.fenletor.android.mezzo.api.connection.utils

import android.content.SharedPreferences

class StaticAddressSettingsProvider(
    private val preferences: SharedPreferences
) : IStaticAddressSettingsProvider {

    companion object {
        /**
         * The constant names are misspelled in places, but only the string values matter: they are
         * the stored preference keys and must stay unchanged to read existing settings.
         */
        private const val SETTINGS_KEY_STATIC_CONNECTION_ENABLE = "SETTINGS_KEY_STATIC_CONNECTION_ENABLE"
        private const val SETTINGS_KEY_STATIC_CONNECITON_IP = "SETTINGS_KEY_STATIC_CONNECTION_IP"
        private const val SETTINGS_KEY_STATION_CONNECTION_PORT = "SETTINGS_KEY_STATIC_CONNECTION_PORT"

        private const val SETTINGS_DEFAULT_STATIC_CONNECTION_IP = "192.168.16.254"
        private const val SETTINGS_DEFAULT_STATION_CONNECTION_PORT = 9469
    }

    override val isEnabled: Boolean get() =
        preferences.getBoolean(SETTINGS_KEY_STATIC_CONNECTION_ENABLE, false)

    override val staticIp: String get() =
        preferences.getString(SETTINGS_KEY_STATIC_CONNECITON_IP, SETTINGS_DEFAULT_STATIC_CONNECTION_IP)!!

    override val staticPort: Int get() =
        preferences.getInt(SETTINGS_KEY_STATION_CONNECTION_PORT, SETTINGS_DEFAULT_STATION_CONNECTION_PORT)

}
