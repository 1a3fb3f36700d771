/*
 * Reads two lexemes through parseInt and passes them, in order, as the two arguments of
 * AssociateRoomAndGroup; a shorter list throws.
 */
package com.fenletor.mezzo.sharedClient.message.response.programoption.parser

import com.fenletor.mezzo.sharedClient.message.response.hubmessage.ProgramOption

class AssociateSensorParser : ProgramOptionParser<ProgramOption.Success.AssociateRoomAndGroup>() {
    override fun parse(lexeme: List<String>): ProgramOption.Success.AssociateRoomAndGroup {
        return ProgramOption.Success.AssociateRoomAndGroup(lexeme[0].parseInt(), lexeme[1].parseInt())
    }

}
