/*
 * Reads the first lexeme as an integer code, maps it to a HomeRouterSecurity model value and wraps
 * that in the matching success result.
 */
package com.fenletor.mezzo.sharedClient.message.response.programoption.parser

import com.fenletor.mezzo.sharedClient.message.response.hubmessage.ProgramOption
import com.fenletor.mezzo.sharedClient.message.response.programoption.model.HomeRouterSecurity

class HomeRouterSecurityParser : ProgramOptionParser<ProgramOption.Success.HomeRouterSecurity>() {
    override fun parse(lexeme: List<String>): ProgramOption.Success.HomeRouterSecurity =
        ProgramOption.Success.HomeRouterSecurity(parseHomeRouterSecurity(lexeme[0]))

    /**
     * Parses the text to an integer before the lookup, so HomeRouterSecurity.getByCode decides how
     * each code maps, including any code it does not list.
     */
    private fun parseHomeRouterSecurity(value: String): HomeRouterSecurity =
        HomeRouterSecurity.getByCode(parseInt(value))
}
