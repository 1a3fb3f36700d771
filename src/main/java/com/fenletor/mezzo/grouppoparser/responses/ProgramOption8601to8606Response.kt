package com.fenletor.mezzo.grouppoparser.responses

import com.fenletor.mezzo.grouppoparser.builders.MultipleGroupPoWithUnexpectedDataBuilder
import kotlinx.serialization.Serializable

/**
 * The room and group of each detector on one page (PO8601: detectors 1 to 22, PO8602: 23 to 44, ...),
 * in detector order.
 */
@Serializable
data class ProgramOption8601to8606Response(val associations: List<SensorAssociation> = emptyList()) :
    GetGroupProgramOptionResponse {

    @Serializable
    data class SensorAssociation(val roomId: Int, val groupId: Int)

    companion object : MultipleGroupPoWithUnexpectedDataBuilder<ProgramOption8601to8606Response> {
        override fun buildInstance(hubMessage: String): ProgramOption8601to8606Response {
            if (hubMessage.isEmpty()) return ProgramOption8601to8606Response()
            // Each record is four digits: two for the room id, two for the group id, e.g. "0312".
            return ProgramOption8601to8606Response(hubMessage.split("\u001f").map {
                require(it.length == 4) { "Incorrect association record: $it" }
                SensorAssociation(it.take(2).toInt(), it.takeLast(2).toInt())
            })
        }
    }
}
