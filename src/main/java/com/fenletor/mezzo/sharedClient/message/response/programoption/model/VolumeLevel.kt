/*
 * Decodes an integer code into a volume level; unlike the light and tamper enums, code 0 is LOW,
 * not OFF.
 */
package com.fenletor.mezzo.sharedClient.message.response.programoption.model

import com.fenletor.mezzo.sharedClient.exceptions.parser.ParseException

enum class VolumeLevel(val code: Int) {
    LOW(0),
    MEDIUM(1),
    HIGH(2),
    HIGHEST(3);

    companion object {
        @Throws(ParseException::class)
        fun getByCode(code: Int): VolumeLevel {
            // Negative codes and codes above 3 throw ParseException.
            return values().find { it.code == code } ?: throw ParseException("Could not get Volume level from code: $code")
        }
    }
}
