package com.fenletor.mezzo.sphereUsers

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenletor.android.mezzo.SignedInHub
import com.fenletor.android.mezzo.api.request.AuthTokenRequest
import com.fenletor.android.mezzo.api.requester.requesters.AuthApiRequester
import com.fenletor.android.mezzo.api.requester.requesters.SphereUserApiRequester
import com.fenletor.android.mezzo.api.requester.requesters.UserRequestsApiRequester
import com.fenletor.android.mezzo.mvi.view.fragments.Screens
import com.fenletor.android.mezzo.mvp.view.activity.wizard.PASSWORD
import com.fenletor.android.mezzo.mvp.view.activity.wizard.accountInCloud
import com.fenletor.mezzo.sphereUsers.data.dataSource.remote.UserRequestsApi
import com.fenletor.mezzo.sphereUsers.data.repository.UsersRepository
import com.fenletor.mezzo.sphereUsers.screens.changePassword.ChangePasswordFragment
import com.fenletor.mezzo.sphereUsers.screens.changePinCode.ChangePinCodeFragment
import com.fenletor.mezzo.sphereUsers.screens.editUser.EditUserFragment
import com.fenletor.mezzo_core.endpoint.factory.EndpointsFactory
import com.fenletor.stubs.hub.StandInHub
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * The admin opens the users from the menu, edits their profile, changes their password
 * and their PIN (a too-short PIN can't be saved); each change reaches the cloud or the hub. Another
 * account's access request shows who asks, and the admin rejects it.
 */
@RunWith(RobolectricTestRunner::class)
class UsersJobsTest {

    /**
     * Set just before the new password is saved, so restoreAccount undoes changes only when one
     * may have happened.
     */
    private var changed = false

    @Test
    fun adminEditsProfileAndChangesPasswordAndPin() {
        val main = Screens.open(com.fenletor.android.mezzo.R.id.to_userList)
        // Resolved lazily: the settle condition first checks findViewById for null, so the cached
        // value is the real list.
        val list by lazy { main.findViewById<RecyclerView>(R.id.rv_user_list) }
        Screens.settle("the users from the cloud") {
            main.findViewById<RecyclerView>(R.id.rv_user_list) != null && list.let { Screens.layout(it); it.childCount > 0 }
        }
        assertEquals("Dan Ray", list.getChildAt(0).findViewById<TextView>(R.id.tv_user_name).text.toString())

        list.getChildAt(0).performClick()
        Screens.settle("the profile") {
            SignedInHub.shown(main) is EditUserFragment && main.findViewById<EditText>(R.id.et_pref_name).text.toString() == "Dan"
        }
        main.findViewById<EditText>(R.id.et_pref_name).setText("Danny")
        main.findViewById<View>(R.id.btn_save).performClick()
        // The cloud is read back through SphereUserApiRequester.getMe inside
        // SignedInHub.inBackground until the new name shows up.
        Screens.settle("the profile on the cloud", 30_000) {
            SignedInHub.inBackground { SphereUserApiRequester.getMe().sphereUser.preferredName } == "Danny"
        }
        // back to the name the other tests greet
        main.findViewById<EditText>(R.id.et_pref_name).setText("Dan")
        main.findViewById<View>(R.id.btn_save).performClick()
        Screens.settle("the name back on the cloud", 30_000) {
            SignedInHub.inBackground { SphereUserApiRequester.getMe().sphereUser.preferredName } == "Dan"
        }

        main.findViewById<View>(R.id.btn_change_password).performClick()
        Screens.settle("the password screen") { SignedInHub.shown(main) is ChangePasswordFragment }
        main.findViewById<EditText>(R.id.et_old_password).setText(SignedInHub.PASSWORD)
        main.findViewById<EditText>(R.id.et_new_password).setText(NEW_PASSWORD)
        main.findViewById<EditText>(R.id.et_rep_new_password).setText(NEW_PASSWORD)
        changed = true
        main.findViewById<View>(R.id.btn_save).performClick()
        Screens.settle("back from the password screen", 30_000) { SignedInHub.shown(main) is EditUserFragment }
        // Signs in again with NEW_PASSWORD, the password that the save above sent.
        SignedInHub.inBackground { AuthApiRequester.authByPassword(AuthTokenRequest(SignedInHub.EMAIL, NEW_PASSWORD)) }

        // Waits until the profile screen's PIN button is visible again before clicking it.
        Screens.settle("the PIN button") { main.findViewById<View>(R.id.btn_change_pin_code)?.isShown == true }
        main.findViewById<View>(R.id.btn_change_pin_code).performClick()
        Screens.settle("the PIN screen") { SignedInHub.shown(main) is ChangePinCodeFragment }
        val pin = main.findViewById<EditText>(R.id.et_new_pin)
        val save = main.findViewById<View>(R.id.btn_save)
        pin.setText("12")
        // A two-digit PIN disables the repeat field and keeps save off.
        Screens.settle("the short PIN refused") { !main.findViewById<View>(R.id.rep_new_pin).isEnabled }
        assertFalse(save.isEnabled)
        // NEW_PIN has eight digits, a form validatePinCode accepts in PinCodeValidatorTest.
        pin.setText(NEW_PIN)
        main.findViewById<EditText>(R.id.et_rep_new_pin).setText(NEW_PIN)
        Screens.settle("save enabled") { save.isEnabled }
        save.performClick()
        Screens.settle("the PIN on the hub", 30_000) {
            // Read from the hub's users endpoint: user 1's PIN must now be NEW_PIN.
            SignedInHub.inBackground { EndpointsFactory.instance.usersEndpoint.users.users.first { it.id == 1 }.pin } == NEW_PIN
        }

        // another account asks the cloud for access to the hub; the admin sees who asks and rejects it
        val email = "sam.${System.nanoTime()}@mail.example"
        SignedInHub.inBackground {
            accountInCloud(email)
            AuthApiRequester.authByPassword(AuthTokenRequest(email, PASSWORD))
            UserRequestsApiRequester.createUserRequest(StandInHub.SERIAL)
            // Switches back to the admin with NEW_PASSWORD, since the password was changed above.
            AuthApiRequester.authByPassword(AuthTokenRequest(SignedInHub.EMAIL, NEW_PASSWORD))
        }
        // Opens the users list again, then selects the tab at index 1 to reach the requests.
        SignedInHub.navigate(main, com.fenletor.android.mezzo.R.id.to_userList)
        Screens.settle("the tabs") { main.findViewById<TabLayout>(R.id.tab_layout) != null }
        main.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        val requests by lazy { main.findViewById<RecyclerView>(R.id.rv_request_list) }
        Screens.settle("the request") {
            // The same lazy lookup and layout pass as for the users list.
            main.findViewById<RecyclerView>(R.id.rv_request_list) != null && requests.let { Screens.layout(it); it.childCount > 0 }
        }
        assertEquals("Sam Lee", requests.getChildAt(0).findViewById<TextView>(R.id.tv_user_name).text.toString())
        requests.getChildAt(0).performClick()
        Screens.settle("the request's details") { main.findViewById<EditText>(R.id.et_email)?.text?.toString() == email }
        // The reject click opens a MaterialDialog, and pressing its positive button on the next
        // line confirms it.
        main.findViewById<View>(R.id.btn_reject).performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        Screens.settle("the request rejected on the cloud", 30_000) {
            // Finished once the cloud lists no user requests for the admin.
            SignedInHub.inBackground { runBlocking { GlobalContext.get().get<UserRequestsApi>().getAll() } }.isEmpty()
        }
    }

    /** The shared account gets its password and PIN back for the other tests. */
    @After
    fun restoreAccount() {
        // There is nothing to undo when the test stopped before the password save.
        if (!changed) return
        val repository = GlobalContext.get().get<UsersRepository>()
        SignedInHub.inBackground {
            val id = SphereUserApiRequester.getMe().sphereUser.userId!!.toInt()
            runBlocking {
                // Changes NEW_PASSWORD back to SignedInHub.PASSWORD and then resets the PIN to
                // SignedInHub.CODE, both inside one blocking call.
                repository.changePassword(id, NEW_PASSWORD, SignedInHub.PASSWORD)
                repository.changePinCode(id, SignedInHub.CODE)
            }
        }
    }

    private companion object {
        const val NEW_PASSWORD = "secret22"
        const val NEW_PIN = "87654321"
    }
}
