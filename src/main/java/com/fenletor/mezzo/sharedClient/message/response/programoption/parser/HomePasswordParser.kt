/*
 * Wraps the first lexeme, unchanged and unchecked, as a HomePassword result. Any later lexemes are
 * dropped.
 */
package com.fenletor.mezzo.sharedClient.message.response.programoption.parser

import com.fenletor.mezzo.sharedClient.message.response.hubmessage.ProgramOption

class HomePasswordParser : ProgramOptionParser<ProgramOption.Success.HomePassword>() {
    override fun parse(lexeme: List<String>) = ProgramOption.Success.HomePassword(lexeme[0])
}
