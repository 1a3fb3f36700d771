/*
 * Reads one flag from the first lexeme with parseBoolean and wraps it as DisableAllVoice; any
 * further lexemes are left unread.
 */
package com.fenletor.mezzo.sharedClient.message.response.programoption.parser

import com.fenletor.mezzo.sharedClient.message.response.hubmessage.ProgramOption

class DisableAllVoiceParser : ProgramOptionParser<ProgramOption.Success.DisableAllVoice>() {
    override fun parse(lexeme: List<String>): ProgramOption.Success.DisableAllVoice {
        return ProgramOption.Success.DisableAllVoice(lexeme[0].parseBoolean())
    }
}
