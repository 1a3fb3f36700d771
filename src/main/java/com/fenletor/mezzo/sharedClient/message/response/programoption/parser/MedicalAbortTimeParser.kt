/*
 * Parses the first lexeme through parseInt and returns the number as a MedicalAbortTime result.
 * Later lexemes are ignored.
 */
package com.fenletor.mezzo.sharedClient.message.response.programoption.parser

import com.fenletor.mezzo.sharedClient.message.response.hubmessage.ProgramOption

class MedicalAbortTimeParser : ProgramOptionParser<ProgramOption.Success.MedicalAbortTime>() {
    override fun parse(lexeme: List<String>) =
        ProgramOption.Success.MedicalAbortTime(parseInt(lexeme[0]))
}
