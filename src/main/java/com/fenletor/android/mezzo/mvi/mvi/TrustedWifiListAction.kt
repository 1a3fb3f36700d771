/*
 * Edits to the wifi list, each naming a network by its SSID.
 */
package com.fenletor.android.mezzo.mvi.mvi

sealed interface TrustedWifiListAction {
    class AddWifi(val wifiSsid: String) : TrustedWifiListAction
    class DeleteWifi(val wifiSsid: String) : TrustedWifiListAction
}
