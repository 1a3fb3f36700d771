package com.dradetia.programoptions.factory

import com.dradetia.programoptions.model.CachedProgramOptionCollection

/** Result returned by [ProgramCollectionsApi]. */
sealed interface ProgramCollectionResponse {
    /** Server returned a new program collection and ETag cache metadata. */
    data class Modified(val value: CachedProgramOptionCollection) : ProgramCollectionResponse

    /** Cached ETag is still valid; repository should reuse the cached collection. */
    data object NotModified : ProgramCollectionResponse
}
