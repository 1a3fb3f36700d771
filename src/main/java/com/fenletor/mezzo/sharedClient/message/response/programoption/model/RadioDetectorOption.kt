/*
 * Decodes an integer code into a radio detector option, from ERASE (0) through EXCLUDE (9),
 * including two spare slots.
 */
package com.fenletor.mezzo.sharedClient.message.response.programoption.model

import com.fenletor.mezzo.sharedClient.exceptions.parser.ParseException

enum class RadioDetectorOption(val code: Int) {
    ERASE(0),
    ALARM(1),
    HOME(2),
    FIRE_24_HRS(3),
    CHIME(4),
    ALARM_CHIME(5),
    SILENT(6),
    SPARE_1(7),
    SPARE_2(8),
    EXCLUDE(9);

    companion object {
        @Throws(ParseException::class)
        fun getByCode(code: Int): RadioDetectorOption {
            // Unlike the ordinal indexing in the phone and key options, this looks up by stored
            // code and throws ParseException when nothing matches.
            return values().find { it.code == code } ?: throw ParseException("Could not get Radio Detector Option from code: $code")
        }
    }
}
