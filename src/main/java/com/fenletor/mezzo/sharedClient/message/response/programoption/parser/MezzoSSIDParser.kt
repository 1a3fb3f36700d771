/*
 * Wraps the first lexeme string, unchanged, as a MezzoSSID success value and ignores any later
 * lexemes.
 */
package com.fenletor.mezzo.sharedClient.message.response.programoption.parser

import com.fenletor.mezzo.sharedClient.message.response.hubmessage.ProgramOption.Success

class MezzoSSIDParser : ProgramOptionParser<Success.MezzoSSID>() {

    override fun parse(lexeme: List<String>): Success.MezzoSSID =
            Success.MezzoSSID(lexeme[0])
}
