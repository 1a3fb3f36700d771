/*
 * Wraps the first lexeme unchanged as the default password value; anything past index 0 is ignored
 * and nothing is trimmed or checked here.
 */
package com.fenletor.mezzo.sharedClient.message.response.programoption.parser

import com.fenletor.mezzo.sharedClient.message.response.hubmessage.ProgramOption

class DefaultMezzoPasswordParser : ProgramOptionParser<ProgramOption.Success.DefaultMezzoPassword>() {
    override fun parse(lexeme: List<String>): ProgramOption.Success.DefaultMezzoPassword {
        return ProgramOption.Success.DefaultMezzoPassword(lexeme[0])
    }
}
