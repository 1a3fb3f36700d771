/*
 * Decoded form of a program options document, whose toModel checks the schema version and builds a
 * sorted ProgramOptionCollection; a missing group list decodes as empty.
 */
package com.dradetia.programoptions.factory

import com.dradetia.programoptions.model.ProgramOptionCollection
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class ProgramCollectionDto(
    @SerialName("schema_version")
    val schemaVersion: Int,
    val id: Long,
    val name: String,
    val version: String,
    @SerialName("program_options")
    val programOptions: List<ProgramOptionDefinitionDto>,
    @SerialName("group_program_options")
    val groupProgramOptions: List<GroupProgramOptionDefinitionDto> = emptyList()
) {
    fun toModel(): ProgramOptionCollection {
        // Any schema version other than 1 throws IllegalArgumentException before a model is built.
        require(schemaVersion == 1) {
            "Unsupported Program Options schema version $schemaVersion"
        }

        // Options are ordered by position and groups by number, so positions 3, 1 come out as 1,
        // 3.
        return ProgramOptionCollection(
            schemaVersion = schemaVersion,
            id = id,
            name = name,
            version = version,
            options = programOptions.sortedBy { it.position }.map { it.toModel() },
            groupProgramOptions = groupProgramOptions.sortedBy { it.number }.map { it.toModel() }
        )
    }
}
