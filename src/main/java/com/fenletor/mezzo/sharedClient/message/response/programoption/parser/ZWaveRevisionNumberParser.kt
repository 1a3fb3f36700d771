/*
 * Keeps the first lexeme as text, not as a number, and wraps it as a ZWaveRevisionNumber success
 * value.
 */
package com.fenletor.mezzo.sharedClient.message.response.programoption.parser

import com.fenletor.mezzo.sharedClient.message.response.hubmessage.ProgramOption.Success

class ZWaveRevisionNumberParser : ProgramOptionParser<Success.ZWaveRevisionNumber>() {

    override fun parse(lexeme: List<String>): Success.ZWaveRevisionNumber =
            Success.ZWaveRevisionNumber(lexeme[0])
}
