/*
 * Turns an Empty lexeme into ProgramOption.Empty by resolving its id text to a request-side
 * ProgramOption, with a new ProgramOptionIDParser created on every call.
 */
package com.fenletor.mezzo.sharedClient.message.response.programoption.parser

import com.fenletor.mezzo.sharedClient.message.response.hubmessage.ProgramOption
import com.fenletor.mezzo.sharedClient.message.response.programoption.lexer.ProgramOptionResponseLexeme

class ProgramOptionEmptyResponseParser {

    fun parse(lexeme: ProgramOptionResponseLexeme.Empty): ProgramOption.Empty =
            ProgramOption.Empty(ProgramOptionIDParser().parse(lexeme.id))
}
