/*
 * Wraps the first lexeme, unchanged and unchecked, as a HomeSSID result. Any later lexemes are
 * dropped.
 */
package com.fenletor.mezzo.sharedClient.message.response.programoption.parser

import com.fenletor.mezzo.sharedClient.message.response.hubmessage.ProgramOption

class HomeSSIDParser : ProgramOptionParser<ProgramOption.Success.HomeSSID>() {
    override fun parse(lexeme: List<String>) = ProgramOption.Success.HomeSSID(lexeme[0])
}
