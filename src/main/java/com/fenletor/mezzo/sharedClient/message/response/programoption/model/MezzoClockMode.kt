/*
 * Decodes an integer code into the clock mode: 0 for AUTOMATIC_FROM_MEZZO_CELLULAR and 1 for
 * SYNC_PER_MASTER_USER_MOBILE_PHONE.
 */
package com.fenletor.mezzo.sharedClient.message.response.programoption.model

import com.fenletor.mezzo.sharedClient.exceptions.parser.ParseException

enum class MezzoClockMode(val code: Int) {
    AUTOMATIC_FROM_MEZZO_CELLULAR(0),
    SYNC_PER_MASTER_USER_MOBILE_PHONE(1);

    companion object {
        @Throws(ParseException::class)
        fun getByCode(code: Int): MezzoClockMode {
            // Searches entries instead of values(), so no fresh array is built on each call; any
            // code other than 0 or 1 throws ParseException.
            return entries.firstOrNull { it.code == code } ?: throw ParseException("Could not get Mezzo Clock Mode from code: $code")
        }
    }
}
