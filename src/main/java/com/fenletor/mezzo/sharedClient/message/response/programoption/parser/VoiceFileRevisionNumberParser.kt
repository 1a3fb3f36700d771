/*
 * Converts only the first lexeme with the inherited parseInt and wraps the number as a
 * VoiceFileRevisionNumber success value.
 */
package com.fenletor.mezzo.sharedClient.message.response.programoption.parser

import com.fenletor.mezzo.sharedClient.message.response.hubmessage.ProgramOption.Success

class VoiceFileRevisionNumberParser : ProgramOptionParser<Success.VoiceFileRevisionNumber>() {

    override fun parse(lexeme: List<String>): Success.VoiceFileRevisionNumber =
            Success.VoiceFileRevisionNumber(parseInt(lexeme[0]))
}
