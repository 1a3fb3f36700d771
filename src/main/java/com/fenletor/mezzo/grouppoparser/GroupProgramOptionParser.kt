package com.fenletor.mezzo.grouppoparser

import com.fenletor.mezzo.grouppoparser.responses.GetGroupProgramOptionResponse

/**
 * Turns the text the hub returns for a group program option (PO8001 to PO8702) into its response.
 */
interface GroupProgramOptionParser {

    fun parseHubResponse(programOption: Int, hubMessage: String?): GetGroupProgramOptionResponse

    fun parseHubResponse(programOption: GroupProgramOptionsEnum, hubMessage: String?): GetGroupProgramOptionResponse
}
