package com.fenletor.android.mezzo.utils

import android.net.wifi.ScanResult

/** Function form of [ssid]. */
fun ScanResult.getSsid(): String = ssid
