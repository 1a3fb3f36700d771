/*
 * Decodes an integer code into a tamper sensitivity level, from OFF (0) through HIGH (3).
 */
package com.fenletor.mezzo.sharedClient.message.response.programoption.model

import com.fenletor.mezzo.sharedClient.exceptions.parser.ParseException

enum class MezzoUnitTamperSensitivity(val code: Int) {
    OFF(0),
    LOW(1),
    MEDIUM(2),
    HIGH(3);

    companion object {
        @Throws(ParseException::class)
        fun getByCode(code: Int): MezzoUnitTamperSensitivity {
            // Searches by stored code, so reordering entries does not change lookups; unknown
            // codes throw ParseException.
            return values().find { it.code == code } ?: throw ParseException("Could not get Mezzo Unit Tamper Sensitivity value for code: $code")
        }
    }
}
