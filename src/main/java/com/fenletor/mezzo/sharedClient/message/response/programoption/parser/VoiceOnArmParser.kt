/*
 * Converts the first lexeme with the inherited parseBoolean and wraps it as a VoiceOnArm success
 * value.
 */
package com.fenletor.mezzo.sharedClient.message.response.programoption.parser

import com.fenletor.mezzo.sharedClient.message.response.hubmessage.ProgramOption.Success

class VoiceOnArmParser : ProgramOptionParser<Success.VoiceOnArm>() {

    override fun parse(lexeme: List<String>): Success.VoiceOnArm =
            Success.VoiceOnArm(parseBoolean(lexeme[0]))
}
