/*
 * A single character that the lexer has already checked is a hex digit.
 */
package com.fenletor.mezzo.sharedClient.message.response

class HexLexeme(val representation: Char)
