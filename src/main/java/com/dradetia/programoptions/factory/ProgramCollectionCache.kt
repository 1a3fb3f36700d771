/*
 * Suspending key-value contract for cached program option collections, where get returns null when
 * nothing is stored under the key.
 */
package com.dradetia.programoptions.factory

import com.dradetia.programoptions.model.CachedProgramOptionCollection

interface ProgramCollectionCache {
    suspend fun get(key: String): CachedProgramOptionCollection?
    suspend fun put(key: String, value: CachedProgramOptionCollection)
}
