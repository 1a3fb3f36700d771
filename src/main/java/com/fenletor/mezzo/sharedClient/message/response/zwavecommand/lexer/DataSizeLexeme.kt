/*
 * Groups two byte lexemes into one size value, most significant byte first.
 */
package com.fenletor.mezzo.sharedClient.message.response.zwavecommand.lexer

import com.fenletor.mezzo.sharedClient.message.response.ByteLexeme

class DataSizeLexeme(
        val mostSignificantByte: ByteLexeme,
        val leastSignificantByte: ByteLexeme
)
