/*
 * Connects the app to a given Wi-Fi network and reports connectivity state, choosing one of two
 * paths by Android version. From Q on, connectToWifi requests the network through
 * ConnectivityManager with a WifiNetworkSpecifier and binds the whole process to it once it is
 * available. It keeps that callback in bindToNetworkCallback so disconnectFromBoundedNetwork can
 * unbind and unregister it. Below Q, it edits WifiManager configurations directly, saves the SSID
 * in use beforehand in preferences and reconnects to it later. Scan filtering, network suggestions
 * and transport checks fetch the system services again on each call.
 */
package com.fenletor.android.mezzo.helper

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.ScanResult
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSpecifier
import android.net.wifi.WifiNetworkSuggestion
import android.os.Build
import androidx.core.content.edit
import com.fenletor.android.mezzo.api.connection.wizard.ConnectionErrorType
import com.fenletor.android.mezzo.appContext
import com.fenletor.android.mezzo.model.utils.SuggestedSSID
import com.fenletor.android.mezzo.preferences
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.android.mezzo.utils.runDelayed
import com.fenletor.android.mezzo.utils.ssid
import kotlin.text.isBlank
import kotlin.text.removeSurrounding
import kotlin.text.startsWith

object NetworkHelper : ILoggable {

    // SSID the device was on before switching networks with the old API, restored on disconnect
    private const val KEY_PREVOIUS_NET = "KEY_PREV_NETWORK"
    /**
     * Value WifiManager reports in place of the real name when the name is withheld;
     * getCurrentSSID maps it to an empty string.
     */
    private const val UNKNOWN_SSID = "<unknown ssid>"
    /**
     * Frequency threshold in MHz: with exclude5GHZ true, a 2412 MHz result passes and a 5180 MHz
     * one is dropped.
     */
    private val WIFI_MIN_5GHZ = 5000

    // Set while the process is bound to a network requested through the new API
    private var bindToNetworkCallback: ConnectivityManager.NetworkCallback? = null

    @JvmStatic
    fun getConnectivityManager(): ConnectivityManager =
        appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /** The property form of [getConnectivityManager] for Kotlin callers. */
    val connectivityManager: ConnectivityManager
        @JvmName("connectivityManagerOf") get() = getConnectivityManager()

    fun getWifiManager(): WifiManager =
        appContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

    /**
     * The callback is stored before requestNetwork returns, so this is already true while a
     * new-API request is pending, before any network is available.
     */
    fun isAppHasActiveNetwork(): Boolean {
        return getConnectivityManager().activeNetwork != null || bindToNetworkCallback != null
    }

    /**
     * Returns null when scanResults is null. Otherwise keeps only results whose SSID is non-blank
     * and starts with neither excluded prefix, plus the frequency check.
     */
    fun getFiltredScanResults(exclude5GHZ: Boolean = true): Set<ScanResult>? =
        getWifiManager().scanResults
            ?.filter { result ->
                val ssid = result.ssid
                val isFilteredByFrequency = if (exclude5GHZ) result.frequency < WIFI_MIN_5GHZ else true
                return@filter !ssid.isBlank()
                        && isFilteredByFrequency
                        && ssid.startsWith("My-Mezzo_").not()
                        && ssid.startsWith("Nessbp").not()
            }
            ?.toSet()

    fun setSuggestedNetwork(
        ssids: List<SuggestedSSID>,
        onSuccess: () -> Unit,
        onError: () -> Unit
    ) {
        // Suggestions exist only from Q on, so older callers get an exception rather than a
        // callback.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) throw IllegalStateException("Call new WIFI Api from old Android")
        val suggestions = ssids.map {
            WifiNetworkSuggestion.Builder()
                .setSsid(it.ssid)
                .setWpa2Passphrase(it.password)
                .setPriority(it.priority)
                .build()
        }
        // Only the success status calls onSuccess; every other status code goes to onError.
        if (getWifiManager().addNetworkSuggestions(suggestions) == WifiManager.STATUS_NETWORK_SUGGESTIONS_SUCCESS) {
            log("Suggested network set success")
            onSuccess()
        } else {
            log("Can't set suggested network")
            onError()
        }
    }

    @Throws(IllegalStateException::class)
    fun connectToWifi(
        ssid: String,
        password: String,
        onSuccessConnection: () -> Unit,
        onFailedConnection: (ConnectionErrorType) -> Unit
    ) {
        // Each path repeats the version check, so calling the wrong one directly throws. The old
        // path catches its own IllegalStateException and reports it through onFailedConnection.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) connectToWifiNewApi(ssid, password, onSuccessConnection, onFailedConnection)
        else connectToWifiOldApi(ssid, password, onSuccessConnection, onFailedConnection)
    }

    /**
     * On Q and later, clears the process binding and unregisters the stored callback. Below Q,
     * returns to the remembered SSID instead. Clearing the field makes isAppHasActiveNetwork stop
     * counting the request. Runs at the start of each new-API connect, so only the newest request
     * stays registered.
     */
    fun disconnectFromBoundedNetwork() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            getConnectivityManager().bindProcessToNetwork(null)
            bindToNetworkCallback?.let { getConnectivityManager().unregisterNetworkCallback(it) }
        } else connectToPreviousNetwork()
        bindToNetworkCallback = null
    }

    fun getCurrentSSID(): String {
        // The reported SSID may arrive in double quotes, so they are stripped: "MyNet" becomes
        // MyNet.
        val ssid = getWifiManager().connectionInfo.ssid.removeSurrounding("\"")
        return when (ssid) {
            UNKNOWN_SSID -> {
                log("getCurrentSSID: SSID is redacted (unknown ssid)")
                ""
            }
            else -> {
                log("getCurrentSSID: $ssid")
                ssid
            }
        }
    }

    @JvmStatic
    fun isActiveNetworkWifi(): Boolean =
        checkActiveNetworkByType(NetworkCapabilities.TRANSPORT_WIFI).also {
            log("isActiveNetworkWifi: $it")
        }

    @JvmStatic
    fun isActiveNetworkCellular(): Boolean = checkActiveNetworkByType(NetworkCapabilities.TRANSPORT_CELLULAR)

    /**
     * True only when the default network is cellular while some network with Wi-Fi transport
     * exists, meaning Wi-Fi is joined but traffic still uses mobile data. The old-API connect
     * reports this case as CELLULAR_IS_ACTIVE.
     */
    fun isWifiConnectedAndNotActive(): Boolean {
        val connectivityManager = getConnectivityManager()

        val wifiConnected = connectivityManager.allNetworks.any { network ->
            connectivityManager
                .getNetworkCapabilities(network)
                ?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ?: false
        }
        val isCellularActive = isActiveNetworkCellular()
        return isCellularActive && wifiConnected
    }

    private fun checkActiveNetworkByType(transportType: Int): Boolean =
        getConnectivityManager().run {
            // A null capabilities result, as when there is no active network, gives false, the
            // same as a missing transport.
            val actualNetwork = getNetworkCapabilities(activeNetwork)
            actualNetwork?.hasTransport(transportType) ?: false
        }

    private fun connectToWifiOldApi(
        ssid: String,
        password: String,
        onSuccessConnection: () -> Unit,
        onFailedConnection: (ConnectionErrorType) -> Unit
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) throw IllegalStateException("Call old WIFI Api from new Android")
        try {
            with(getWifiManager()) {
                // Saved configurations hold the SSID in quotes, so the lookup and the new config
                // both wrap it. A matching saved entry is reused as is, and the password argument
                // is not applied to it.
                val neededNetwork = configuredNetworks?.firstOrNull { it.SSID == "\"$ssid\"" }
                val wifiConfig = neededNetwork ?: WifiConfiguration().apply {
                    this.SSID = "\"$ssid\""
                    this.preSharedKey = "\"$password\""
                }

                val netId = if (neededNetwork == null) addNetwork(wifiConfig) else wifiConfig.networkId
                // A negative id (-1) is rejected; the throw is caught below and reported as
                // CANT_BIND_TO_NETWORK.
                if (netId < 0) throw IllegalStateException("Can't update network: $ssid")
                // Records the current SSID before switching, so connectToPreviousNetwork can
                // return to it later.
                preferences.edit {
                    putString(KEY_PREVOIUS_NET, getCurrentSSID())
                }
                saveConfiguration()
                // Drops the current link before enabling netId with the flag that disables the
                // other networks; reconnect then starts association.
                disconnect()
                if (!enableNetwork(netId, true)) {
                    log("Can't enabled ssid")
                    onFailedConnection(ConnectionErrorType.CANT_BIND_TO_NETWORK)
                    return
                }
                if (reconnect()) {
                    // reconnect only starts the switch, so the outcome is checked later through
                    // runDelayed. If mobile data is still the default route by then, the attempt
                    // counts as failed.
                    4.runDelayed {
                        if (isWifiConnectedAndNotActive()) {
                            onFailedConnection(ConnectionErrorType.CELLULAR_IS_ACTIVE)
                        } else {
                            onSuccessConnection()
                        }
                    }
                } else {
                    log("Can't reconnect to ssid")
                    onFailedConnection(ConnectionErrorType.CANT_BIND_TO_NETWORK)
                }
            }
        } catch (ex: IllegalStateException) {
            log("Can't connect to wizardSSID", ex)
            onFailedConnection(ConnectionErrorType.CANT_BIND_TO_NETWORK)
        }
    }

    /**
     * Restores the SSID saved by the old-API connect only if it is still among the saved
     * configurations. The key is removed only on that match, so an unmatched value stays stored.
     */
    private fun connectToPreviousNetwork() {
        preferences
            .getString(KEY_PREVOIUS_NET, null)
            ?.let { prevNetwork ->
                getWifiManager().run {
                    configuredNetworks
                        ?.firstOrNull { it.SSID == "\"$prevNetwork\"" }
                        ?.also { network ->
                            disconnect()
                            enableNetwork(network.networkId, true)
                            reconnect()
                            preferences.edit {
                                remove(KEY_PREVOIUS_NET)
                            }
                        }
                }
            }
    }

    private fun connectToWifiNewApi(
        ssid: String,
        password: String,
        onSuccessConnection: () -> Unit,
        onFailedConnection: (ConnectionErrorType) -> Unit
    ) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) throw IllegalStateException("Call new WIFI Api from old Android")
        // Clears any earlier binding and callback first, so the field holds only this request's
        // callback.
        disconnectFromBoundedNetwork()
        val wifiNetworkSpecifier = WifiNetworkSpecifier.Builder()
            .setSsid(ssid)
            .setWpa2Passphrase(password)
            .build()

        // The target network may have no internet access, so that capability is not required
        val networkRequest = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .setNetworkSpecifier(wifiNetworkSpecifier)
            .build()
        val connectivityManager = getConnectivityManager()
        val bindCallback = object : ConnectivityManager.NetworkCallback() {

            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                log("Requested network available")
                // Routes all of this process's sockets over the requested Wi-Fi, even without
                // internet access, until disconnectFromBoundedNetwork passes null.
                connectivityManager.bindProcessToNetwork(network)
                onSuccessConnection()
            }

            override fun onLost(network: Network) {
                super.onLost(network)
                log("Connection lost")
                // Unbinds and unregisters but invokes neither caller callback, so callers are not
                // told that the network was lost.
                disconnectFromBoundedNetwork()
            }

            override fun onUnavailable() {
                super.onUnavailable()
                log("Connection unavailable")
                disconnectFromBoundedNetwork()
                // Cleanup runs before the failure callback, so isAppHasActiveNetwork no longer
                // counts the request when the caller is notified.
                onFailedConnection(ConnectionErrorType.CANT_BIND_TO_NETWORK)
            }
        }
        // Stored before requestNetwork so that a quick onAvailable, onLost or a later disconnect
        // finds it to unregister.
        bindToNetworkCallback = bindCallback
        connectivityManager.requestNetwork(networkRequest, bindCallback)
    }
}
