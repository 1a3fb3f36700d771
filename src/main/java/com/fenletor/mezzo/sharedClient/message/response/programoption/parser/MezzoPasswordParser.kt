/*
 * Wraps the first lexeme, unchanged and unchecked, as a MezzoPassword result. Later lexemes are
 * dropped.
 */
package com.fenletor.mezzo.sharedClient.message.response.programoption.parser

import com.fenletor.mezzo.sharedClient.message.response.hubmessage.ProgramOption

class MezzoPasswordParser : ProgramOptionParser<ProgramOption.Success.MezzoPassword>() {
    override fun parse(lexeme: List<String>) =
        ProgramOption.Success.MezzoPassword(lexeme[0])
}
