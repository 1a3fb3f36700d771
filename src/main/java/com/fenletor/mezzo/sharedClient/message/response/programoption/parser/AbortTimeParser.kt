/*
 * Turns the first lexeme into an AbortTime by passing it through parseInt; no further lexemes are
 * read.
 */
package com.fenletor.mezzo.sharedClient.message.response.programoption.parser

import com.fenletor.mezzo.sharedClient.message.response.hubmessage.ProgramOption

class AbortTimeParser : ProgramOptionParser<ProgramOption.Success.AbortTime>() {
    override fun parse(lexeme: List<String>): ProgramOption.Success.AbortTime {
        return ProgramOption.Success.AbortTime(lexeme[0].parseInt())
    }

}
