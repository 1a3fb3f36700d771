/*
 * Reads the first lexeme as an integer code, maps it to a LowBatteryForCIDReportState and wraps
 * that in a LowBatteryForCIDReport result.
 */
package com.fenletor.mezzo.sharedClient.message.response.programoption.parser

import com.fenletor.mezzo.sharedClient.message.response.hubmessage.ProgramOption
import com.fenletor.mezzo.sharedClient.message.response.programoption.model.LowBatteryForCIDReportState

class LowBatteryParser : ProgramOptionParser<ProgramOption.Success.LowBatteryForCIDReport>() {
    override fun parse(lexeme: List<String>): ProgramOption.Success.LowBatteryForCIDReport {
        return ProgramOption.Success.LowBatteryForCIDReport(parseReportState(lexeme[0]))
    }

    /**
     * Parses the text to an integer, then LowBatteryForCIDReportState.getByCode picks the state,
     * so any code it does not list is handled there.
     */
    private fun parseReportState(value: String): LowBatteryForCIDReportState =
        LowBatteryForCIDReportState.getByCode(parseInt(value))
}
