/*
 * Reads the first lexeme as an integer code, maps it to the LowPowerOperation model value and
 * wraps that in the matching success result.
 */
package com.fenletor.mezzo.sharedClient.message.response.programoption.parser

import com.fenletor.mezzo.sharedClient.message.response.hubmessage.ProgramOption
import com.fenletor.mezzo.sharedClient.message.response.programoption.model.LowPowerOperation

class LowPowerOperationParser : ProgramOptionParser<ProgramOption.Success.LowPowerOperation>() {
    override fun parse(lexeme: List<String>): ProgramOption.Success.LowPowerOperation =
        ProgramOption.Success.LowPowerOperation(parseLowPowerOperation(lexeme[0]))

    /**
     * Parses the text to an integer before the lookup, so LowPowerOperation.getByCode decides how
     * each code maps.
     */
    private fun parseLowPowerOperation(value: String) = LowPowerOperation.getByCode(parseInt(value))
}
