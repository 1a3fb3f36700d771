/*
 * Builds a DoorBell flag by applying parseBoolean to the first lexeme; the list must hold at least
 * one element.
 */
package com.fenletor.mezzo.sharedClient.message.response.programoption.parser

import com.fenletor.mezzo.sharedClient.message.response.hubmessage.ProgramOption

class DoorBellParser : ProgramOptionParser<ProgramOption.Success.DoorBell>() {
    override fun parse(lexeme: List<String>): ProgramOption.Success.DoorBell {
        return ProgramOption.Success.DoorBell(lexeme[0].parseBoolean())
    }
}
