/*
 * Builds SyncCounters from exactly the first four lexemes, each run through parseHex, keeping
 * their order as the four constructor arguments.
 */
package com.fenletor.mezzo.sharedClient.message.response.programoption.parser

import com.fenletor.mezzo.sharedClient.message.response.hubmessage.ProgramOption

class AppSyncCountersParser : ProgramOptionParser<ProgramOption.Success.SyncCounters>() {
    override fun parse(lexeme: List<String>): ProgramOption.Success.SyncCounters {
        // A list with fewer than four lexemes throws IndexOutOfBoundsException.
        return ProgramOption.Success.SyncCounters(
            lexeme[0].parseHex(),
            lexeme[1].parseHex(),
            lexeme[2].parseHex(),
            lexeme[3].parseHex()
        )
    }
}
