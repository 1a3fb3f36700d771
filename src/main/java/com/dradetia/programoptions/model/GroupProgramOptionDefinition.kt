/*
 * Serializable group holding an integer number, a separate string displayNumber, and the list of
 * member entries it contains.
 */
package com.dradetia.programoptions.model

import kotlinx.serialization.Serializable

@Serializable
data class GroupProgramOptionDefinition(
    val number: Int,
    val displayNumber: String,
    val programOptions: List<GroupProgramOptionMember>
)
