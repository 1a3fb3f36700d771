/*
 * Serializable number and position pair; toModel passes both values unchanged into a
 * GroupProgramOptionMember.
 */
package com.dradetia.programoptions.factory

import com.dradetia.programoptions.model.GroupProgramOptionMember
import kotlinx.serialization.Serializable

@Serializable
data class GroupProgramOptionMemberDto(
    val number: Int,
    val position: Int
) {
    fun toModel(): GroupProgramOptionMember =
        GroupProgramOptionMember(number, position)
}
