/*
 * Turns a hub message for program option PO8401 into a serializable response holding a room id
 * number and up to six room names. The companion acts as the builder: it splits the message into
 * fields, parses the first field as the integer and assigns the rest to room names in order,
 * leaving any missing names empty.
 */
package com.fenletor.mezzo.grouppoparser.responses

import com.fenletor.mezzo.grouppoparser.GroupProgramOptionsEnum
import com.fenletor.mezzo.grouppoparser.builders.GroupPoWithUnexpectedDataBuilder
import kotlinx.serialization.Serializable

@Serializable
data class ProgramOption8401Response(
    val lastAddedRoomIdNumber: Int,
    val room1name: String = "",
    val room2name: String = "",
    val room3name: String = "",
    val room4name: String = "",
    val room5name: String = "",
    val room6name: String = ""
) : GetGroupProgramOptionResponse {
    companion object : GroupPoWithUnexpectedDataBuilder<ProgramOption8401Response> {

        override val programOption: GroupProgramOptionsEnum =
            GroupProgramOptionsEnum.PO8401

        /**
         * A first field that is not numeric, including the single empty field from an empty
         * message, makes toInt throw NumberFormatException.
         */
        override fun buildInstance(hubMessage: String): ProgramOption8401Response {
            // Fields are separated by the unit separator character
            val list = hubMessage.split("\u001F")
            // For example, 12 and Kitchen joined by the separator yield id 12 and room1name
            // Kitchen, while more than seven fields yield id 0 with every name empty.
            return when (list.size) {
                1 -> ProgramOption8401Response(list.first().toInt())
                2 -> ProgramOption8401Response(list.first().toInt(), list[1])
                3 -> ProgramOption8401Response(list.first().toInt(), list[1], list[2])
                4 -> ProgramOption8401Response(list.first().toInt(), list[1], list[2], list[3])
                5 -> ProgramOption8401Response(list.first().toInt(), list[1], list[2], list[3], list[4])
                6 -> ProgramOption8401Response(list.first().toInt(), list[1], list[2], list[3], list[4], list[5])
                7 -> ProgramOption8401Response(list.first().toInt(), list[1], list[2], list[3], list[4], list[5], list[6])
                else -> ProgramOption8401Response(0)
            }
        }

    }
}
