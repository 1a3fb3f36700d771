/*
 * Home Wi-Fi screen actions: refresh the network list, or submit an SSID, password and is5g flag.
 */
package com.fenletor.mezzo.wizard.viewModels

internal sealed interface SelectHomeWifiAction {
    object RefreshWifiList : SelectHomeWifiAction
    class WifiSelected(val wifiSsid: String, val wifiPassword: String, val is5g: Boolean): SelectHomeWifiAction
}
