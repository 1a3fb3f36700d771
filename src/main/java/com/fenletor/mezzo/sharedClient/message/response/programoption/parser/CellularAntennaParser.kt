/*
 * Yields a CellularAntenna flag from parseBoolean on the first lexeme, so this option reads
 * exactly one value from the list.
 */
package com.fenletor.mezzo.sharedClient.message.response.programoption.parser

import com.fenletor.mezzo.sharedClient.message.response.hubmessage.ProgramOption

class CellularAntennaParser : ProgramOptionParser<ProgramOption.Success.CellularAntenna>() {
    override fun parse(lexeme: List<String>): ProgramOption.Success.CellularAntenna {
        return ProgramOption.Success.CellularAntenna(lexeme[0].parseBoolean())
    }
}
