/*
 * An open class, so it can be subclassed, that pairs a sub-command byte with its trailing text.
 */
package com.fenletor.mezzo.sharedClient.message.response.zwavecommand.lexer

import com.fenletor.mezzo.sharedClient.message.response.ByteLexeme

open class MezzoZwaveSubCommandLexeme(
        val subCommand: ByteLexeme,
        val data: String
)
