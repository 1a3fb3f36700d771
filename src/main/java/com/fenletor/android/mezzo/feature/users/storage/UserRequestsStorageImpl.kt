/*
 * Stores and reads user requests for the current hub through the app's content provider,
 * converting between stored UserRequest rows and UserRequestModel. Every call runs its database
 * work on the injected background dispatcher. Listing and bulk replace are scoped by the hub id
 * captured at construction, while single-row fetch and delete go by row id alone.
 */
package com.fenletor.android.mezzo.feature.users.storage

import android.provider.BaseColumns

import com.fenletor.android.mezzo.cupboard
import com.fenletor.android.mezzo.db.MezzoContentProvider
import com.fenletor.android.mezzo.model.DbModel
import com.fenletor.android.mezzo.model.UserRequest
import com.fenletor.android.mezzo.utils.HubManager
import com.fenletor.android.mezzo.utils.database.DatabaseObserver
import com.fenletor.mezzo.sphereUsers.data.dataSource.local.UserRequestsStorage
import com.fenletor.mezzo.sphereUsers.domain.model.UserRequestModel

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class UserRequestsStorageImpl(
    private val backgroundDispatcher: CoroutineDispatcher
) : UserRequestsStorage {

    /**
     * Read once when the instance is created; if no hub is set it stays -1, so later queries match
     * only rows with mezzo_id -1, even after a hub is chosen.
     */
    private val mezzoId = HubManager.hub?.id ?: -1

    override suspend fun fetch(modelId: String): UserRequestModel? = withContext(backgroundDispatcher) {

        val uri = MezzoContentProvider.CONTENT_URI_USER_REQUEST
        // modelId must be numeric: toLong throws NumberFormatException for input such as "abc",
        // and a missing row gives null.
        val userRequest = DbModel.byId(uri, modelId.toLong(), UserRequest::class.java)

        userRequest?.toUserRequestModel()
    }

    override fun fetchAll(): Flow<List<UserRequestModel>> {

        val query = DatabaseObserver.observeEntity(
            entityClass = UserRequest::class.java,
            uri = MezzoContentProvider.CONTENT_URI_USER_REQUEST,
            selection = "mezzo_id = ?",
            selectionArgs = arrayOf(mezzoId.toString()),
            dispatcher = backgroundDispatcher
        )

        return query.map { localUserRequests ->

            localUserRequests.map { localUserRequest ->

                localUserRequest.toUserRequestModel()
            }
        }
    }

    override suspend fun putRequests(requests: List<UserRequestModel>) {
        withContext(backgroundDispatcher) {

            val localModels = requests.map {

                // Each request gets this instance's mezzoId, so the hub-scoped delete and fetchAll
                // will find it.
                it.toUserRequest(mezzoId)
            }

            // Replace all requests stored for the current hub
            cupboard.delete(MezzoContentProvider.CONTENT_URI_USER_REQUEST, "mezzo_id = ?", mezzoId.toString())
            cupboard.put(MezzoContentProvider.CONTENT_URI_USER_REQUEST, UserRequest::class.java, localModels)
        }
    }

    override suspend fun delete(modelId: String) {
        withContext(backgroundDispatcher) {

            // Matches by row id only, with no mezzo_id filter.
            cupboard.delete(MezzoContentProvider.CONTENT_URI_USER_REQUEST, BaseColumns._ID + " = ?", modelId)
        }
    }
}
