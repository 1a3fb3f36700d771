/*
 * Maps router mode codes to entries holding a label and a description resource, and offers a fixed
 * mode list per device kind.
 */
package com.fenletor.android.mezzo.mvp.model.menu

import com.fenletor.android.mezzo.R

enum class NetworkMode(val code: Int, val label: Int, val description: Int) {
    Ap(0, R.string.network_router_mode_ap, R.string.network_mode_access_point),
    ApClient(1, R.string.network_router_mode_apc, R.string.network_mode_access_point_client),
    WifiClient(2, R.string.network_router_mode_wifi, R.string.network_mode_wifi_client),
    /**
     * Declared before Default although its code 4 is higher; lookups go by code, not position.
     */
    EthernetOnly(4, R.string.my_network_network_router_mode_ethernet_only, R.string.network_mode_ethernet_cable),
    Default(3, R.string.my_network_network_router_mode_default,  R.string.my_network_network_router_mode_default);

    companion object{
        fun getListForMezzo(): List<NetworkMode>{
            return listOf(Ap, ApClient, WifiClient)
        }

        fun getListForNCentral(): List<NetworkMode>{
            return listOf(EthernetOnly)
        }

        fun getListForNCentralGen2(): List<NetworkMode>{
            return listOf(Ap, ApClient, WifiClient)
        }

        /**
         * Null never matches and throws; code 3 returns Default, which none of the three lists
         * includes.
         */
        fun getByCode(code: Int?): NetworkMode {
            return values().firstOrNull { code != null && it.code == code }
                ?: throw IllegalArgumentException("Unknown router mode code: $code")
        }
    }
}
