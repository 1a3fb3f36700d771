/*
 * Turns the first lexeme into a ManualProgramMode result through parseBoolean. Later lexemes are
 * ignored, and an empty list throws.
 */
package com.fenletor.mezzo.sharedClient.message.response.programoption.parser

import com.fenletor.mezzo.sharedClient.message.response.hubmessage.ProgramOption

class ManualProgramModeParser : ProgramOptionParser<ProgramOption.Success.ManualProgramMode>() {
    override fun parse(lexeme: List<String>) =
        ProgramOption.Success.ManualProgramMode(parseBoolean(lexeme[0]))
}
