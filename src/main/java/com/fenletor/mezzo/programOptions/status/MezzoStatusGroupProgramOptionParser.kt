/*
 * Parses status-family group program options. Numbers 8701 and 8702 go to the shared payload
 * parser with the legacy-compatible policy. Any other number returns an Unsupported result rather
 * than throwing.
 */
package com.fenletor.mezzo.programOptions.status

import com.dradetia.programoptions.group.GroupProgramOptionParsingPolicy
import com.dradetia.programoptions.group.GroupProgramOptionPayloadParser
import com.dradetia.programoptions.group.GroupProgramOptionResult

object MezzoStatusGroupProgramOptionParser {
    private const val GPO_DETECTOR_STATUS = 8701
    private const val GPO_SYSTEM_STATUS = 8702

    fun parse(
        number: Int,
        payload: String
    ): GroupProgramOptionResult = when (number) {
        GPO_DETECTOR_STATUS,
        GPO_SYSTEM_STATUS -> GroupProgramOptionPayloadParser.parse(
            number,
            payload,
            GroupProgramOptionParsingPolicy.LEGACY_COMPATIBLE
        )
        else -> GroupProgramOptionResult.Unsupported(
            "GPO$number is not a status-family option"
        )
    }
}
