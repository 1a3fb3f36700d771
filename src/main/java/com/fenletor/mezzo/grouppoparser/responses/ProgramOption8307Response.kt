/*
 * Keeps the six fields of a PO8307 reply as one list of strings, with no names and no parsing.
 */
package com.fenletor.mezzo.grouppoparser.responses

import com.fenletor.mezzo.grouppoparser.GroupProgramOptionsEnum
import com.fenletor.mezzo.grouppoparser.builders.GroupPoWithExpectedDataBuilder
import kotlinx.serialization.Serializable

/**
 * PO1361 to PO1366 in one reply, in that order.
 */
@Serializable
data class ProgramOption8307Response(val values: List<String>) : GetGroupProgramOptionResponse {

    companion object : GroupPoWithExpectedDataBuilder<ProgramOption8307Response> {
        override val programOption = GroupProgramOptionsEnum.PO8307
        override val containsProgramOptions = 6

        /**
         * The list is stored as given: values[0] is PO1361 and values[5] is PO1366.
         */
        override fun buildInstance(data: List<String>) = ProgramOption8307Response(data)
    }
}
