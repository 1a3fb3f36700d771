/*
 * Reads one integer with parseInt from the first lexeme and wraps it as GSMSignalStrength; later
 * lexemes are ignored.
 */
package com.fenletor.mezzo.sharedClient.message.response.programoption.parser

import com.fenletor.mezzo.sharedClient.message.response.hubmessage.ProgramOption

class CellularSignalStrengthParser : ProgramOptionParser<ProgramOption.Success.GSMSignalStrength>() {
    override fun parse(lexeme: List<String>): ProgramOption.Success.GSMSignalStrength {
        return ProgramOption.Success.GSMSignalStrength(lexeme[0].parseInt())
    }
}
