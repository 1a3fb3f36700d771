/*
 * Parses the first lexeme through parseInt and returns the number as a LastProgrammedUserNumber
 * result. Other lexemes are ignored, and an empty list throws.
 */
package com.fenletor.mezzo.sharedClient.message.response.programoption.parser

import com.fenletor.mezzo.sharedClient.message.response.hubmessage.ProgramOption

class LastProgrammedUserParser : ProgramOptionParser<ProgramOption.Success.LastProgrammedUserNumber>() {
    override fun parse(lexeme: List<String>): ProgramOption.Success.LastProgrammedUserNumber =
        ProgramOption.Success.LastProgrammedUserNumber(parseInt(lexeme[0]))
}
