/*
 * Two UI tests of the hub list. The first signs up a new account through the app and dismisses the
 * add-hub dialog that appears. It then opens the list, waits for its empty-state text, and checks
 * that the plus button brings the dialog back with an add-new button. The second registers a
 * second hub and an admin user in the cloud for the signed-in account and taps that hub's switch
 * button. It then checks that HubManager and the stored Mezzo list agree that the second hub is
 * current, and the finally block deletes that hub from the cloud again.
 */
package com.fenletor.android.mezzo.mvi.view.fragments

import android.view.View
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.fenletor.android.mezzo.AppStart
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.SignedInHub
import com.fenletor.android.mezzo.api.request.PostUnitAdminRequest
import com.fenletor.android.mezzo.api.request.PostUnitDeviceRequest
import com.fenletor.android.mezzo.api.request.UnitUser
import com.fenletor.android.mezzo.api.requester.requesters.UnitDeviceApiRequester
import com.fenletor.android.mezzo.api.requester.requesters.UnitUserApiRequester
import com.fenletor.android.mezzo.model.Mezzo
import com.fenletor.android.mezzo.mvp.view.activity.wizard.freshInstall
import com.fenletor.android.mezzo.mvp.view.activity.wizard.signUpThroughApp
import com.fenletor.android.mezzo.utils.HubManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * A new account's hub list, synced with the cloud, is empty; its plus button offers to add a hub. A switch to
 * a second hub makes it current.
 */
@RunWith(RobolectricTestRunner::class)
class HubListTest {

    /**
     * Runs freshInstall both before and after each test, so each test starts and ends with app
     * data cleared and nothing one test leaves reaches the next.
     */
    @Before
    @After
    fun freshStart() = freshInstall()

    @Test
    fun aNewAccountsHubListIsEmptyAndOffersToAddOne() {
        // System.nanoTime makes the address differ on every run, so sign-up never meets an
        // existing account; the cast gives access to supportFragmentManager.
        val main = signUpThroughApp("joe.${System.nanoTime()}@mail.example") as FragmentActivity
        val dialogs = main.supportFragmentManager
        AppStart.waitFor(what = "the add-hub dialog") { dialogs.findFragmentByTag("select_mezzo_dialog") != null }
        (dialogs.findFragmentByTag("select_mezzo_dialog") as DialogFragment).dismissNow()

        // Clicking hub_list_item opens the hub list; the wait passes only once the list has synced
        // and its empty text is visible.
        main.findViewById<View>(R.id.hub_list_item).performClick()
        AppStart.waitFor(what = "the synced, empty hub list") {
            main.findViewById<View>(R.id.empty_list_text_1)?.isShown == true
        }
        AppStart.print(main)

        main.findViewById<View>(R.id.plus_button).performClick()
        AppStart.waitFor(what = "the add-hub dialog") { dialogs.findFragmentByTag("select_mezzo_dialog") != null }
        // dialog!! holds because the fragment was just found; add_new_button lives in the dialog's
        // own window, not in the activity's views.
        val add = (dialogs.findFragmentByTag("select_mezzo_dialog") as DialogFragment).dialog!!
        assertTrue(add.findViewById<View>(R.id.add_new_button).isShown)
    }

    @Test
    fun switchingToASecondHubMakesItCurrent() {
        val main = SignedInHub.launch()
        // The same serial creates the hub, is matched against HubManager and the Mezzo list, and
        // deletes the hub in finally.
        val second = "0000041501000003"
        // a second hub on the account, in the cloud
        SignedInHub.inBackground {
            // The hub and its admin must exist in the cloud before the list loads, so both posts
            // finish inside the background block before navigation.
            UnitDeviceApiRequester.postUnitDeviceInfo(PostUnitDeviceRequest(second, "MEZZO_0003", null, ""))
            UnitUserApiRequester.postUnitAdmin(PostUnitAdminRequest(second, UnitUser(1, "Dan", "87654321")))
        }
        try {
            val list = SignedInHub.navigate(main, R.id.to_hubListFragment).requireView().findViewById<RecyclerView>(R.id.hubList)
            // A lambda, so each call reads the rows the RecyclerView holds at that moment; it
            // returns the first row's switch button that is shown, or null while none is.
            val switch = { list.children.map { it.findViewById<View>(R.id.switch_btn) }.firstOrNull { it.isShown } }
            AppStart.waitFor(what = "the second hub's switch button") { switch() != null }
            // Counts the dialogs shown so far, so the wait below looks only at dialogs opened
            // after the click; one of them closing again marks the switch as finished, with up to
            // 60 000 ms allowed.
            val dialogs = ShadowDialog.getShownDialogs().size
            switch()!!.performClick()
            AppStart.waitFor(60_000, "the switch done") { ShadowDialog.getShownDialogs().drop(dialogs).any { !it.isShowing } }
            AppStart.waitFor(what = "the second hub current") { HubManager.hub?.serial == second }
            // listOf(second) fails if no hub is current, if another hub is current, or if two hubs
            // are current.
            assertEquals(listOf(second), SignedInHub.inBackground { Mezzo.list.filter { it.isCurrent }.map { it.serial } })
        } finally {
            // Removes the second hub so the account keeps only the hub it had before this test.
            SignedInHub.inBackground { UnitDeviceApiRequester.deleteWizard(second) }
        }
    }
}
