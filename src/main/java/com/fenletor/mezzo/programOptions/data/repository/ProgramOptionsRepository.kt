/*
 * Storage is the source that screens observe. refreshErrors reads errors from the hub and writes
 * them to storage, and loadMezzoErrors emits whatever storage holds. New errors therefore reach
 * observers only through the storage flow, not as a return value.
 */
package com.fenletor.mezzo.programOptions.data.repository

import com.fenletor.mezzo.programOptions.data.dataSource.local.ProgramOptionsStorage
import com.fenletor.mezzo.programOptions.data.dataSource.remote.ProgramOptionsApi
import com.fenletor.mezzo.programOptions.domain.model.MezzoError
import com.fenletor.mezzo.sharedCore.utils.Result
import com.fenletor.mezzo.sharedCore.utils.runWithContextAndCatch
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

/**
 * The hub's errors: read from the hub, kept in the storage and shown from there.
 */
class ProgramOptionsRepository(
    private val storage: ProgramOptionsStorage,
    private val api: ProgramOptionsApi,
    private val backgroundDispatcher: CoroutineDispatcher
) {

    /**
     * flowOn moves the upstream storage work to the background dispatcher; collection still
     * happens in the caller's context.
     */
    fun loadMezzoErrors(): Flow<List<MezzoError>> = storage.fetchErrors()
        .flowOn(backgroundDispatcher)

    suspend fun refreshErrors(): Result<Unit> =
        runWithContextAndCatch(backgroundDispatcher) {
            // api.getErrors blocks until the hub answers, which is why this runs on the background
            // dispatcher. If that call throws, putErrors is never reached and the stored errors
            // stay as they were.
            storage.putErrors(api.getErrors())
        }
}
