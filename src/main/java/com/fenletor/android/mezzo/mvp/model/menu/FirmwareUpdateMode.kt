/*
 * Maps firmware update mode codes 0 to 4 to entries with string resource labels.
 */
package com.fenletor.android.mezzo.mvp.model.menu

import com.fenletor.android.mezzo.R

enum class FirmwareUpdateMode(val code: Int, val label: Int) {
    OFF(0, R.string.firmware_update_mode_off),
    AUTO(1, R.string.firmware_update_mode_auto),

    WIFI_MAIN(2, R.string.firmware_update_wifi_main),
    WIFI_MODULE(3, R.string.firmware_update_wifi_module),
    ETHERNET_MAIN(4, R.string.firmware_update_ethernet_main)
    ;

    companion object {
        /**
         * Returns null instead of throwing when no entry has the code.
         */
        fun getByCode(code: Int): FirmwareUpdateMode? {
            return values().firstOrNull { it.code == code }
        }
    }
}
