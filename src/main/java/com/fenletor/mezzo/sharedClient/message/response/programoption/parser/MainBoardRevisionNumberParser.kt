/*
 * Wraps the first lexeme as a MainBoardRevisionNumber result, keeping it as an unconverted string.
 * Later lexemes are dropped.
 */
package com.fenletor.mezzo.sharedClient.message.response.programoption.parser

import com.fenletor.mezzo.sharedClient.message.response.hubmessage.ProgramOption

class MainBoardRevisionNumberParser : ProgramOptionParser<ProgramOption.Success.MainBoardRevisionNumber>() {
    override fun parse(lexeme: List<String>) =
        ProgramOption.Success.MainBoardRevisionNumber(lexeme[0])
}
