/*
 * Converts the first lexeme with the inherited parseBoolean and wraps the result as a VoiceOnAlarm
 * success value.
 */
package com.fenletor.mezzo.sharedClient.message.response.programoption.parser

import com.fenletor.mezzo.sharedClient.message.response.hubmessage.ProgramOption.Success

class VoiceOnAlarmParser : ProgramOptionParser<Success.VoiceOnAlarm>() {

    override fun parse(lexeme: List<String>): Success.VoiceOnAlarm =
            Success.VoiceOnAlarm(parseBoolean(lexeme[0]))
}
