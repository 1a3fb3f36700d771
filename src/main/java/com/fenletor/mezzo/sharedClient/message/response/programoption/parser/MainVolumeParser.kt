/*
 * Converts the first lexeme with parseVolumeLevel and wraps the level in a MainVolume result.
 * Later lexemes are ignored.
 */
package com.fenletor.mezzo.sharedClient.message.response.programoption.parser

import com.fenletor.mezzo.sharedClient.message.response.hubmessage.ProgramOption

class MainVolumeParser : ProgramOptionParser<ProgramOption.Success.MainVolume>() {
    override fun parse(lexeme: List<String>) =
        ProgramOption.Success.MainVolume(parseVolumeLevel(lexeme[0]))
}
