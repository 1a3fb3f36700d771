/*
 * Decodes an integer code into a low battery reporting state, from NOT_REPORT (0) to
 * ANY_BATTERY_LOW (3).
 */
package com.fenletor.mezzo.sharedClient.message.response.programoption.model

import com.fenletor.mezzo.sharedClient.exceptions.parser.ParseException

enum class LowBatteryForCIDReportState(val code: Int) {
    NOT_REPORT(0),
    MAIN_UNIT_BATTERY_LOW(1),
    DEVICE_BATTERY_LOW(2),
    ANY_BATTERY_LOW(3);

    companion object {
        @Throws(ParseException::class)
        fun getByCode(code: Int): LowBatteryForCIDReportState {
            // Codes outside 0..3 throw ParseException, and the message does not name this type.
            return values().find { it.code == code } ?: throw ParseException("Could not get the value for code: $code")
        }
    }
}
