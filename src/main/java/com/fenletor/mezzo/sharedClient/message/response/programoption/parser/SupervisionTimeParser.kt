/*
 * Converts the first lexeme with the inherited parseInt, maps the number through
 * SupervisionTime.getByCode and wraps it as a success value; other lexemes are ignored.
 */
package com.fenletor.mezzo.sharedClient.message.response.programoption.parser

import com.fenletor.mezzo.sharedClient.message.response.hubmessage.ProgramOption.Success
import com.fenletor.mezzo.sharedClient.message.response.programoption.model.SupervisionTime

class SupervisionTimeParser : ProgramOptionParser<Success.SupervisionTime>() {

    override fun parse(lexeme: List<String>): Success.SupervisionTime {
        return Success.SupervisionTime(
                parseSupervisionTime(lexeme[0])
        )
    }

    private fun parseSupervisionTime(code: String): SupervisionTime =
            SupervisionTime.getByCode(parseInt(code = code))
}
