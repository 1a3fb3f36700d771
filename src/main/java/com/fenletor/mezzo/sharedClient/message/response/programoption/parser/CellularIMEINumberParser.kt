/*
 * Keeps the first lexeme as raw text in IMEI, with no numeric conversion, so leading zeros
 * survive.
 */
package com.fenletor.mezzo.sharedClient.message.response.programoption.parser

import com.fenletor.mezzo.sharedClient.message.response.hubmessage.ProgramOption

class CellularIMEINumberParser : ProgramOptionParser<ProgramOption.Success.IMEI>() {
    override fun parse(lexeme: List<String>): ProgramOption.Success.IMEI {
        return ProgramOption.Success.IMEI(lexeme[0])
    }
}
