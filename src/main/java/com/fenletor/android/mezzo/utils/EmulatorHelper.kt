package com.fenletor.android.mezzo.utils

import android.os.Build
import com.fenletor.android.mezzo.BuildConfig

/**
 * On an emulator the hub is not searched for on the network: it is the one the build names
 * (BuildConfig.EMU_MEZZO_*).
 */
object EmulatorHelper {

    val mezzoSsid: String get() = BuildConfig.EMU_MEZZO_SSID
    val mezzoIp: String get() = BuildConfig.EMU_MEZZO_IP
    val mezzoPort: Int get() = BuildConfig.EMU_MEZZO_PORT

    fun isRunOnEmulator(): Boolean =
        Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for")
                || Build.PRODUCT.startsWith("sdk") || Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu")
}
