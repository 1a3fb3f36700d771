/*
 * Wraps the first lexeme string unchanged as a RoomName success value and ignores any later
 * lexemes.
 */
package com.fenletor.mezzo.sharedClient.message.response.programoption.parser

import com.fenletor.mezzo.sharedClient.message.response.hubmessage.ProgramOption.Success

class RoomNameParser : ProgramOptionParser<Success.RoomName>() {

    override fun parse(lexeme: List<String>): Success.RoomName =
            Success.RoomName(lexeme[0])
}
