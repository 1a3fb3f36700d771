/*
 * Turns a raw program-option response string into a ProgramOption. ProgramOptionResponseLexer
 * first sorts the string into a success, failure or empty lexeme, and the matching parser handles
 * it. A success lexeme takes a second pass: its id picks an option whose buildRule tells
 * ProgramOptionSuccessLexer how to cut the payload into parameter strings, and that option's own
 * parser builds the result. Both lexers are kept as fields and reset their state at the start of
 * each call.
 */
package com.fenletor.mezzo.sharedClient.message.response.programoption.handler

import com.fenletor.mezzo.sharedClient.message.response.AbstractMessageHandler
import com.fenletor.mezzo.sharedClient.message.response.hubmessage.ProgramOption
import com.fenletor.mezzo.sharedClient.message.response.programoption.lexer.ProgramOptionResponseLexeme
import com.fenletor.mezzo.sharedClient.message.response.programoption.lexer.ProgramOptionResponseLexer
import com.fenletor.mezzo.sharedClient.message.response.programoption.lexer.ProgramOptionSuccessLexer
import com.fenletor.mezzo.sharedClient.message.response.programoption.parser.ProgramOptionEmptyResponseParser
import com.fenletor.mezzo.sharedClient.message.response.programoption.parser.ProgramOptionIDParser
import com.fenletor.mezzo.sharedClient.message.response.programoption.parser.ProgramOptionResponseFailureParser

class ProgramOptionResponseHandler : AbstractMessageHandler() {

    private val lexer = ProgramOptionResponseLexer()
    private val successLexer = ProgramOptionSuccessLexer()
    private val failureParser = ProgramOptionResponseFailureParser()
    private val emptyParser = ProgramOptionEmptyResponseParser()


    override fun identify(message: String): ProgramOption {

        return when (val lexeme = lexer.getProgramOptionResponse(message)) {
            is ProgramOptionResponseLexeme.Success -> {
                val idParser = ProgramOptionIDParser()
                val option = idParser.parse(lexeme.id)
                // The payload is cut in buildRule order, so parametersLexeme holds one string per
                // rule entry, in the same order, and is passed unchanged to option.parser.
                val parametersLexeme = successLexer.getLexeme(option.buildRule, lexeme.data)

                option.parser.parse(parametersLexeme)
            }
            is ProgramOptionResponseLexeme.Failure -> {
                failureParser.parse(lexeme)
            }
            is ProgramOptionResponseLexeme.Empty -> {
                emptyParser.parse(lexeme)
            }
        }
    }
}
