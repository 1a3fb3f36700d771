/*
 * Sorts a raw response string into a lexeme by its shape. A leading 'N' gives a Failure carrying a
 * two-character error code. A length of exactly six gives an Empty carrying the four-character
 * option id. A leading 'P' gives a Success carrying that id plus the payload. Any other start
 * throws IllegalCharacterException.
 */
package com.fenletor.mezzo.sharedClient.message.response.programoption.lexer

import com.fenletor.mezzo.sharedClient.exceptions.parser.IllegalCharacterException
import com.fenletor.mezzo.sharedClient.message.response.Lexer

class ProgramOptionResponseLexer : Lexer() {

    companion object {

        private const val successStartChar = 'P'
        private const val failureStartChar = 'N'

        private const val programOptionIdStartIndex = 1
        private const val programOptionIdLength = 4

        private const val notAcknowledgedLength = 3
        private const val errorCodeLength = 2


    }

    fun getProgramOptionResponse(data: String) : ProgramOptionResponseLexeme {
        message = data
        currentCharIndex = 0

        // Order matters: the 'N' check runs before the length check, so a six-character message
        // starting with 'N' is a Failure. Any other six-character message, whether or not it
        // starts with 'P', is Empty.
        return if (message.startsWith(failureStartChar)) getProgramOptionResponseFailure()
        else if (message.length == programOptionIdStartIndex + programOptionIdLength + 1) getProgramOptionEmptyResponse()
        else if (message.startsWith(successStartChar)) getProgramOptionResponseSuccess()
        else throw IllegalCharacterException("Illegal start value for data ${message[0]}")

    }

    private fun getProgramOptionResponseFailure() : ProgramOptionResponseLexeme.Failure {
        // The error code is the two characters after the first three, e.g. "NXX07" gives "07".
        val errorCode = message.substring(notAcknowledgedLength, notAcknowledgedLength + errorCodeLength)

        return ProgramOptionResponseLexeme.Failure(errorCode)
    }

    private fun getProgramOptionResponseSuccess() : ProgramOptionResponseLexeme.Success {
        val startIndex = programOptionIdStartIndex + programOptionIdLength + 1
        val programOptionId = message.substring(programOptionIdStartIndex, programOptionIdStartIndex + programOptionIdLength)
        // Data skips the character at index 5 and drops the last character, e.g. "P0123xABCDy"
        // gives id "0123" and data "ABCD".
        val data = message.substring(startIndex, message.length-1)

        return ProgramOptionResponseLexeme.Success(programOptionId, data)
    }

    private fun getProgramOptionEmptyResponse() : ProgramOptionResponseLexeme.Empty {
        val programOptionId = message.substring(programOptionIdStartIndex, programOptionIdStartIndex + programOptionIdLength)

        return ProgramOptionResponseLexeme.Empty(programOptionId)
    }
}
