/*
 * Decodes an integer code into one of ten home router security modes, numbered 0 to 9 in
 * declaration order.
 */
package com.fenletor.mezzo.sharedClient.message.response.programoption.model

import com.fenletor.mezzo.sharedClient.exceptions.parser.ParseException

enum class HomeRouterSecurity(val code: Int) {
    WPA_TKIP(0),
    WPA_AES(1),
    WPA2_TKIP(2),
    WPA2_AES_DEFAULT(3),
    WPAWPA2_TKIP(4),
    WPAWPA2_AES(5),
    NONE(6),
    WEP_OPEN(7),
    WEP(8),
    AUTO_VALUE(9);

    companion object {
        @Throws(ParseException::class)
        fun getByCode(code: Int): HomeRouterSecurity {
            // Matches on the stored code rather than the ordinal, so any code outside 0..9 throws
            // ParseException.
            return values().find { it.code == code } ?: throw ParseException("Could not get Home Router Security value from code: $code")
        }
    }
}
