/*
 * One byte written as two hex characters, with the high digit on the left.
 */
package com.fenletor.mezzo.sharedClient.message.response

class ByteLexeme(val leftChar: HexLexeme, val rightChar: HexLexeme)
