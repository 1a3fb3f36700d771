/*
 * A serializable set of option definitions with id, name, version and schema number.
 */
package com.dradetia.programoptions.model

import kotlinx.serialization.Serializable

@Serializable
data class ProgramOptionCollection(
    val schemaVersion: Int,
    val id: Long,
    val name: String,
    val version: String,
    val options: List<ProgramOptionDefinition>,
    val groupProgramOptions: List<GroupProgramOptionDefinition> = emptyList(),
)
