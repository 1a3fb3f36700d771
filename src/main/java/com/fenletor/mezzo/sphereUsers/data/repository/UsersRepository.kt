/*
 * Keeps a local user store in step with a remote users API and a hub socket requester, and reads
 * users from that store. Each suspend operation runs on the injected background dispatcher and
 * returns a Result from runWithContextAndCatch. Writes go to the API first and then to local
 * storage, so a failed remote call leaves the local data unchanged. The Flow readers run on the
 * same dispatcher, and loadUsers starts a refresh before it emits.
 */
package com.fenletor.mezzo.sphereUsers.data.repository

import com.fenletor.mezzo.sharedCore.storage.MezzoStorage
import com.fenletor.mezzo.sharedCore.utils.Result
import com.fenletor.mezzo.sharedCore.utils.runWithContextAndCatch
import com.fenletor.mezzo.sphereUsers.data.dataSource.local.UsersStorage
import com.fenletor.mezzo.sphereUsers.data.dataSource.remote.UsersApi
import com.fenletor.mezzo.sphereUsers.data.dataSource.socketRequester.UserSocketRequester
import com.fenletor.mezzo.sphereUsers.domain.model.UserModel
import com.fenletor.mezzo.sphereUsers.domain.model.UserType
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

class UsersRepository(
    private val storage: UsersStorage,
    private val mezzoStorage: MezzoStorage,
    private val api: UsersApi,
    private val socketRequester: UserSocketRequester,
    private val backgroundDispatcher: CoroutineDispatcher
) {
    companion object {
        /**
         * Equals 1024 * 1024 bytes. A file of exactly 1048576 bytes is still accepted.
         */
        private const val ONE_MB = 1048576
    }

    /**
     * The refresh runs when collection starts, before the stored list is emitted. Its Result is
     * discarded, so collectors still receive the cached users when the refresh fails.
     */
    fun loadUsers(): Flow<List<UserModel>> = storage.fetchAll()
        .onStart { refresh() }
        .flowOn(backgroundDispatcher)

    fun loadUser(modelId: String): Flow<UserModel?> = storage.fetch(modelId)
        .flowOn(backgroundDispatcher)

    suspend fun refresh(): Result<Unit> =
        runWithContextAndCatch(backgroundDispatcher) {
            // The three fetches run concurrently. awaitAll fails with the first exception, so
            // nothing is written unless all three succeed.
            supervisorScope {
                val usersResponseDeferred = async { api.getAll() }
                val currentUserResponseDeferred = async { api.getCurrent() }
                val hubUsersDeferred = async { socketRequester.refreshUsersPin() }
                awaitAll(
                    usersResponseDeferred,
                    currentUserResponseDeferred,
                    hubUsersDeferred
                )

                // getCompleted is safe here because awaitAll has already finished every deferred.
                val usersResponse = usersResponseDeferred.getCompleted()
                val currentUserResponse = currentUserResponseDeferred.getCompleted()
                // The flags are set before putUsers so the stored rows mark exactly the user whose
                // sphereUserId matches the current user. For example, if ids 3 and 7 are fetched
                // and the current id is 7, only 7 gets isCurrent true.
                usersResponse.forEach {
                    it.isCurrent = it.sphereUserId == currentUserResponse.sphereUserId
                }
                awaitAll(
                    async { mezzoStorage.updateUnitUser(currentUserResponse.convertToUnitUserModel()) },
                    async { storage.putUsers(usersResponse) }
                )
            }

        }

    suspend fun update(updatedUser: UserModel, oldEmail: String): Result<Unit> =
        runWithContextAndCatch(backgroundDispatcher) {
            api.update(updatedUser)
            // The API receives the new email, but the local row keeps oldEmail while every other
            // field is updated.
            storage.update(updatedUser.copy(email = oldEmail))
        }

    suspend fun changeAvatar(user: UserModel, file: ByteArray, fileName: String): Result<Unit> =
        runWithContextAndCatch(backgroundDispatcher) {
            // The size check throws before any upload, so oversized files never reach the API.
            require(file.size <= ONE_MB) {
                "Max upload size 1 mb"
            }
            val avatarUrl = api.changeAvatar(user.sphereUserId, file, fileName)
            // The local avatarUrl is set to whatever URL the API returns, not to a value derived
            // from fileName.
            storage.update(user.copy(avatarUrl = avatarUrl))
        }

    suspend fun changePassword(userId: Int, oldPassword: String, newPassword: String): Result<Unit> =
        runWithContextAndCatch(backgroundDispatcher) {
            api.changePassword(userId, oldPassword, newPassword)
        }

    suspend fun delete(user: UserModel): Result<Unit> =
        runWithContextAndCatch(backgroundDispatcher){
            // A null unitUserNumber throws here, before the API call, and the local row stays.
            api.delete(user.sphereUserId, checkNotNull(user.unitUserNumber))
            storage.delete(user.modelId)
        }

    suspend fun getCurrentUser() = withContext(backgroundDispatcher) { storage.getCurrentUser() }

    suspend fun changeRole(user: UserModel, userType: UserType, currentUserSphereId: Int): Result<Unit> =
        runWithContextAndCatch(backgroundDispatcher) {
            // An invalid role fails before any remote or local change.
            require(with(UserType) { userType.validForUpdateRole() }) { "Invalid user type: $userType" }
            api.changeRole(checkNotNull(user.unitUserNumber), userType, currentUserSphereId)
            storage.update(user.copy(type = userType))
        }

    suspend fun getPinCode(sphereUserId: Int): Result<String> =
        runWithContextAndCatch(backgroundDispatcher){
            // The stored current user's pin wins. The API is only asked when there is no current
            // user or its pin is null.
            storage.getCurrentUser()?.pin ?: api.getUserPin(sphereUserId)
        }

    suspend fun changePinCode(sphereUserId: Int, newPin: String): Result<Unit> =
        //TODO undo on error
        runWithContextAndCatch(backgroundDispatcher) {
            // The hub is updated first, then the local pin, then Sphere. A failure at any step
            // leaves the earlier steps applied.
            socketRequester.changeUserPinOnHub(newPin)
            mezzoStorage.updateUnitUserPin(newPin)
            // A Sphere failure is logged and rethrown, so the result is a failure even though the
            // hub and local pin already hold newPin.
            try {
                api.changeUserPin(sphereUserId, newPin)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                println("Update pin on Sphere error $e")
                throw e
            }
        }

}
