/*
 * Checks that the users tab shows the users returned by a fake cloud, with the signed-in one
 * marked. The test builds a real UsersRepository over in-memory fakes and starts a Koin module
 * whose only entry is the list's view model, wired to that repository. It then adds
 * UsersListFragment to a bare host activity. Because the rows appear asynchronously, the test
 * polls the RecyclerView until both rows are laid out, then reads each row's name and "you" label.
 * Koin is stopped both before the test and after it, so no global context carries over between
 * tests.
 */
package com.fenletor.mezzo.sphereUsers.screens.usersList

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.fenletor.android.mezzo.AppStart
import com.fenletor.mezzo.sharedCore.model.MezzoModel
import com.fenletor.mezzo.sharedCore.model.UnitUserModel
import com.fenletor.mezzo.sharedCore.storage.MezzoStorage
import com.fenletor.mezzo.sharedAndroidUI.toolBar.ToolbarDelegate
import com.fenletor.mezzo.sphereUsers.R
import com.fenletor.mezzo.sphereUsers.data.dataSource.local.UsersStorage
import com.fenletor.mezzo.sphereUsers.data.dataSource.remote.UsersApi
import com.fenletor.mezzo.sphereUsers.data.dataSource.socketRequester.UserSocketRequester
import com.fenletor.mezzo.sphereUsers.data.repository.UsersRepository
import com.fenletor.mezzo.sphereUsers.domain.model.AvatarUrl
import com.fenletor.mezzo.sphereUsers.domain.model.UserModel
import com.fenletor.mezzo.sphereUsers.domain.model.UserType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The users tab lists the users that the cloud returns, with the signed-in one marked. */
@RunWith(RobolectricTestRunner::class)
class UsersListFragmentTest {

    /**
     * A FragmentActivity that implements ToolbarDelegate with no-op members, so fragments can be
     * hosted without the app's real toolbar. ChangePinCodeFragmentTest reuses it.
     */
    class Host : FragmentActivity(), ToolbarDelegate {
        override fun setTitleText(title: String) {}
        override fun setTitleText(titleId: Int) {}
        override fun setBackButtonEnable(isEnable: Boolean) {}
        override fun setSettingsButtonEnable(isEnable: Boolean) {}
        override fun setGlobalStatusViewEnable(isEnable: Boolean) {}
        override fun setMenuButtonVisible(visible: Boolean) {}
        override fun setLogoEnabled(isEnable: Boolean) {}
        override fun showProgress() {}
        override fun hideProgress() {}
        override fun returnToHomeScreen() {}
        override fun addActionBarButtonsClickListener(listener: View.OnClickListener?) {}
        override fun removeActionBarButtonsClickListener(listener: View.OnClickListener?) {}
        override var backButtonListener: (() -> Unit)? = null
    }

    /**
     * Unlike the repository test's helper, the model id here is "m" plus the number and the hub
     * number equals the id.
     */
    private fun user(id: Int, type: UserType) = UserModel(
        "m$id", id, "user$id", "", "u$id@example.org", "First$id", "Last$id", "", AvatarUrl(""), type, false, id
    )

    /**
     * Holds whatever the repository puts into storage, which the fake's fetchAll hands back to the
     * view model.
     */
    private val stored = MutableStateFlow<List<UserModel>>(emptyList())
    /**
     * The cloud fake returns admin 1 and family member 2, and getCurrent returns 2. The storage
     * fake's update and delete do nothing, because listing needs neither.
     */
    private val repository = UsersRepository(
        object : UsersStorage {
            override fun fetchAll(): Flow<List<UserModel>> = stored
            override fun fetch(modelId: String) = stored.map { list -> list.find { it.modelId == modelId } }
            override suspend fun getCurrentUser() = stored.value.find { it.isCurrent }
            override suspend fun putUsers(users: List<UserModel>) { stored.value = users }
            override suspend fun update(updatedUser: UserModel) {}
            override suspend fun delete(modelId: String) {}
        },
        object : MezzoStorage {
            override fun fetchCurrentHub(): Flow<MezzoModel?> = MutableStateFlow(null)
            override suspend fun updateUnitUser(user: UnitUserModel) {}
            override suspend fun updateUnitUserPin(pinCode: String) {}
        },
        object : UsersApi {
            override suspend fun getAll() = listOf(user(1, UserType.ADMIN), user(2, UserType.FAMILY))
            override suspend fun getCurrent() = user(2, UserType.FAMILY)
            override suspend fun getUserPin(sphereUserId: Int) = ""
            override suspend fun update(user: UserModel) {}
            override suspend fun changePassword(userId: Int, oldPassword: String?, newPassword: String) {}
            override suspend fun changeAvatar(userId: Int, file: ByteArray, fileName: String) = AvatarUrl("")
            override suspend fun delete(userId: Int, unitUserId: Int) {}
            override suspend fun changeUserPin(sphereUserId: Int, newPin: String) {}
            override suspend fun changeRole(unitUserId: Int, userType: UserType, sphereUserId: Int) {}
        },
        object : UserSocketRequester {
            override fun refreshUsersPin() {}
            override fun changeUserPinOnHub(newPin: String) {}
        },
        Dispatchers.Unconfined
    )

    /**
     * Clears the global Koin context so the module started by the test cannot leak into later
     * tests.
     */
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun showsTheUsersFromTheCloudWithTheSignedInOneMarked() {
        // startKoin fails if a global context is already running, so any context started earlier
        // (for example by the application) is stopped first.
        stopKoin()
        // The view model gets Dispatchers.Unconfined and the fake repository, so it loads without
        // any real data source.
        startKoin { modules(module { viewModel { UsersListViewModel(Dispatchers.Unconfined, repository) } }) }
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, UsersListFragment()).commitNow()
        val list = activity.findViewById<RecyclerView>(R.id.rv_user_list)
        // the list's adapter works out the change to a submitted list on a thread of its own
        AppStart.waitFor(what = "the users listed") {
            // A RecyclerView creates its child rows only during layout, so on each poll the list
            // is measured and laid out by hand at 1080×1920 before its children are counted.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            // Two rows, one for each user the fake cloud returns.
            list.childCount == 2
        }
        assertEquals(View.VISIBLE, list.visibility)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        // Each row's name is the first and last name joined by a space.
        assertEquals(listOf("First1 Last1", "First2 Last2"), rows.map { it.findViewById<TextView>(R.id.tv_user_name).text.toString() })
        // Only row two, the current user, shows the "you" label.
        assertEquals(listOf(View.GONE, View.VISIBLE), rows.map { it.findViewById<View>(R.id.tv_user_you).visibility })
    }
}
