/*
 * Passes the whole hub message to buildInstance, with no splitting and no part-count check. Any
 * Exception thrown during parsing is returned as a ProgramOptionFailureResponse that keeps the
 * cause and the raw message.
 */
package com.fenletor.mezzo.grouppoparser.builders

import com.fenletor.mezzo.grouppoparser.GroupProgramOptionsEnum
import com.fenletor.mezzo.grouppoparser.responses.GetGroupProgramOptionResponse
import com.fenletor.mezzo.grouppoparser.responses.ProgramOptionFailureResponse

interface GroupPoWithUnexpectedDataBuilder<T : GetGroupProgramOptionResponse> {

    val programOption: GroupProgramOptionsEnum

    fun fromHubMessage(hubMessage: String): GetGroupProgramOptionResponse {
        return try {
            buildInstance(hubMessage)
        } catch (e: Exception) {
            ProgramOptionFailureResponse(
                Throwable("Can't parse message for PO${programOption.po}. Message:$hubMessage", e)
            )
        }
    }

    fun buildInstance(hubMessage: String): T

}
