/*
 * Keeps the hub's users in the sphere-user table through cupboard and the content provider,
 * converting between SphereUser rows and UserModel. Reads are Flows from DatabaseObserver, and
 * writes are suspend calls on the background dispatcher. Rows are scoped by the hub id from
 * HubProvider. putUsers relies on getCurrentUser to keep the row flagged as current.
 */
package com.fenletor.android.mezzo.feature.users.storage

import android.content.ContentValues

import com.fenletor.android.mezzo.cupboard
import com.fenletor.android.mezzo.db.MezzoContentProvider
import com.fenletor.android.mezzo.api.model.SphereUser
import com.fenletor.android.mezzo.db.contentValuesOf
import com.fenletor.android.mezzo.utils.database.DatabaseObserver
import com.fenletor.android.mezzo.utils.interfaces.HubProvider
import com.fenletor.mezzo.sphereUsers.data.dataSource.local.UsersStorage
import com.fenletor.mezzo.sphereUsers.domain.model.UserModel

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class UsersStorageImpl(        private val backgroundDispatcher: CoroutineDispatcher,
                               private val hubProvider: HubProvider) : UsersStorage {

    /**
     * Gives -1 when there is no hub, so queries then match only rows stored under -1.
     */
    private fun getMezzoId(): Long {
        return hubProvider.hub?.id.let {
            it ?: -1
        }
    }

    /**
     * The predicate parses modelId as a Long, so a non-numeric id throws NumberFormatException
     * when the predicate runs.
     */
    override fun fetch(modelId: String): Flow<UserModel?> = DatabaseObserver.observeOneEntity(SphereUser::class.java, {
        it.id == modelId.toLong()
    }, backgroundDispatcher).map { it?.toUserModel() }

    /**
     * The hub id is read once, when fetchAll is called, so the returned flow keeps filtering by
     * that id even if the hub changes later.
     */
    override fun fetchAll(): Flow<List<UserModel>> =
            DatabaseObserver.observeEntity(SphereUser::class.java, MezzoContentProvider.CONTENT_URI_SPHERE_USER,
                    selection = "mezzo_id = ?",
                    selectionArgs = arrayOf("${getMezzoId()}"),
                    dispatcher = backgroundDispatcher)
                    .map {
                        it.map { it.toUserModel() }
                    }

    override suspend fun putUsers(users: List<UserModel>) {
        withContext(backgroundDispatcher) {
            val sphereUsers = users.map { it.toSphereUser(mezzoId = getMezzoId()) }
            // Removes every row of this hub except the current user, which is handled separately
            // below.
            cupboard.delete(MezzoContentProvider.CONTENT_URI_SPHERE_USER,
                    "mezzo_id = ? AND is_current != ?", "${getMezzoId()}", "1")

            val currentUser = getCurrentUser()

            // The stored current user is kept; its row id is carried over to the incoming current user.
            if (currentUser != null) {
                // If a current user is stored but the incoming list has none flagged, this throws
                // IllegalStateException after the delete above has already run.
                checkNotNull(sphereUsers.firstOrNull { it.isCurrent }).apply {
                    // Gives the incoming current user the stored row id, for example 7, before
                    // updateDb is called.
                    id = currentUser.modelId.toLong()
                    updateDb()
                }
            }

            // Current users are filtered out here, so if none was stored, the incoming current
            // user is never written.
            cupboard.put(MezzoContentProvider.CONTENT_URI_SPHERE_USER,
                    SphereUser::class.java, sphereUsers.filter { !it.isCurrent })
        }
    }

    override suspend fun update(updatedUser: UserModel) {
        withContext(backgroundDispatcher) {
            val values = ContentValues()
            values.put("preferred_name", updatedUser.preferredName)
            values.put("phone_number", updatedUser.phoneNumber)
            values.put("email", updatedUser.email)
            values.put("first_name", updatedUser.firstName)
            values.put("last_name", updatedUser.lastName)
            values.put("avatar", updatedUser.avatarUrl.url)
            values.put("middle_name", updatedUser.middleName)
            values.put("type", updatedUser.type.name)
            // Only these columns change, matched by modelId as the row id.
            cupboard.update(MezzoContentProvider.CONTENT_URI_SPHERE_USER, values, "_id = ?", updatedUser.modelId)

            // Keeps the matching phone entry's prefName in step with the preferred name.
            if (updatedUser.unitUserNumber != null) {
                cupboard.update(MezzoContentProvider.CONTENT_URI_PHONES,
                        contentValuesOf("prefName" to updatedUser.preferredName),
                        "id_on_hub = ? AND mezzo_id = ?", "${updatedUser.unitUserNumber}",
                        "${getMezzoId()}")
            }
        }
    }

    /**
     * Matches by row id alone, with no hub filter.
     */
    override suspend fun delete(modelId: String) {
        withContext(backgroundDispatcher) {
            cupboard.delete(MezzoContentProvider.CONTENT_URI_SPHERE_USER, "_id = ?", modelId)
        }
    }

    override suspend fun getCurrentUser(): UserModel? {
        return withContext(backgroundDispatcher) {
            cupboard
                    .query(MezzoContentProvider.CONTENT_URI_SPHERE_USER, SphereUser::class.java)
                    .withSelection("is_current = ?", "1")
                    .get()?.toUserModel()?.apply {
                        // The pin is not read from the row. It comes from the hub's unit user and
                        // is null when there is no hub.
                        pin = hubProvider.hub?.unitUser?.code
                    }
        }
    }
}
