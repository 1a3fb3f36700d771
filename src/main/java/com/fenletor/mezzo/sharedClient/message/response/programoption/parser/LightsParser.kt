/*
 * Reads the first lexeme as an integer code, maps it to a MezzoLights value and wraps that in a
 * Lights result.
 */
package com.fenletor.mezzo.sharedClient.message.response.programoption.parser

import com.fenletor.mezzo.sharedClient.message.response.hubmessage.ProgramOption
import com.fenletor.mezzo.sharedClient.message.response.programoption.model.MezzoLights

class LightsParser : ProgramOptionParser<ProgramOption.Success.Lights>() {
    override fun parse(lexeme: List<String>): ProgramOption.Success.Lights =
        ProgramOption.Success.Lights(parseLights(lexeme[0]))

    /**
     * Parses the text to an integer before the lookup, so MezzoLights.getByCode decides which
     * value each code becomes.
     */
    private fun parseLights(value: String) = MezzoLights.getByCode(parseInt(value))
}
