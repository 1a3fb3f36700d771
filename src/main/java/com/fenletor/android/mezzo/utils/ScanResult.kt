/*
 * Reads a scan result's network name in the same unquoted form on every API level.
 */
package com.fenletor.android.mezzo.utils

import android.net.wifi.ScanResult
import android.os.Build

val ScanResult.ssid: String
    get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // WifiSsid's text wraps UTF-8 names in quotes, for example "\"Home\"", which the loops
        // turn into "Home".
        var ssid = this.wifiSsid.toString()
        // Strip surrounding quotes from the SSID
        while (ssid.length > 2 && ssid.first() == '"') ssid = ssid.substring(1)
        while (ssid.length > 2 && ssid.last() == '"') ssid = ssid.substring(0, ssid.length - 1)
        ssid
    } else {
        // Below API 33 this throws if the field is null.
        SSID!!
    }
