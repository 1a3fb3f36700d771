/*
 * Listens for changes to internet-capable cellular or Wi-Fi networks and turns them into
 * connection commands queued on ClientFacade. enable registers this singleton with the
 * ConnectivityManager, and disable unregisters it and clears the delegated compositeDisposable.
 * Both callbacks act only while a hub is set and authorized, the app is launched and no wizard is
 * in progress. A lost network is judged one second later, so switching to another network gives a
 * reconnect rather than a disconnect.
 */
package com.fenletor.android.mezzo.api.connection.utils

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import com.fenletor.android.mezzo.isAppLaunched
import com.fenletor.android.mezzo.api.connection.ClientFacade
import com.fenletor.android.mezzo.api.connection.ConnectionCommand
import com.fenletor.android.mezzo.di.KoinScopeProvider
import com.fenletor.android.mezzo.helper.NetworkHelper
import com.fenletor.android.mezzo.utils.HubManager
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.android.mezzo.utils.rx.general.disposableManager.DisposableManager
import com.fenletor.android.mezzo.utils.rx.general.disposableManager.default
import java.util.concurrent.TimeUnit

/**
 * Network connectivity listener that sends reconnect or disconnect
 * commands to ClientFacade if suitable.
 */
object ReconnectHandler : ConnectivityManager.NetworkCallback(), ILoggable, DisposableManager by default() {

    /**
     * Transport types added to one request are alternatives, so this matches any internet-capable
     * network that is either cellular or Wi-Fi.
     */
    private val networkRequest = NetworkRequest.Builder()
        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        .build()

    /**
     * Looked up through NetworkHelper on every access rather than cached.
     */
    private val connectivityManager: ConnectivityManager
        get() = NetworkHelper.getConnectivityManager()

    fun enable() {
        log("enabled")
        connectivityManager.registerNetworkCallback(networkRequest, this)
    }

    fun disable() {
        log("disabled")
        // unregisterNetworkCallback throws when this callback is not registered, so calling
        // disable before enable, or twice, only logs.
        try {
            connectivityManager.unregisterNetworkCallback(this)
        } catch (re: RuntimeException) {
            log("network callback was not registered")
        }
        // Clears the disposables held by the delegated DisposableManager, which include those
        // created by delay.
        compositeDisposable.clear()
    }

    override fun onAvailable(network: Network) {
        // The same guard as in onLost, so network events during the wizard or before authorization
        // queue nothing.
        if (HubManager.hub != null && HubManager.isAuthorized && isAppLaunched() && !KoinScopeProvider.wizardInteractor.isWizardInProgress()) {
            log("New Network available " + network)
            ClientFacade.addCommand(ConnectionCommand.SMART_RECONNECT)
        }
    }

    override fun onLost(network: Network) {
        if (HubManager.hub != null && HubManager.isAuthorized && isAppLaunched() && !KoinScopeProvider.wizardInteractor.isWizardInProgress()) {
            log("Lost network " + network)
            // After the one-second wait, the active network and the wizard state are read again.
            // For example, if Wi-Fi drops but cellular is already active, this gives
            // SMART_RECONNECT. With no active network it gives DISCONNECT.
            delay(1, TimeUnit.SECONDS) {
                if (connectivityManager.activeNetwork != null && !KoinScopeProvider.wizardInteractor.isWizardInProgress()) {
                    log("Has active network")
                    ClientFacade.addCommand(ConnectionCommand.SMART_RECONNECT)
                } else {
                    log("Time to disconnect")
                    ClientFacade.addCommand(ConnectionCommand.DISCONNECT)
                }
            }
        }
    }
}
