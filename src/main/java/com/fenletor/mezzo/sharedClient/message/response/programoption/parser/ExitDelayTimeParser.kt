/*
 * Builds an ExitDelayTime result from the first lexeme through parseInt. Any further lexemes are
 * ignored, and an empty list throws at lexeme[0].
 */
package com.fenletor.mezzo.sharedClient.message.response.programoption.parser

import com.fenletor.mezzo.sharedClient.message.response.hubmessage.ProgramOption

class ExitDelayTimeParser: ProgramOptionParser<ProgramOption.Success.ExitDelayTime>() {
    override fun parse(lexeme: List<String>): ProgramOption.Success.ExitDelayTime =
        ProgramOption.Success.ExitDelayTime(parseInt(lexeme[0]))
}
