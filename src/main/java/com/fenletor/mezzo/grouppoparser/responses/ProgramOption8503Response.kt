package com.fenletor.mezzo.grouppoparser.responses

import com.fenletor.mezzo.grouppoparser.GroupProgramOptionsEnum
import com.fenletor.mezzo.grouppoparser.builders.GroupPoWithUnexpectedDataBuilder
import kotlinx.serialization.Serializable

/**
 * The next six group names after the previous page; a missing trailing name is absent from the list.
 */
@Serializable
data class ProgramOption8503Response(val groupNames: List<String>) : GetGroupProgramOptionResponse {
    companion object : GroupPoWithUnexpectedDataBuilder<ProgramOption8503Response> {
        override val programOption = GroupProgramOptionsEnum.PO8503

        override fun buildInstance(hubMessage: String): ProgramOption8503Response {
            val names = hubMessage.split("\u001f")
            require(names.size <= 6) { "Incorrect separators count: ${names.size}/6" }
            return ProgramOption8503Response(names)
        }
    }
}
