/*
 * Enumerates named types keyed by two-digit string codes and supports reverse lookup by code.
 */
package com.fenletor.android.mezzo.utils.programOptions.enums

enum class Po1374Type(val value: String) {
    CELLULAR_NON("00"),
    SIM5216_3G("01"),
    TELIT_4G("02"),
    TELIT_NA("03"),
    MA510_GL("04"),
    ME910G1_WW("05");
    companion object {
        /**
         * Matches the whole string exactly, so "5" finds nothing, and returns null when no entry
         * matches.
         */
        fun findTypeByValue(value: String): Po1374Type? {
            return entries.find { it.value == value }
        }
    }
}
