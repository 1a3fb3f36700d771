/*
 * Reads the first lexeme as a number with the inherited parseInt, maps it to a TestCall via
 * getByCode and wraps that as a success value.
 */
package com.fenletor.mezzo.sharedClient.message.response.programoption.parser

import com.fenletor.mezzo.sharedClient.message.response.hubmessage.ProgramOption.Success
import com.fenletor.mezzo.sharedClient.message.response.programoption.model.TestCall

class TestCallParser : ProgramOptionParser<Success.TestCall>() {

    override fun parse(lexeme: List<String>): Success.TestCall {
        return Success.TestCall(
                parseTestCall(code = lexeme[0])
        )
    }

    private fun parseTestCall(code: String): TestCall = TestCall.getByCode(parseInt(code))
}
