/*
 * Converts the first lexeme with parseInt into an ArmorIPServerPort; only index 0 is read, and an
 * empty list throws IndexOutOfBoundsException.
 */
package com.fenletor.mezzo.sharedClient.message.response.programoption.parser

import com.fenletor.mezzo.sharedClient.message.response.hubmessage.ProgramOption

class ArmorIPServerPortParser : ProgramOptionParser<ProgramOption.Success.ArmorIPServerPort>() {
    override fun parse(lexeme: List<String>): ProgramOption.Success.ArmorIPServerPort {
        return ProgramOption.Success.ArmorIPServerPort(lexeme[0].parseInt())
    }

}
