/*
 * Keeps stored user requests in step with the remote API and exposes them. loadRequests streams
 * storage and runs a refresh before collection begins; refresh writes the API list into storage.
 * Approve and reject call the API first, then delete the local copy only if that call returned
 * normally. Each suspend method runs on the injected dispatcher and turns non-cancellation errors
 * into Result.Failure.
 */
package com.fenletor.mezzo.sphereUsers.data.repository

import com.fenletor.mezzo.sharedCore.utils.Result
import com.fenletor.mezzo.sphereUsers.data.dataSource.local.UserRequestsStorage
import com.fenletor.mezzo.sphereUsers.data.dataSource.remote.UserRequestsApi
import com.fenletor.mezzo.sphereUsers.domain.model.UserRequestModel
import com.fenletor.mezzo.sphereUsers.domain.model.UserType
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.withContext

class UserRequestsRepository(
    private val storage: UserRequestsStorage,
    private val api: UserRequestsApi,
    private val backgroundDispatcher: CoroutineDispatcher
) {
    /**
     * refresh returns failures as a Result that is discarded here, so the stored list still emits
     * when the fetch fails.
     */
    fun loadRequests(): Flow<List<UserRequestModel>> = storage.fetchAll()
        .onStart { refresh() }

    suspend fun loadRequest(
        modelId: String
    ): UserRequestModel? = withContext(backgroundDispatcher) {
        storage.fetch(modelId)
    }

    suspend fun refresh(): Result<Unit> = withContext(backgroundDispatcher) {
        try {
            val models = api.getAll()
            storage.putRequests(models)
            Result.Success(Unit)
        } catch (e: Throwable) {
            // Cancellation is rethrown so that a cancelled coroutine is not reported as an
            // ordinary Failure.
            if (e is CancellationException) throw e
            Result.Failure(e)
        }
    }

    suspend fun approveRequest(
        request: UserRequestModel,
        userRole: UserType
    ): Result<Unit> = withContext(backgroundDispatcher) {
        try {
            api.approveRequest(
                requestId = request.requestId,
                userRole = userRole
            )
            // The deletion runs only after the API call returns, so a failed approval keeps the
            // request stored.
            storage.delete(request.modelId)
            Result.Success(Unit)
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            Result.Failure(e)
        }
    }

    suspend fun rejectRequest(request: UserRequestModel): Result<Unit> =
        withContext(backgroundDispatcher) {
            try {
                api.rejectRequest(
                    requestId = request.requestId
                )
                storage.delete(request.modelId)
                Result.Success(Unit)
            } catch (e: Throwable) {
                if (e is CancellationException) throw e
                Result.Failure(e)
            }
        }
}
