/*
 * Wraps parsing failures the same way as the single-option builder, but the program option is
 * passed in on each call rather than held as a property. That option appears only in the failure
 * text.
 */
package com.fenletor.mezzo.grouppoparser.builders

import com.fenletor.mezzo.grouppoparser.GroupProgramOptionsEnum
import com.fenletor.mezzo.grouppoparser.responses.GetGroupProgramOptionResponse
import com.fenletor.mezzo.grouppoparser.responses.ProgramOptionFailureResponse

interface MultipleGroupPoWithUnexpectedDataBuilder<T: GetGroupProgramOptionResponse> {
    fun fromHubMessage(programOption: GroupProgramOptionsEnum, hubMessage: String): GetGroupProgramOptionResponse {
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
