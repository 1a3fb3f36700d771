/*
 * Pairs one sub-command byte with the unparsed text that follows it.
 */
package com.fenletor.mezzo.sharedClient.message.response.zwavecommand.lexer

import com.fenletor.mezzo.sharedClient.message.response.ByteLexeme

class MezzoRestoreLexeme (
        val subCommand: ByteLexeme,
        val data: String
)
