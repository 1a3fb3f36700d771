/*
 * Turns a Failure lexeme into ProgramOption.Failure: the error code text is read as a two-digit
 * decimal, getFromErrorCode resolves it, and a null lookup becomes a ParseException.
 */
package com.fenletor.mezzo.sharedClient.message.response.programoption.parser

import com.fenletor.mezzo.sharedClient.exceptions.parser.ParseException
import com.fenletor.mezzo.sharedClient.message.response.hubmessage.ProgramOption
import com.fenletor.mezzo.sharedClient.message.response.programoption.lexer.ProgramOptionResponseLexeme

class ProgramOptionResponseFailureParser {

    fun parse(lexeme: ProgramOptionResponseLexeme.Failure): ProgramOption.Failure {
        val errorCode = parseErrorCode(lexeme.errorCode)
        return ProgramOption.Failure.getFromErrorCode(errorCode) ?: throw ParseException(
                message = "Could not get ProgramOptionResponseFailure from errorCode"
        )
    }

    /**
     * Only the first two characters are read, so "07" gives 0*10+7 = 7 and "071" also gives 7; a
     * string shorter than two characters throws an index exception.
     */
    private fun parseErrorCode(errorCodeLexeme: String): Int {
        val leftDigit = parseDecimal(errorCodeLexeme[0])
        val rightDigit = parseDecimal(errorCodeLexeme[1])
        // A digit of -1 means indexOf found a non-digit character in that position.
        if (leftDigit == -1 || rightDigit == -1) {
            throw ParseException("Could not parse error code. Left digit is $leftDigit and right digit is $rightDigit")
        }
        return leftDigit * 10 + rightDigit
    }

    private fun parseDecimal(decimal: Char): Int =
            "0123456789".indexOf(decimal)

}
