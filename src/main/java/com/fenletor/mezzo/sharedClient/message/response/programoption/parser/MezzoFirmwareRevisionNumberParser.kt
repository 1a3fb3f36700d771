/*
 * Wraps the first lexeme as a MezzoFirmwareRevisionNumber result, keeping it as an unconverted
 * string. Later lexemes are dropped, and an empty list throws.
 */
package com.fenletor.mezzo.sharedClient.message.response.programoption.parser

import com.fenletor.mezzo.sharedClient.message.response.hubmessage.ProgramOption

class MezzoFirmwareRevisionNumberParser :
    ProgramOptionParser<ProgramOption.Success.MezzoFirmwareRevisionNumber>() {
    override fun parse(lexeme: List<String>) =
        ProgramOption.Success.MezzoFirmwareRevisionNumber(lexeme[0])
}
