/*
 * Translates integer cellular and dialler mode codes into enum entries that carry a string
 * resource label, with separate selectable lists for Gen2 devices and for other devices. Both
 * lists take their codes from the private CellularAndDialerMode table. The Gen2 list swaps in
 * entries whose codes repeat those of the IP report modes but whose labels differ. getByCode picks
 * the list from the device type and returns the first entry with a matching code.
 */
package com.fenletor.android.mezzo.mvp.model.menu

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.utils.NessDeviceType

enum class CellularOperationMode(val code: Int, val label: Int) {
    ON_DIALER_DISABLED(
        CellularAndDialerMode.CELLULAR_ON_DIALLER_DISABLED,
        R.string.cellular_operation_mode_on_dialler_disabled
    ),
    ON_ARMOR_IP_REPORT(
        CellularAndDialerMode.CELLULAR_ON_ARMOR_IP_REPORT,
        R.string.cellular_operation_mode_on_armour_ip_report
    ),
    ON_SCV_TCP_IP_REPORT(
        CellularAndDialerMode.CELLULAR_ON_SCV_TCP_IP_REPORT,
        R.string.cellular_operation_mode_on_scv_tcp_ip_report
    ),
    ON_CID_REPORT(
        CellularAndDialerMode.CELLULAR_ON_CID_REPORT,
        R.string.cellular_operation_mode_on_cid_report
    ),
    ON_SMS_REPORT(
        CellularAndDialerMode.CELLULAR_ON_SMS_REPORT,
        R.string.cellular_operation_mode_on_sms_report
    ),
    ON_AUDIO_REPORT(
        CellularAndDialerMode.CELLULAR_ON_AUDIO_REPORT,
        R.string.cellular_operation_mode_on_audio_report
    ),
    OFF(CellularAndDialerMode.CELLULAR_OFF, R.string.cellular_operation_mode_off),
    /**
     * Reuses code 1 from ON_ARMOR_IP_REPORT, so a search over values() could not tell the two
     * apart; only the per-device lists keep them distinct.
     */
    NC_GEN2_ARMOR_IP_REPORT(
        CellularAndDialerMode.CELLULAR_ON_ARMOR_IP_REPORT,
        R.string.cellular_operation_mode_wired_wifi_armour_ip_report
    ),
    NC_GEN2_SCV_TCP_IP_REPORT(
        CellularAndDialerMode.CELLULAR_ON_SCV_TCP_IP_REPORT,
        R.string.cellular_operation_mode_wired_wifi_scv_tcp_ip_report
    );

    companion object {

        val modesForMezzoOrNessCentral = listOf(
            ON_DIALER_DISABLED,
            ON_ARMOR_IP_REPORT,
            ON_SCV_TCP_IP_REPORT,
            ON_CID_REPORT,
            ON_SMS_REPORT,
            ON_AUDIO_REPORT,
            OFF
        )

        val modesForNessCentralGen2 = listOf(
            ON_DIALER_DISABLED,
            NC_GEN2_ARMOR_IP_REPORT,
            NC_GEN2_SCV_TCP_IP_REPORT,
            ON_CID_REPORT,
            ON_SMS_REPORT,
            ON_AUDIO_REPORT,
            OFF
        )

        /**
         * For code 1 a Gen2 device gets NC_GEN2_ARMOR_IP_REPORT and any other device gets
         * ON_ARMOR_IP_REPORT; a code outside 0 to 6 throws IllegalArgumentException.
         */
        fun getByCode(code: Int, deviceType: NessDeviceType): CellularOperationMode {
            return if (deviceType.isNessCentralGen2())
                modesForNessCentralGen2.firstOrNull { it.code == code }
                    ?: throw IllegalArgumentException("Unknown cellular operation mode code")
            else
                modesForMezzoOrNessCentral.firstOrNull { it.code == code }
                    ?: throw IllegalArgumentException("Unknown cellular operation mode code")

        }
    }

    /**
     * Private, so these values are reachable from outside only through each entry's code property.
     */
    private object CellularAndDialerMode {
        const val CELLULAR_ON_DIALLER_DISABLED = 0
        const val CELLULAR_ON_ARMOR_IP_REPORT = 1
        const val CELLULAR_ON_SCV_TCP_IP_REPORT = 2
        const val CELLULAR_ON_CID_REPORT = 3
        const val CELLULAR_ON_SMS_REPORT = 4
        const val CELLULAR_ON_AUDIO_REPORT = 5
        const val CELLULAR_OFF = 6
    }
}
