/*
 * Passes the first lexeme as text into CellularModuleRevisionNumber, unlike the bootloader
 * revision, which goes through parseHex; the string is kept exactly as received.
 */
package com.fenletor.mezzo.sharedClient.message.response.programoption.parser

import com.fenletor.mezzo.sharedClient.message.response.hubmessage.ProgramOption

class CellularModuleRevisionNumberParser : ProgramOptionParser<ProgramOption.Success.CellularModuleRevisionNumber>() {
    override fun parse(lexeme: List<String>): ProgramOption.Success.CellularModuleRevisionNumber {
        return ProgramOption.Success.CellularModuleRevisionNumber(lexeme[0])
    }

}
