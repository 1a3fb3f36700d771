/*
 * Maps CID report state codes 0 to 3 to enum values; getByCode finds the entry by a linear search
 * over values() and throws ParseException when no code matches, e.g. 4.
 */
package com.fenletor.mezzo.sharedClient.message.response.programoption.model

import com.fenletor.mezzo.sharedClient.exceptions.parser.ParseException

enum class CIDReportState(val code: Int) {

    REPORT_DISABLED(0),
    REPORT_ENABLED(1),
    RESTORE_REPORT_ENABLED(2),
    BOTH_REPORTS_ENABLED(3);

    companion object {

        fun getByCode(code: Int) : CIDReportState
                = values().find { it.code == code } ?: throw ParseException("Could not get CID Report State from code: $code")
    }
}
