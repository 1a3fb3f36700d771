/*
 * Reads a message string one character at a time using a single forward cursor, and pairs two
 * checked hex characters into a byte lexeme. Reading past the end throws
 * UnexpectedMessageEndException.
 */
package com.fenletor.mezzo.sharedClient.message.response

import com.fenletor.mezzo.sharedClient.exceptions.parser.IllegalCharacterException
import com.fenletor.mezzo.sharedClient.exceptions.parser.UnexpectedMessageEndException

open class Lexer(var message: String = "") {

    /**
     * Index of the next unread character. It only moves forward, so each character is consumed
     * once, and reassigning message does not reset it.
     */
    protected var currentCharIndex: Int = 0

    fun getNextChar(): Char {
        if (!hasNextChar()) {
            throw UnexpectedMessageEndException("End of input message")
        }

        val nextChar = message[currentCharIndex]
        currentCharIndex++

        return nextChar
    }

    fun getByte(): ByteLexeme {
        // Arguments are evaluated left to right, so the first character read becomes the high
        // digit.
        return ByteLexeme(getHex(), getHex())
    }

    private fun getHex(): HexLexeme {
        val char = getNextChar()
        if (!isHex(char))
            throw IllegalCharacterException("Illegal hex character: $char. Actually, it's not hex at all!")

        return HexLexeme(char)
    }

    /**
     * Only uppercase digits pass; a lowercase "a" throws IllegalCharacterException.
     */
    private fun isHex(charValue: Char) = "0123456789ABCDEF".contains(charValue)

    fun hasNextChar(): Boolean {
        return currentCharIndex < message.length
    }
}
