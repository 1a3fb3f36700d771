/*
 * Decodes an integer code into a supervision time, either OFF (0) or E24_HOURS (1).
 */
package com.fenletor.mezzo.sharedClient.message.response.programoption.model

import com.fenletor.mezzo.sharedClient.exceptions.parser.ParseException

enum class SupervisionTime(val code: Int) {
    OFF(0),
    E24_HOURS(1);

    companion object {
        @Throws(ParseException::class)
        fun getByCode(code: Int): SupervisionTime {
            // Any other code, such as 2, throws ParseException.
            return values().find { it.code == code } ?: throw ParseException("Could not get Supervision Time from code: $code")
        }
    }
}
