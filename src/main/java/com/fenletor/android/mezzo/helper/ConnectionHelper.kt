/*
 * Decides whether the device has a network and, when none is found, shows a one-button error
 * dialog before returning false. Only checkConnectionStatusWithDialog can be called from outside;
 * it runs the private check first and then the private dialog.
 */
package com.fenletor.android.mezzo.helper

import android.content.Context
import android.net.NetworkCapabilities
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.utils.dialog.MaterialDialogHelper

class ConnectionHelper {

    companion object {

        /**
         * Check current connection and if there is no connection show dialog about it
         */
        @JvmStatic
        fun checkConnectionStatusWithDialog(context: Context): Boolean {
            val hasConnection = checkConnectionStatus()

            if (!hasConnection) {
                showCheckConnectionDialog(context)
            }

            return hasConnection
        }

        private fun checkConnectionStatus(): Boolean {
            val connManager = NetworkHelper.getConnectivityManager()
            // Networks whose capabilities come back null are dropped. A network counts if it has
            // Wi-Fi, cellular or VPN transport, so an empty list or only other transports yields
            // false.
            return connManager.allNetworks
                .mapNotNull { connManager.getNetworkCapabilities(it) }
                .any { networkCapabilities ->
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                            || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                            || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
                }
        }

        private fun showCheckConnectionDialog(context: Context) {
            MaterialDialogHelper.showOneBtnDialog(context
                    , R.string.error, R.string.ok
                    , R.string.date_time_alert_bad_nesso_connection)
        }
    }

}
