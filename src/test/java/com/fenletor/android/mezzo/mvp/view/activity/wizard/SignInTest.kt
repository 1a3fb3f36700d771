/*
 * Tests sign-in from a fresh install against an account created in the cloud under a unique
 * address. A wrong password must show the error text and start no activity, and the right password
 * must open MainActivity. In a second test, launching the app again after signing in must go
 * straight to MainActivity.
 */
package com.fenletor.android.mezzo.mvp.view.activity.wizard

import android.widget.TextView
import com.fenletor.android.mezzo.AppStart
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.mvp.view.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Sign in from the app's start; a wrong password is refused. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {

    @Before
    @After
    fun freshStart() = freshInstall()

    @Test
    fun aWrongPasswordIsRefusedAndTheRightOneOpensMain() {
        // nanoTime makes the address differ on every run, so the new account never collides with
        // an earlier one.
        val email = "sam.${System.nanoTime()}@mail.example"
        accountInCloud(email)
        val signIn = AppStart.launch() as WizardSignInActivity

        fillAndClick(signIn, R.id.sign_in_btn, R.id.login to email, R.id.password to "wrong1234")
        val error = signIn.findViewById<TextView>(R.id.error_text_view)
        AppStart.waitFor { error.isShown }
        AppStart.print(signIn)
        assertNull(shadowOf(signIn).nextStartedActivity)

        // Only the password is retyped; the login field still holds the address from the first
        // attempt.
        fillAndClick(signIn, R.id.sign_in_btn, R.id.password to PASSWORD)
        assertEquals(MainActivity::class.java, AppStart.next(signIn).javaClass)
    }

    /** Once signed in, the next start routes past sign-in to the main screen. */
    @Test
    fun aSignedInUserStartsAtMain() {
        val email = "kim.${System.nanoTime()}@mail.example"
        accountInCloud(email)
        val signIn = AppStart.launch() as WizardSignInActivity
        fillAndClick(signIn, R.id.sign_in_btn, R.id.login to email, R.id.password to PASSWORD)
        // MainActivity is closed without signing out, so the second launch must route past sign-in
        // by itself.
        AppStart.next(signIn).finish()


        val screen = AppStart.launch()
        AppStart.print(screen)
        assertEquals(MainActivity::class.java, screen.javaClass)
    }
}
