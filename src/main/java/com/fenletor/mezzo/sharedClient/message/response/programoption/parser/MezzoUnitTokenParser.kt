/*
 * Passes the first lexeme through untouched as a MezzoUnitToken success value; extra lexemes are
 * ignored, and an empty list throws.
 */
package com.fenletor.mezzo.sharedClient.message.response.programoption.parser

import com.fenletor.mezzo.sharedClient.message.response.hubmessage.ProgramOption.Success

class MezzoUnitTokenParser : ProgramOptionParser<Success.MezzoUnitToken>() {

    override fun parse(lexeme: List<String>): Success.MezzoUnitToken =
            Success.MezzoUnitToken(lexeme[0])
}
