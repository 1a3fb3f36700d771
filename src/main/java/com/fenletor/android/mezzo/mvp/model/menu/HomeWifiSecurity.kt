/*
 * Maps home Wi-Fi security codes 0 to 9 to entries with string resource labels.
 */
package com.fenletor.android.mezzo.mvp.model.menu

import com.fenletor.android.mezzo.R

enum class HomeWifiSecurity(val code: Int, val label: Int) {
    WPA_TKIP(0, R.string.network_mode_wpa_tkip),
    WPA_AES(1, R.string.network_mode_wpa_aes),
    WPA_2_TKIP(2, R.string.network_mode_wpa2_tkip),
    WPA_2_AES(3, R.string.network_mode_wpa2_aes),
    WPA_WPA_2_TKIP(4, R.string.network_mode_wpa_wpa2_tkip),
    WPA_WPA_2_AES(5, R.string.network_mode_wpa_wpa2_aes),
    NONE(6, R.string.network_mode_none),
    WEP_OPEN(7, R.string.network_mode_wep_open),
    WEP(8, R.string.network_mode_wep),
    AUTO(9, R.string.network_mode_auto);

    companion object {
        /**
         * A null code matches no entry, so it throws like an unknown code and the message then
         * reads null; code 5 returns WPA_WPA_2_AES.
         */
        fun getByCode(code: Int?): HomeWifiSecurity {
            return values().firstOrNull { code != null && it.code == code }
                ?: throw IllegalArgumentException("Unknown home wifi security code: $code")
        }
    }
}
