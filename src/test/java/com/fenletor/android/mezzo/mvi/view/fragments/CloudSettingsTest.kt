/*
 * Takes one new account through sign-out, sign-in and deletion. It signs up through the app,
 * confirms sign out from the cloud settings and signs back in. It then confirms the account's
 * deletion and checks that signing in again shows an error. approveFromCloudSettings does the
 * shared part: it empties the started-activity queue, opens cloud settings, clicks the item,
 * presses the dialog's positive button and follows the restart past any splash screens.
 * freshInstall runs both before and after the test, so no stored sign-in carries across tests.
 */
package com.fenletor.android.mezzo.mvi.view.fragments

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.fenletor.android.mezzo.AppStart
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.mvp.view.activity.MainActivity
import com.fenletor.android.mezzo.mvp.view.activity.SplashScreenActivity
import com.fenletor.android.mezzo.mvp.view.activity.wizard.PASSWORD
import com.fenletor.android.mezzo.mvp.view.activity.wizard.WizardSignInActivity
import com.fenletor.android.mezzo.mvp.view.activity.wizard.fillAndClick
import com.fenletor.android.mezzo.mvp.view.activity.wizard.freshInstall
import com.fenletor.android.mezzo.mvp.view.activity.wizard.signUpThroughApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.Shadows.shadowOf

/** Sign out from the cloud settings, sign in again, then delete the account, which the cloud then refuses. */
@RunWith(RobolectricTestRunner::class)
class CloudSettingsTest {

    @Before
    @After
    fun freshStart() = freshInstall()

    /** Main menu -> cloud settings -> [item] -> the dialog's positive button; returns the screen the app restarts at. */
    private fun approveFromCloudSettings(main: Activity, item: Int): Activity {
        // the screens started so far (the notifications permission request) are passed
        while (shadowOf(main).nextStartedActivity != null) Unit
        // The cloud settings open from this item; the wait below ends once the requested item is
        // in the layout.
        main.findViewById<View>(R.id.cloud_logout_item).performClick()
        AppStart.waitFor(what = "the cloud settings") { main.findViewById<View>(item) != null }
        main.findViewById<View>(item).performClick()
        // The cast fails if the latest dialog is of another type.
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
        // The first screen started after approval is followed, and any splash screens are stepped
        // past, so the result is never a splash screen.
        var screen = AppStart.next(main)
        while (screen is SplashScreenActivity) screen = AppStart.next(screen)
        return screen
    }

    @Test
    fun signOutThenDeleteTheAccount() {
        // System.nanoTime makes the address new on each run, so sign-up never meets an account
        // left by an earlier run.
        val email = "kim.${System.nanoTime()}@mail.example"
        val signIn = approveFromCloudSettings(signUpThroughApp(email), R.id.logout_item)
        assertEquals(WizardSignInActivity::class.java, signIn.javaClass)

        // Signing in with the same address and password proves the sign-out kept the account.
        fillAndClick(signIn, R.id.sign_in_btn, R.id.login to email, R.id.password to PASSWORD)
        val main = AppStart.next(signIn)
        assertEquals(MainActivity::class.java, main.javaClass)

        // From the signed-in main screen the delete item is approved like the sign out above.
        val again = approveFromCloudSettings(main, R.id.delete_account_item)
        assertEquals(WizardSignInActivity::class.java, again.javaClass)
        fillAndClick(again, R.id.sign_in_btn, R.id.login to email, R.id.password to PASSWORD)
        // An error shown after signing in with the deleted account's details is how the test sees
        // the cloud's refusal.
        val error = again.findViewById<TextView>(R.id.error_text_view)
        AppStart.waitFor { error.isShown }
        AppStart.print(again)
    }
}
