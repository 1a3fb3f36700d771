/*
 * Parses a PO8308 reply directly from the raw hub message rather than from a pre-split list,
 * because the field count depends on the firmware. Five or six unit-separator fields are accepted,
 * and any other count throws IllegalStateException.
 */
package com.fenletor.mezzo.grouppoparser.responses

import com.fenletor.mezzo.grouppoparser.GroupProgramOptionsEnum
import com.fenletor.mezzo.grouppoparser.builders.GroupPoWithUnexpectedDataBuilder
import kotlinx.serialization.Serializable

/**
 * PO1367, PO1368, PO1372, PO1373, PO1374 and, from newer firmware, PO1375.
 */
@Serializable
data class ProgramOption8308Response(
    val primaryCloudDomain: String,
    val secondaryCloudDomain: String,
    val pirEventReportToCloud: String,
    val programOption1373: String,
    val cellularType: String,
    val numberOfZones: String?
) : GetGroupProgramOptionResponse {

    companion object : GroupPoWithUnexpectedDataBuilder<ProgramOption8308Response> {
        override val programOption = GroupProgramOptionsEnum.PO8308

        override fun buildInstance(hubMessage: String): ProgramOption8308Response {
            // A message with no separator splits into one field, and an empty message splits into
            // one empty field, so both fail the count check.
            val splits = hubMessage.split("\u001F")
            // Five fields: firmware without PO1375, so numberOfZones stays null.
            if (splits.size != 5 && splits.size != 6) error("Incorrect response from Hub for PO8308:$hubMessage")
            // getOrNull(5) is null when only five fields came back. A trailing separator instead
            // yields a sixth field that is an empty string, not null.
            return ProgramOption8308Response(splits[0], splits[1], splits[2], splits[3], splits[4], splits.getOrNull(5))
        }
    }
}
