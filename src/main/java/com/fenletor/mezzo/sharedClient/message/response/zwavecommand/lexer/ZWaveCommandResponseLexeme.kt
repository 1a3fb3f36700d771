/*
 * A data class, so equality compares the command byte and the trailing text.
 */
package com.fenletor.mezzo.sharedClient.message.response.zwavecommand.lexer

import com.fenletor.mezzo.sharedClient.message.response.ByteLexeme

data class ZWaveCommandResponseLexeme(
        val command: ByteLexeme,
        val data: String
)
