/*
 * Stores the first lexeme verbatim as a CellularMacAddress; no separator or case handling happens
 * here, so it matches the input text.
 */
package com.fenletor.mezzo.sharedClient.message.response.programoption.parser

import com.fenletor.mezzo.sharedClient.message.response.hubmessage.ProgramOption

class CellularMacParser : ProgramOptionParser<ProgramOption.Success.CellularMacAddress>() {
    override fun parse(lexeme: List<String>): ProgramOption.Success.CellularMacAddress {
        return ProgramOption.Success.CellularMacAddress(lexeme[0])
    }
}
