package com.fenletor.mezzo.grouppoparser.responses

import com.fenletor.mezzo.grouppoparser.GroupProgramOptionsEnum
import com.fenletor.mezzo.grouppoparser.builders.GroupPoWithUnexpectedDataBuilder
import kotlinx.serialization.Serializable

/**
 * The next six room names after the previous page; a missing trailing name is absent from the list.
 */
@Serializable
data class ProgramOption8403Response(val roomNames: List<String>) : GetGroupProgramOptionResponse {
    companion object : GroupPoWithUnexpectedDataBuilder<ProgramOption8403Response> {
        override val programOption = GroupProgramOptionsEnum.PO8403

        override fun buildInstance(hubMessage: String): ProgramOption8403Response {
            val names = hubMessage.split("\u001f")
            require(names.size <= 6) { "Incorrect separators count: ${names.size}/6" }
            return ProgramOption8403Response(names)
        }
    }
}
