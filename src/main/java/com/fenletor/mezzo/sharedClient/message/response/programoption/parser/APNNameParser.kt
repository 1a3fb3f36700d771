/*
 * Wraps the first lexeme, unchanged, as an APNName result; lexemes past index 0 are ignored.
 */
package com.fenletor.mezzo.sharedClient.message.response.programoption.parser

import com.fenletor.mezzo.sharedClient.message.response.hubmessage.ProgramOption

class APNNameParser : ProgramOptionParser<ProgramOption.Success.APNName>() {
    override fun parse(lexeme: List<String>): ProgramOption.Success.APNName {
        // An empty list throws IndexOutOfBoundsException here.
        return ProgramOption.Success.APNName(lexeme[0])
    }
}
