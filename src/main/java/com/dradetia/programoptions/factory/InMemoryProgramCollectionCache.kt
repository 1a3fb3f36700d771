/*
 * Keeps cached collections in a plain mutable map for the life of the instance, so put replaces
 * any earlier entry under the same key.
 */
package com.dradetia.programoptions.factory

import com.dradetia.programoptions.model.CachedProgramOptionCollection

class InMemoryProgramCollectionCache : ProgramCollectionCache {
    private val values = mutableMapOf<String, CachedProgramOptionCollection>()

    override suspend fun get(key: String): CachedProgramOptionCollection? =
        values[key]

    override suspend fun put(key: String, value: CachedProgramOptionCollection) {
        values[key] = value
    }
}
