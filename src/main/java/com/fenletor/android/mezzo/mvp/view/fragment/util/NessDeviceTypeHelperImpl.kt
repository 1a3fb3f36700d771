/*
 * Keeps the two override flags in shared preferences and resolves a device type from them. The
 * first flag wins, then the second, and otherwise the serial decides. Each flag reads as false
 * until it has been written.
 */
package com.fenletor.android.mezzo.mvp.view.fragment.util

import com.fenletor.android.mezzo.preferences
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.android.mezzo.utils.NessDeviceType

object NessDeviceTypeHelperImpl: NessDeviceTypeHelper, ILoggable {

    private val SETTINGS_KEY_N_CENTRAL_MODE_ENABLE = "SETTINGS_KEY_N_CENTRAL_MODE_ENABLE"
    private val SETTINGS_KEY_N_CENTRAL_GEN2_MODE_ENABLE = "SETTINGS_KEY_N_CENTRAL_GEN2_MODE_ENABLE"
    const val NESS_DEVICE_SERIAL_LENGTH = 16

    override fun isNessCentralModeEnabled(): Boolean{
        return preferences.getBoolean(SETTINGS_KEY_N_CENTRAL_MODE_ENABLE, false)
    }

    override fun setNessCentralMode(isEnabled: Boolean) {
        // The preference editor batches the change, and nothing is stored until apply runs at the
        // end.
        val editor = preferences.edit()
        editor.putBoolean(SETTINGS_KEY_N_CENTRAL_MODE_ENABLE, isEnabled)
        log("nCentral mode is:"+isEnabled)
        // apply updates the in-memory value at once, so the getters see it immediately, and writes
        // it to disk in the background.
        editor.apply()
    }

    override fun isNessCentralGen2ModeEnabled(): Boolean {
        return preferences.getBoolean(SETTINGS_KEY_N_CENTRAL_GEN2_MODE_ENABLE, false)
    }

    override fun setNessCentraGen2lMode(isEnabled: Boolean) {
        val editor = preferences.edit()
        editor.putBoolean(SETTINGS_KEY_N_CENTRAL_GEN2_MODE_ENABLE, isEnabled)
        log("nCentral Gen2 mode is:"+isEnabled)
        editor.apply()
    }

    override fun getNessDeviceType(serial: String): NessDeviceType {
        // Forced modes take precedence over detection by serial
        return if(isNessCentralModeEnabled()){
            log("nCentral mode is ON")
            NessDeviceType.NESS_CENTRAL
       } else if(isNessCentralGen2ModeEnabled()){
           log("nCentral Gen2 mode is ON")
           NessDeviceType.NESS_CENTRAL_GEN2
        } else {
            NessDeviceType.Companion.fromDeviceSerial(serial)
        }
    }
}
