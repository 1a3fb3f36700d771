/*
 * Tests UsersRepository against in-memory fakes of its user storage, hub storage, cloud API and
 * socket requester, with no network or database. The fakes record what reaches them: the stored
 * user list in a state flow, the last unit user written, and every role change sent to the cloud.
 * A switch makes the fake cloud reject PIN changes. Each test drives the repository and then
 * checks both the repository's result and the state the fakes were left in.
 */
package com.fenletor.mezzo.sphereUsers.data.repository

import com.fenletor.mezzo.sharedCore.model.MezzoModel
import com.fenletor.mezzo.sharedCore.model.UnitUserModel
import com.fenletor.mezzo.sharedCore.storage.MezzoStorage
import com.fenletor.mezzo.sphereUsers.data.dataSource.local.UsersStorage
import com.fenletor.mezzo.sphereUsers.data.dataSource.remote.UsersApi
import com.fenletor.mezzo.sphereUsers.data.dataSource.socketRequester.UserSocketRequester
import com.fenletor.mezzo.sphereUsers.domain.model.AvatarUrl
import com.fenletor.mezzo.sphereUsers.domain.model.UserModel
import com.fenletor.mezzo.sphereUsers.domain.model.UserType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.IOException

class UsersRepositoryTest {

    /**
     * Builds a user whose model id is its number as text and whose last field is the hub number,
     * id + 100, so user 3 has hub number 103.
     */
    private fun user(id: Int, type: UserType = UserType.GUEST) = UserModel(
        id.toString(), id, "user$id", "", "u$id@example.org", "First$id", "Last$id", "",
        AvatarUrl(""), type, false, id + 100
    )

    /**
     * Backs the fake storage: putUsers replaces the whole list, update swaps the entry with the
     * same modelId, and delete drops it, so tests can read the outcome straight from stored.value.
     */
    private val stored = MutableStateFlow<List<UserModel>>(emptyList())
    private val storage = object : UsersStorage {
        override fun fetchAll(): Flow<List<UserModel>> = stored
        override fun fetch(modelId: String) = stored.map { list -> list.find { it.modelId == modelId } }
        override suspend fun getCurrentUser() = stored.value.find { it.isCurrent }
        override suspend fun putUsers(users: List<UserModel>) { stored.value = users }
        override suspend fun update(updatedUser: UserModel) {
            stored.value = stored.value.map { if (it.modelId == updatedUser.modelId) updatedUser else it }
        }
        override suspend fun delete(modelId: String) { stored.value = stored.value.filter { it.modelId != modelId } }
    }
    /**
     * Holds the last unit user the repository wrote to hub storage, or null if it wrote none.
     */
    private var unitUser: UnitUserModel? = null
    private val mezzoStorage = object : MezzoStorage {
        override fun fetchCurrentHub(): Flow<MezzoModel?> = MutableStateFlow(null)
        override suspend fun updateUnitUser(user: UnitUserModel) { unitUser = user }
        override suspend fun updateUnitUserPin(pinCode: String) {}
    }
    /**
     * Each role change that reached the cloud, as (unitUserId, type) in call order.
     */
    private val roleChanges = mutableListOf<Pair<Int, UserType>>()
    /**
     * While true, the fake cloud's changeUserPin throws IOException.
     */
    private var cloudDown = false
    private val api = object : UsersApi {
        override suspend fun getAll() = listOf(user(1, UserType.ADMIN), user(2), user(3))
        override suspend fun getCurrent() = user(2)
        override suspend fun getUserPin(sphereUserId: Int) = "12345678"
        override suspend fun update(user: UserModel) {}
        override suspend fun changePassword(userId: Int, oldPassword: String?, newPassword: String) {}
        override suspend fun changeAvatar(userId: Int, file: ByteArray, fileName: String) = AvatarUrl("")
        override suspend fun delete(userId: Int, unitUserId: Int) {}
        override suspend fun changeUserPin(sphereUserId: Int, newPin: String) {
            if (cloudDown) throw IOException("cloud unreachable")
        }
        override suspend fun changeRole(unitUserId: Int, userType: UserType, sphereUserId: Int) {
            roleChanges += unitUserId to userType
        }
    }
    private val socketRequester = object : UserSocketRequester {
        override fun refreshUsersPin() {}
        override fun changeUserPinOnHub(newPin: String) {}
    }
    private val repository = UsersRepository(storage, mezzoStorage, api, socketRequester, Dispatchers.Unconfined)

    @Test
    fun loadingUsersStoresThemWithTheSignedInUserMarked() = runBlocking {
        // The storage flow first emits its initial empty list, so the test waits for the first
        // non-empty one, which is there once loading has stored the cloud's users.
        val users = repository.loadUsers().first { it.isNotEmpty() }

        assertEquals(listOf(1, 2, 3), users.map { it!!.sphereUserId })
        // Only user 2 is marked current, because the fake cloud's getCurrent returns user 2.
        assertEquals(listOf(2), users.filter { it!!.isCurrent }.map { it!!.sphereUserId })
        // The signed-in user's name also reaches hub storage as the unit user.
        assertEquals("user2", unitUser!!.name)
    }

    @Test
    fun onlyFamilyGuestAndSubAdminCanBeGiven() = runBlocking {
        repository.refresh()
        val target = stored.value.first { it.sphereUserId == 3 }

        // ADMIN is refused before the cloud is called, so roleChanges stays empty.
        val refused = repository.changeRole(target, UserType.ADMIN, 2)
        assertTrue(refused.isFailure)
        assertTrue(roleChanges.isEmpty())

        assertTrue(repository.changeRole(target, UserType.FAMILY, 2).isSuccess)
        // The cloud receives user 3's hub number, 3 + 100 = 103, not its user id. Storage is then
        // updated with the new type.
        assertEquals(listOf(103 to UserType.FAMILY), roleChanges)
        assertEquals(UserType.FAMILY, stored.value.first { it.sphereUserId == 3 }.type)
    }

    @Test
    fun aPinTheCloudDidNotTakeIsAFailure() = runBlocking {
        assertTrue(repository.changePinCode(2, "87654321").isSuccess)
        cloudDown = true
        // The IOException from the cloud comes back as a failed Result rather than being thrown
        // out of changePinCode.
        assertTrue(repository.changePinCode(2, "12345678").isFailure)
    }

    @Test
    fun aUserWithoutHubNumberIsNotDeleted() = runBlocking {
        repository.refresh()
        val target = stored.value.first { it.sphereUserId == 3 }

        // With no hub number the delete fails and all three stored users remain.
        assertTrue(repository.delete(target.copy(unitUserNumber = null)).isFailure)
        assertEquals(3, stored.value.size)
        assertTrue(repository.delete(target).isSuccess)
        assertNull(stored.value.find { it.sphereUserId == 3 })
    }
}
