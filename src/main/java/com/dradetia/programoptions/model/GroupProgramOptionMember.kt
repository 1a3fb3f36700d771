/*
 * Serializable entry that links an option number to an integer position within a group
 * definition's member list.
 */
package com.dradetia.programoptions.model

import kotlinx.serialization.Serializable

@Serializable
data class GroupProgramOptionMember(
    val number: Int,
    val position: Int
)
