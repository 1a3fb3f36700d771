/*
 * Builds an EntryDelayTime result from the first lexeme through parseInt. Any further lexemes are
 * ignored, and an empty list throws at lexeme[0].
 */
package com.fenletor.mezzo.sharedClient.message.response.programoption.parser

import com.fenletor.mezzo.sharedClient.message.response.hubmessage.ProgramOption

class EntryDelayTimeParser: ProgramOptionParser<ProgramOption.Success.EntryDelayTime>() {
    override fun parse(lexeme: List<String>): ProgramOption.Success.EntryDelayTime =
        ProgramOption.Success.EntryDelayTime(parseInt(lexeme[0]))
}
