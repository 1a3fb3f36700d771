/*
 * Builds the PO8201 response from a list of fields that are already split. The companion declares
 * which group option it answers and how many fields it expects. Every field here is parsed as a
 * decimal Int.
 */
package com.fenletor.mezzo.grouppoparser.responses

import com.fenletor.mezzo.grouppoparser.GroupProgramOptionsEnum
import com.fenletor.mezzo.grouppoparser.builders.GroupPoWithExpectedDataBuilder
import kotlinx.serialization.Serializable

/**
 * PO1220, PO1231, PO1240 and PO1241 in one reply.
 */
@Serializable
data class ProgramOption8201Response(
    val clientAccount: Int,
    val gsmSignalStrength: Int,
    val lastProgrammedUserNumber: Int,
    val lastProgrammedDetectorNumber: Int
) : GetGroupProgramOptionResponse {

    companion object : GroupPoWithExpectedDataBuilder<ProgramOption8201Response> {
        override val programOption = GroupProgramOptionsEnum.PO8201
        /**
         * buildInstance reads indices 0 to 3, so it relies on at least this many entries.
         */
        override val containsProgramOptions = 4

        /**
         * toInt throws NumberFormatException on any non-numeric field, including an empty one.
         */
        override fun buildInstance(data: List<String>) = ProgramOption8201Response(
            clientAccount = data[0].toInt(),
            gsmSignalStrength = data[1].toInt(),
            lastProgrammedUserNumber = data[2].toInt(),
            lastProgrammedDetectorNumber = data[3].toInt()
        )
    }
}
