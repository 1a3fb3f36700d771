/*
 * Holds one group entry of the serialized definitions, with snake_case keys mapped by SerialName,
 * and turns it into the domain model by converting each member through its own toModel.
 */
package com.dradetia.programoptions.factory

import com.dradetia.programoptions.model.GroupProgramOptionDefinition
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class GroupProgramOptionDefinitionDto(
    val number: Int,
    @SerialName("display_number") val displayNumber: String,
    @SerialName("program_options") val programOptions: List<GroupProgramOptionMemberDto>,
) {
    fun toModel(): GroupProgramOptionDefinition =
        GroupProgramOptionDefinition(number, displayNumber, programOptions.map { it.toModel() })
}
