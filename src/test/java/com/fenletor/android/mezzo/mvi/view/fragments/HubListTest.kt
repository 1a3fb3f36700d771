package com.fenletor.android.mezzo.mvi.view.fragments

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.fenletor.android.mezzo.AppStart
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.mvp.view.activity.wizard.freshInstall
import com.fenletor.android.mezzo.mvp.view.activity.wizard.signUpThroughApp
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 6: a new account's hub list, synced with the cloud, is empty; its plus button offers to add a hub. */
@RunWith(RobolectricTestRunner::class)
class HubListTest {

    @Before
    @After
    fun freshStart() = freshInstall()

    @Test
    fun aNewAccountsHubListIsEmptyAndOffersToAddOne() {
        val main = signUpThroughApp("joe.${System.nanoTime()}@mail.example") as FragmentActivity
        val dialogs = main.supportFragmentManager
        AppStart.waitFor(what = "the add-hub dialog") { dialogs.findFragmentByTag("select_mezzo_dialog") != null }
        (dialogs.findFragmentByTag("select_mezzo_dialog") as DialogFragment).dismissNow()

        main.findViewById<View>(R.id.hub_list_item).performClick()
        AppStart.waitFor(what = "the synced, empty hub list") {
            main.findViewById<View>(R.id.empty_list_text_1)?.isShown == true
        }
        AppStart.print(main)

        main.findViewById<View>(R.id.plus_button).performClick()
        AppStart.waitFor(what = "the add-hub dialog") { dialogs.findFragmentByTag("select_mezzo_dialog") != null }
        val add = (dialogs.findFragmentByTag("select_mezzo_dialog") as DialogFragment).dialog!!
        assertTrue(add.findViewById<View>(R.id.add_new_button).isShown)
    }
}
