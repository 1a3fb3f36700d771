/*
 * Turns a PO8501 hub message into a serializable response holding a group id number and up to six
 * group names. The companion object is the builder for PO8501: buildInstance splits the message
 * into fields and passes them to the constructor by position, so names not supplied keep their
 * empty default.
 */
package com.fenletor.mezzo.grouppoparser.responses

import com.fenletor.mezzo.grouppoparser.GroupProgramOptionsEnum
import com.fenletor.mezzo.grouppoparser.builders.GroupPoWithUnexpectedDataBuilder
import kotlinx.serialization.Serializable

@Serializable
data class ProgramOption8501Response(
    val lastAddedGroupIdNumber: Int,
    val group1name: String = "",
    val group2name: String = "",
    val group3name: String = "",
    val group4name: String = "",
    val group5name: String = "",
    val group6name: String = "",
) : GetGroupProgramOptionResponse {
    companion object : GroupPoWithUnexpectedDataBuilder<ProgramOption8501Response> {
        override val programOption: GroupProgramOptionsEnum = GroupProgramOptionsEnum.PO8501

        override fun buildInstance(hubMessage: String): ProgramOption8501Response {
            // Fields of the hub message are separated by the unit separator character
            val list = hubMessage.split("\u001f")
            return when (list.size) {
                // split always returns at least one element, so this branch covers a message
                // without separators. toInt throws if the first field isn't an integer.
                1 -> ProgramOption8501Response(list.first().toInt())
                2 -> ProgramOption8501Response(list.first().toInt(), list[1])
                3 -> ProgramOption8501Response(list.first().toInt(), list[1], list[2])
                4 -> ProgramOption8501Response(list.first().toInt(), list[1], list[2], list[3])
                5 -> ProgramOption8501Response(
                    list.first().toInt(),
                    list[1],
                    list[2],
                    list[3],
                    list[4]
                )
                6 -> ProgramOption8501Response(
                    list.first().toInt(),
                    list[1],
                    list[2],
                    list[3],
                    list[4],
                    list[5]
                )
                7 -> ProgramOption8501Response(
                    list.first().toInt(),
                    list[1],
                    list[2],
                    list[3],
                    list[4],
                    list[5],
                    list[6]
                )
                else -> ProgramOption8501Response(0)
            }
        }
    }
}
