package com.dradetia.programoptions.factory

import com.dradetia.programoptions.model.CachedProgramOptionCollection
import com.dradetia.programoptions.model.ProgramOptionCollection

import java.util.concurrent.CancellationException
import kotlinx.coroutines.TimeoutCancellationException

/**
 * Loads program collections through the supplied [api], using [cache] for ETag validation and
 * stale fallback.
 */
class ProgramCollectionRepository(
    private val api: ProgramCollectionsApi,
    private val cache: ProgramCollectionCache,
    private val productTypeCode: suspend () -> String = { "" },
    private val customerTypeCode: suspend () -> String,
) {
    /**
     * Returns the program collection for [name], falling back to the cached collection when the
     * API call fails.
     */
    suspend fun get(name: String): ProgramOptionCollection {
        val customerType = customerTypeCode()
        val productType = productTypeCode()
        // Each name, customer type and product type pair gets its own entry, e.g. "plans:retail:"
        // under the default empty product code.
        val cacheKey = "$name:$customerType:$productType"
        // Declared outside the try so the fallback can reach it.
        var cachedEntry: CachedProgramOptionCollection? = null
        return try {
            cachedEntry = cache.get(cacheKey)
            when (val response = api.get(name, customerType, cachedEntry?.etag, productType)) {
                is ProgramCollectionResponse.Modified -> {
                    cache.put(cacheKey, response.value)
                    response.value.collection
                }
                ProgramCollectionResponse.NotModified -> {
                    cachedEntry?.collection ?: error("Factory returned not-modified without a cached collection")
                }
            }
        } catch (e: TimeoutCancellationException) {
            // A request timeout counts as an API failure, so the cached collection still applies.
            cachedEntry?.collection ?: throw e
        } catch (e: CancellationException) {
            // Rethrown before the catch-all so coroutine cancellation is never turned into a
            // stale-cache result.
            throw e
        } catch (e: Throwable) {
            // If the cache read itself failed, cachedEntry is still null and the original error
            // propagates.
            cachedEntry?.collection ?: throw e
        }
    }
}
