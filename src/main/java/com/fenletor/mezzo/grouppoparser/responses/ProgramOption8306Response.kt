/*
 * Maps the nine fields of a PO8306 reply to one response. The SIM ICCID and the secondary cloud
 * address are named, and the remaining fields keep their option numbers. Every field stays a
 * string.
 */
package com.fenletor.mezzo.grouppoparser.responses

import com.fenletor.mezzo.grouppoparser.GroupProgramOptionsEnum
import com.fenletor.mezzo.grouppoparser.builders.GroupPoWithExpectedDataBuilder
import kotlinx.serialization.Serializable

/**
 * PO1352 to PO1360 in one reply; the options without a name here keep their number.
 */
@Serializable
data class ProgramOption8306Response(
    val simIccid: String,
    val programOption1353: String,
    val programOption1354: String,
    val programOption1355: String,
    val programOption1356: String,
    val programOption1357: String,
    val secondaryCloudIp: String,
    val secondaryCloudPort: String,
    val programOption1360: String
) : GetGroupProgramOptionResponse {

    companion object : GroupPoWithExpectedDataBuilder<ProgramOption8306Response> {
        override val programOption = GroupProgramOptionsEnum.PO8306
        override val containsProgramOptions = 9

        /**
         * Arguments are positional, so data[i] lands in the i-th constructor parameter: data[6] is
         * secondaryCloudIp and data[7] is secondaryCloudPort. Reordering the properties would
         * shift the values without any error.
         */
        override fun buildInstance(data: List<String>) = ProgramOption8306Response(
            data[0], data[1], data[2], data[3], data[4], data[5], data[6], data[7], data[8]
        )
    }
}
