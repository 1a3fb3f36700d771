/*
 * Splits a message into four one-byte header fields and the remaining data text, all read in a
 * fixed order through one shared Lexer.
 */
package com.fenletor.mezzo.sharedClient.message.response

class MessageHeaderLexer(message: String) {

    private val lexer = Lexer(message)

    fun getMessage() : MessageLexeme {
        // Arguments are evaluated left to right, so start, address, length and command read
        // characters 1-2, 3-4, 5-6 and 7-8, and data takes the rest.
        return MessageLexeme(getStart(), getAddress(), getLength(), getCommand(), getData())
    }

    private fun getData(): String {
        val dataBuilder = StringBuilder()

        // The length byte is not consulted here: data is everything after the header and may be
        // empty.
        while (lexer.hasNextChar())
            dataBuilder.append(lexer.getNextChar())

        return dataBuilder.toString()
    }

    private fun getCommand(): ByteLexeme {
        return lexer.getByte()
    }

    private fun getLength(): ByteLexeme {
        return lexer.getByte()
    }

    private fun getAddress(): ByteLexeme {
        return lexer.getByte()
    }

    private fun getStart(): ByteLexeme {
        return lexer.getByte()
    }
}
