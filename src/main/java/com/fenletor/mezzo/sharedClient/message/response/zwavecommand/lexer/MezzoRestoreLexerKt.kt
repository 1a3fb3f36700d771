/*
 * Declares an empty class with no members or behavior.
 */
package com.fenletor.mezzo.sharedClient.message.response.zwavecommand.lexer

class MezzoRestoreLexerKt {
}
