/*
 * Maps external antenna mode codes 0 to 7 to enum entries with string resource labels.
 */
package com.fenletor.android.mezzo.mvp.model.menu

import com.fenletor.android.mezzo.R

enum class ExternalAntennaMode(val code: Int, val label: Int) {
    INTERNAL_ANTENNA(0, R.string.external_antenna_mode_internal_antenna),
    EXTERNAL_ANTENNA(1, R.string.external_antenna_mode_external_antenna),
    LOCAL_2_4G(2, R.string.external_antenna_mode_local_2_4g),
    LOCAL_5G(3, R.string.external_antenna_mode_local_5g),
    LOCAL_AUTO_BAND(4, R.string.external_antenna_mode_local_auto_band),
    REMOTE_2_4G(5, R.string.external_antenna_mode_remote_2_4g),
    REMOTE_5G(6, R.string.external_antenna_mode_remote_5g),
    REMOTE_AUTO_BAND(7, R.string.external_antenna_mode_remote_auto_band);

    companion object {
        /**
         * Leaves out codes 0 and 1.
         */
        val modesForNessCentralGen2 = listOf(
            LOCAL_2_4G,
            LOCAL_5G,
            LOCAL_AUTO_BAND,
            REMOTE_2_4G,
            REMOTE_5G,
            REMOTE_AUTO_BAND
        )

        /**
         * Searches every entry rather than the Gen2 list, so code 0 returns INTERNAL_ANTENNA
         * whatever the device; a code below 0 or above 7 throws with the code in the message.
         */
        fun getByCode(code: Int): ExternalAntennaMode {
            return values().firstOrNull { it.code == code }
                ?: throw IllegalArgumentException("Unknown external antenna mode code: $code")
        }
    }
}
