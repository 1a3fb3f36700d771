/*
 * Wraps the first lexeme as a MezzoRouterRevisionNumber result, keeping it as an unconverted
 * string. Later lexemes are dropped, and an empty list throws.
 */
package com.fenletor.mezzo.sharedClient.message.response.programoption.parser

import com.fenletor.mezzo.sharedClient.message.response.hubmessage.ProgramOption

class MezzoRouterRevisionNumberParser :
    ProgramOptionParser<ProgramOption.Success.MezzoRouterRevisionNumber>() {
    override fun parse(lexeme: List<String>) =
        ProgramOption.Success.MezzoRouterRevisionNumber(lexeme[0])
}
