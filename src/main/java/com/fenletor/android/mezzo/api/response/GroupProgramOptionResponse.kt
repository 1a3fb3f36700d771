/*
 * Pairs a group program option with its parsed response and reports code 98. As a data class, it
 * takes its equality and toString from both fields.
 */
package com.fenletor.android.mezzo.api.response

import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.mezzo.grouppoparser.GroupProgramOptionsEnum
import com.fenletor.mezzo.grouppoparser.responses.GetGroupProgramOptionResponse

data class GroupProgramOptionResponse(
    val po: GroupProgramOptionsEnum,
    val response: GetGroupProgramOptionResponse
) : BaseResponse(), ILoggable {

    override fun getCode(): Int = 98
}
