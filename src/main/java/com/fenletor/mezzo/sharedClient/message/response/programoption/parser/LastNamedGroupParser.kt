/*
 * Parses the first lexeme through parseInt and returns the number as a LastNamedGroupID result.
 * Other lexemes are ignored.
 */
package com.fenletor.mezzo.sharedClient.message.response.programoption.parser

import com.fenletor.mezzo.sharedClient.message.response.hubmessage.ProgramOption

class LastNamedGroupParser : ProgramOptionParser<ProgramOption.Success.LastNamedGroupID>() {
    override fun parse(lexeme: List<String>) =
        ProgramOption.Success.LastNamedGroupID(parseInt(lexeme[0]))
}
