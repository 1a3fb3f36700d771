/*
 * Decodes an integer code into a test call setting: OFF (0), then ONE_DAY through THIRTY_DAYS for
 * codes 1 to 4.
 */
package com.fenletor.mezzo.sharedClient.message.response.programoption.model

import com.fenletor.mezzo.sharedClient.exceptions.parser.ParseException

enum class TestCall(val code: Int) {
    OFF(0),
    ONE_DAY(1),
    SEVEN_DAYS(2),
    FOURTEEN_DAYS(3),
    THIRTY_DAYS(4);

    companion object {
        @Throws(ParseException::class)
        fun getByCode(code: Int): TestCall {
            // Codes are indexes, not day counts, so code 3 gives FOURTEEN_DAYS.
            return values().find { it.code == code } ?: throw ParseException("Could not get Test Call value from code: $code")
        }
    }
}
