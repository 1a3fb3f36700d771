/*
 * Wraps the first lexeme, unchanged and unchecked, as a GroupName result. Any later lexemes are
 * dropped.
 */
package com.fenletor.mezzo.sharedClient.message.response.programoption.parser

import com.fenletor.mezzo.sharedClient.message.response.hubmessage.ProgramOption

class GroupNameParser : ProgramOptionParser<ProgramOption.Success.GroupName>() {
    override fun parse(lexeme: List<String>) = ProgramOption.Success.GroupName(lexeme[0])
}
