/*
 * Tracks the SSID of the current Wi‑Fi network in a single process-wide callback object that
 * listens only for Wi‑Fi transport. Call enable to register it and disable to unregister it and
 * reset the value. In between, capability changes update currentSSID and any lost network resets
 * it to the default string.
 */
package com.fenletor.android.mezzo.api.connection.utils

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiInfo
import com.fenletor.android.mezzo.helper.NetworkHelper
import com.fenletor.android.mezzo.utils.ILoggable

/**
 * Keeps its surrounding quotes, unlike the SSIDs stored by onCapabilitiesChanged, which have their
 * quotes removed.
 */
private const val DEFAULT_SSID: String = "\"<unknown ssid>\""

// Location info is required for the SSID to be reported in the transport info
object WifiSSIDHandler : ConnectivityManager.NetworkCallback(ConnectivityManager.NetworkCallback.FLAG_INCLUDE_LOCATION_INFO), ILoggable {
    var currentSSID: String = DEFAULT_SSID
        private set

    private val connectivityManager: ConnectivityManager
        get() = NetworkHelper.getConnectivityManager()

    private val networkRequest: NetworkRequest =
            NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_WIFI).build()

    fun enable() {
        log("enabled")

        connectivityManager.registerNetworkCallback(networkRequest, this)
    }

    fun disable() {
        log("disabled")

        try {
            connectivityManager.unregisterNetworkCallback(this)
        } catch (e: RuntimeException) {
            log("network callback was not registered")
        }

        // Reset after unregistering, so no stale SSID remains once callbacks stop.
        currentSSID = DEFAULT_SSID
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        currentSSID = DEFAULT_SSID
    }

    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        (networkCapabilities.transportInfo as? WifiInfo)?.apply {
            // Quote characters are stripped, so "Home" in quotes becomes Home. Transport info that
            // is not a WifiInfo leaves the value unchanged.
            currentSSID =
                    ssid.filterNot {
                        it == '\"'
                    }
        }
    }
}
