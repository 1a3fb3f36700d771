/*
 * Decodes an integer code into a light level, from OFF (0) to HIGH (3).
 */
package com.fenletor.mezzo.sharedClient.message.response.programoption.model

import com.fenletor.mezzo.sharedClient.exceptions.parser.ParseException

enum class MezzoLights(val code: Int) {
    OFF(0),
    LOW(1),
    MID(2),
    HIGH(3);

    companion object {
        @Throws(ParseException::class)
        fun getByCode(code: Int): MezzoLights {
            // Codes below 0 or above 3 throw ParseException.
            return values().find { it.code == code } ?: throw ParseException("Could not get Mezzo Lights value from code: $code")
        }
    }
}
