/*
 * Decodes an integer code into one of four low power operation settings, with codes 0 to 3.
 */
package com.fenletor.mezzo.sharedClient.message.response.programoption.model

import com.fenletor.mezzo.sharedClient.exceptions.parser.ParseException

enum class LowPowerOperation(val code: Int) {
    DEFAULT_VALUE(0),
    MIN_BATTERY_LIFE(1),
    MAX_BATTERY_LIFE(2),
    MED1_BATTERY_LIFE(3);

    companion object {
        @Throws(ParseException::class)
        fun getByCode(code: Int): LowPowerOperation {
            // Any code outside 0..3 throws ParseException instead of falling back to
            // DEFAULT_VALUE.
            return values().find { it.code == code } ?: throw ParseException("Could not get Low Power Operation value for code: $code")
        }
    }
}
