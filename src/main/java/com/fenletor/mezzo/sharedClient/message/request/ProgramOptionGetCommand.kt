/*
 * Builds a request that reads one program option, deriving its data from that option's number.
 */
package com.fenletor.mezzo.sharedClient.message.request

import com.fenletor.mezzo.sharedClient.message.request.programoption.ProgramOption

class ProgramOptionGetCommand(
        userAddress: Int,
        private val programOption: ProgramOption
) : Command(
        userAddress,
        HubCommandType.PROGRAM_OPTION_GET,
        ""
) {

    /**
     * Computed on each read because the superclass is given an empty string; option number 7 gives
     * "P0007E".
     */
    override val data: String
        get() = "P" + formatProgramOptionCode(programOption.number) + "E"

    // Zero-padded four-digit decimal code
    private fun formatProgramOptionCode(code: Int) = ("0000" + code).takeLast(4)

}
