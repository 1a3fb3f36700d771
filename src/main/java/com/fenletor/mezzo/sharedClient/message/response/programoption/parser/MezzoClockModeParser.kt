/*
 * Reads the first lexeme as an integer code, maps it to a MezzoClockMode value and wraps that in
 * the matching success result.
 */
package com.fenletor.mezzo.sharedClient.message.response.programoption.parser

import com.fenletor.mezzo.sharedClient.message.response.hubmessage.ProgramOption
import com.fenletor.mezzo.sharedClient.message.response.programoption.model.MezzoClockMode

class MezzoClockModeParser : ProgramOptionParser<ProgramOption.Success.MezzoClockMode>() {
    override fun parse(lexeme: List<String>): ProgramOption.Success.MezzoClockMode =
        ProgramOption.Success.MezzoClockMode(parseMezzoClockMode(lexeme[0]))

    /**
     * Parses the text to an integer before the lookup, so MezzoClockMode.getByCode decides how
     * each code maps, including codes it does not list.
     */
    private fun parseMezzoClockMode(value: String): MezzoClockMode =
        MezzoClockMode.getByCode(parseInt(value))
}
