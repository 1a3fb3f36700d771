/*
 * Pairs a serializable program option collection with an etag string that stays null unless one is
 * supplied.
 */
package com.dradetia.programoptions.model

import kotlinx.serialization.Serializable

@Serializable
data class CachedProgramOptionCollection(
    val collection: ProgramOptionCollection,
    val etag: String? = null
)
