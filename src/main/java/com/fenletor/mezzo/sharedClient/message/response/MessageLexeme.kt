/*
 * Header fields still held as raw byte lexemes, plus the remaining data text, as produced by
 * MessageHeaderLexer.
 */
package com.fenletor.mezzo.sharedClient.message.response

class MessageLexeme(val start: ByteLexeme,
                    val address: ByteLexeme,
                    val length: ByteLexeme,
                    val command: ByteLexeme,
                    val data: String) {
}
