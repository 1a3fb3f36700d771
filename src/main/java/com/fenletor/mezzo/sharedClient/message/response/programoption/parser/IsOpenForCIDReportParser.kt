/*
 * Maps the first lexeme, read as an integer code, to a CIDReportState and returns it in an
 * IsOpenForCIDReport result.
 */
package com.fenletor.mezzo.sharedClient.message.response.programoption.parser

import com.fenletor.mezzo.sharedClient.message.response.hubmessage.ProgramOption
import com.fenletor.mezzo.sharedClient.message.response.programoption.model.CIDReportState

class IsOpenForCIDReportParser : ProgramOptionParser<ProgramOption.Success.IsOpenForCIDReport>() {
    override fun parse(lexeme: List<String>) =
        ProgramOption.Success.IsOpenForCIDReport(parseCIDReportState(lexeme[0]))

    /**
     * Parses the text to an integer, then CIDReportState.getByCode chooses the state for that
     * code.
     */
    private fun parseCIDReportState(value: String) = CIDReportState.getByCode(parseInt(value))
}
