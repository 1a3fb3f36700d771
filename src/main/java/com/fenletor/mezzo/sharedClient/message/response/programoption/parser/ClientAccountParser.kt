/*
 * Converts the first lexeme with parseInt into a ClientAccount, whereas CustomerAccountParser
 * keeps its account as text.
 */
package com.fenletor.mezzo.sharedClient.message.response.programoption.parser

import com.fenletor.mezzo.sharedClient.message.response.hubmessage.ProgramOption

class ClientAccountParser : ProgramOptionParser<ProgramOption.Success.ClientAccount>() {
    override fun parse(lexeme: List<String>): ProgramOption.Success.ClientAccount {
        return ProgramOption.Success.ClientAccount(lexeme[0].parseInt())
    }
}
