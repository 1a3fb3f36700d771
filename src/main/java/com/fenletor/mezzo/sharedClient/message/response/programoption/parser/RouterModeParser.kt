/*
 * Reads the first lexeme as a number with the inherited parseInt, maps it to a RouterMode via
 * getByCode and wraps that as a success value.
 */
package com.fenletor.mezzo.sharedClient.message.response.programoption.parser

import com.fenletor.mezzo.sharedClient.message.response.hubmessage.ProgramOption.Success
import com.fenletor.mezzo.sharedClient.message.response.programoption.model.RouterMode

class RouterModeParser : ProgramOptionParser<Success.RouterMode>() {

    override fun parse(lexeme: List<String>): Success.RouterMode {
        return Success.RouterMode(
                parseRouterMode(lexeme[0])
        )
    }

    private fun parseRouterMode(code: String): RouterMode = RouterMode.getByCode(parseInt(code))
}
