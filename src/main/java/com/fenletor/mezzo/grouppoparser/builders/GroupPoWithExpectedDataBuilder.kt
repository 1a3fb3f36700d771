/*
 * Splits a hub message on the unit separator, checks that the part count equals
 * containsProgramOptions, then hands the parts to buildInstance. A wrong count, or any Exception
 * thrown by buildInstance, is returned as a ProgramOptionFailureResponse rather than thrown.
 */
package com.fenletor.mezzo.grouppoparser.builders

import com.fenletor.mezzo.grouppoparser.GroupProgramOptionsEnum
import com.fenletor.mezzo.grouppoparser.responses.GetGroupProgramOptionResponse
import com.fenletor.mezzo.grouppoparser.responses.ProgramOptionFailureResponse

interface GroupPoWithExpectedDataBuilder<T : GetGroupProgramOptionResponse> {

    val containsProgramOptions: Int
    val programOption: GroupProgramOptionsEnum

    fun fromHubMessage(hubMessage: String): GetGroupProgramOptionResponse {
        // Parts of a hub message are separated by the unit separator character
        val split = hubMessage.split("\u001f")
        if (split.size != containsProgramOptions) return ProgramOptionFailureResponse(
            Throwable("Error. PO${programOption.po} contains ${split.size}/$containsProgramOptions parts in response. Message: $split")
        )
        return try {
            buildInstance(split)
        } catch (e: Exception) {
            ProgramOptionFailureResponse(
                Throwable("Can't parse message for PO${programOption.po}. Message:$hubMessage", e)
            )
        }
    }


    fun buildInstance(data: List<String>): T

}
