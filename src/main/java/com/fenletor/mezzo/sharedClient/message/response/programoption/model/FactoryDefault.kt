/*
 * Decodes an integer code into one of seven factory default scopes, from ALL (0) through SCENE
 * (6).
 */
package com.fenletor.mezzo.sharedClient.message.response.programoption.model

import com.fenletor.mezzo.sharedClient.exceptions.parser.ParseException

enum class FactoryDefault(val code: Int) {
    ALL(0),
    GENERAL(1),
    USERS(2),
    DETECTORS(3),
    Z_WAVE(4),
    SNET(5),
    SCENE(6);

    companion object {
        @Throws(ParseException::class)
        fun getByCode(code: Int): FactoryDefault {
            // Scans every entry for a matching code, so a code such as 7 matches none and raises
            // ParseException.
            return values().find { it.code == code } ?: throw ParseException("Could not get Factory Default value with code: $code")
        }
    }
}
