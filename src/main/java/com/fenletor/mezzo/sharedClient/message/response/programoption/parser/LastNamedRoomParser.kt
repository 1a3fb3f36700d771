/*
 * Parses the first lexeme through parseInt and returns the number as a LastAddedRoomID result.
 * Other lexemes are ignored.
 */
package com.fenletor.mezzo.sharedClient.message.response.programoption.parser

import com.fenletor.mezzo.sharedClient.message.response.hubmessage.ProgramOption

class LastNamedRoomParser : ProgramOptionParser<ProgramOption.Success.LastAddedRoomID>() {
    override fun parse(lexeme: List<String>) =
        ProgramOption.Success.LastAddedRoomID(parseInt(lexeme[0]))
}
