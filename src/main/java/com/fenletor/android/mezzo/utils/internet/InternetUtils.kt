/*
 * Reports whether the device's active network claims internet access, using the system
 * connectivity service reached through the app-wide context.
 */
package com.fenletor.android.mezzo.utils.internet

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.fenletor.android.mezzo.appContext

object InternetUtils {
    /** True when the active network reaches the internet. */
    fun isInternetAvailable(): Boolean {
        val manager = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network, or no capabilities for it, counts as offline.
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
