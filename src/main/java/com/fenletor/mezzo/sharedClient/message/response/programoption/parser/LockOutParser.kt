/*
 * Turns the first lexeme into a Lockout result through parseBoolean. Later lexemes are ignored.
 */
package com.fenletor.mezzo.sharedClient.message.response.programoption.parser

import com.fenletor.mezzo.sharedClient.message.response.hubmessage.ProgramOption

class LockOutParser : ProgramOptionParser<ProgramOption.Success.Lockout>() {
    override fun parse(lexeme: List<String>) = ProgramOption.Success.Lockout(parseBoolean(lexeme[0]))
}
