/*
 * Maps cloud connection method codes to enum entries carrying a title resource and an optional
 * subtitle resource. getByCode chooses the Gen2 list or the other-device list by device type, then
 * returns the first entry in it whose code matches, throwing if none does.
 */
package com.fenletor.android.mezzo.mvp.model.menu

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.utils.NessDeviceType

enum class CloudConnectionMethod(val code: Int, val title: Int, val subtitle: Int? = null) {
    AUTO_UDP(0, R.string.cloud_method_auto_udp, R.string.cloud_method_sub_title_auto),
    ETHERNET_ONLY_UDP(1, R.string.cloud_method_ethernet_udp),
    CELLULAR_ONLY(2, R.string.cloud_method_cellular_udp),
    NONE(3, R.string.cloud_method_none, R.string.cloud_method_sub_title_none),
    AUTO_TCP(4, R.string.cloud_method_auto_tcp, R.string.cloud_method_sub_title_auto),
    ETHERNET_ONLY_TCP(5, R.string.cloud_method_ethernet_tcp),
    CELLULAR_ONLY_TCP(6, R.string.cloud_method_cellular_tcp),
    DUAL_PORT(9, R.string.cloud_method_dual_port),

    //NessCentral Gen2
    AUTO(4, R.string.cloud_method_auto, R.string.cloud_method_auto_subtitle),
    /**
     * Together with AUTO, these entries reuse codes 4, 5 and 6 from the TCP entries above, so the
     * device list decides which entry a code means.
     */
    WIRED_ETHERNET(5, R.string.cloud_method_wired_ethernet),
    WIFI_ONLY(6, R.string.cloud_method_wifi_connection),

    ;

    companion object {
        val modesForMezzoOrNessCentral = listOf(
            AUTO_UDP,
            ETHERNET_ONLY_UDP,
            CELLULAR_ONLY,
            AUTO_TCP,
            ETHERNET_ONLY_TCP,
            CELLULAR_ONLY_TCP,
            DUAL_PORT,
            NONE
        )

        val modesForNessCentralGen2 = listOf(
            AUTO,
            WIRED_ETHERNET,
            WIFI_ONLY
        )

        /**
         * Code 4 gives AUTO on a Gen2 device and AUTO_TCP otherwise; code 0 throws on Gen2.
         */
        fun getByCode(code: Int, deviceType: NessDeviceType): CloudConnectionMethod {
            val modes =
                if (deviceType.isNessCentralGen2()) modesForNessCentralGen2 else modesForMezzoOrNessCentral

            return modes.firstOrNull { it.code == code }
                ?: throw IllegalArgumentException("Unknown cloud connection method")
        }
    }
}
