/*
 * Converts a decimal id string into a request-side ProgramOption: parseId folds the digits into an
 * Int, any non-digit raises IllegalCharacterException, and getFromProgramOptionID resolves the
 * number.
 */
package com.fenletor.mezzo.sharedClient.message.response.programoption.parser

import com.fenletor.mezzo.sharedClient.exceptions.parser.IllegalCharacterException
import com.fenletor.mezzo.sharedClient.message.request.programoption.ProgramOption

class ProgramOptionIDParser {

    fun parse(idLexeme: String): ProgramOption {
        return ProgramOption.getFromProgramOptionID(
                id = parseId(idLexeme)
        )
    }

    /**
     * The fold runs left to right, so "305" gives ((0*10+3)*10+0)*10+5 = 305, and an empty string
     * yields 0.
     */
    private fun parseId(idLexeme: String): Int =
            idLexeme.fold(0) { acc, it -> acc * 10 + tryToParseDecimal(it) }

    private fun tryToParseDecimal(decimal: Char): Int {
        val digit = parseDecimal(decimal)
        // indexOf returns -1 for any character outside 0 to 9, which is the value
        // illegalDecimalValue holds.
        if (digit == illegalDecimalValue) {
            throw IllegalCharacterException("Could not parse decimal ($decimal)")
        }
        return digit
    }

    private fun parseDecimal(decimal: Char): Int =
            "0123456789".indexOf(decimal)

    companion object {

        private const val illegalDecimalValue = -1
    }
}
