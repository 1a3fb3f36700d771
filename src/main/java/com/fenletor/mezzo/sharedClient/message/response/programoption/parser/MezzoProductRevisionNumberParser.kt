/*
 * Wraps the first lexeme, kept as an unconverted string, in a MezzoProductSerialNumber result.
 * Later lexemes are dropped, and an empty list throws.
 */
package com.fenletor.mezzo.sharedClient.message.response.programoption.parser

import com.fenletor.mezzo.sharedClient.message.response.hubmessage.ProgramOption

class MezzoProductRevisionNumberParser :
    ProgramOptionParser<ProgramOption.Success.MezzoProductSerialNumber>() {
    override fun parse(lexeme: List<String>) =
        ProgramOption.Success.MezzoProductSerialNumber(lexeme[0])
}
