/*
 * Stores a Ness Central mode flag in the app's shared preferences and decides whether a device
 * counts as Ness Central. When the flag is on, every serial passes; otherwise only a 16-character
 * serial with the central type code does.
 */
package com.fenletor.android.mezzo.mvp.view.fragment.util

import android.content.SharedPreferences
import com.fenletor.android.mezzo.preferences
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.android.mezzo.utils.NessDeviceType

object NessCentralHelperImpl : NessCentralHelper, ILoggable {
    private const val SETTINGS_KEY_N_CENTRAL_MODE_ENABLE = "SETTINGS_KEY_N_CENTRAL_MODE_ENABLE"

    const val NESS_DEVICE_SERIAL_LENGTH = 16

    /**
     * Returns false until setNessCentralMode has stored a value.
     */
    override fun isNessCentralModeEnabled(): Boolean {
        return preferences.getBoolean(SETTINGS_KEY_N_CENTRAL_MODE_ENABLE, false)
    }

    override fun setNessCentralMode(isEnabled: Boolean) {
        val editor: SharedPreferences.Editor = preferences.edit()
        editor.putBoolean(SETTINGS_KEY_N_CENTRAL_MODE_ENABLE, isEnabled)
        editor.apply()
    }

    /**
     * The length check runs first, so an empty or short serial gives false before subSequence(8,
     * 10) could throw.
     */
    override fun checkIsDeviceNessCentral(serial: String): Boolean {
        if (isNessCentralModeEnabled()) {
            log("nCentral mode is ON")
            return true
        }
        // Characters 8..9 of the serial hold the device type code
        return (serial.isNotEmpty() && serial.length == NESS_DEVICE_SERIAL_LENGTH)
                && serial.subSequence(8, 10) == NessDeviceType.NESS_CENTRAL.typeCode
    }
}
