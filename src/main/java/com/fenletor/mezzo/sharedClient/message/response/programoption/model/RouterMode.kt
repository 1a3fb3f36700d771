/*
 * Decodes an integer code into a router mode: AP (0), AP_CLIENT (1), WIFI_CLIENT (2) or
 * DEFAULT_VALUE (3).
 */
package com.fenletor.mezzo.sharedClient.message.response.programoption.model

import com.fenletor.mezzo.sharedClient.exceptions.parser.ParseException

enum class RouterMode(val code: Int) {
    AP(0),
    AP_CLIENT(1),
    WIFI_CLIENT(2),
    DEFAULT_VALUE(3);

    companion object {
        @Throws(ParseException::class)
        fun getByCode(code: Int): RouterMode {
            // Unknown codes throw ParseException rather than mapping to DEFAULT_VALUE.
            return values().find { it.code == code } ?: throw ParseException("Could not get Router Mode value from code: $code")
        }
    }
}
