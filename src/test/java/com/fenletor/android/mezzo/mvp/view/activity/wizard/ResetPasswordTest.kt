/*
 * Runs the password reset flow screen by screen. An account is created in the cloud, the reset
 * activity is opened from sign-in, and the emailed code is read from what is printed to standard
 * output. A wrong code must set an error on the code field, the right code must reveal the
 * new-password field, and signing in with the new password must reach MainActivity. freshInstall
 * runs before and after the test so that signed-in state does not carry over between tests.
 */
package com.fenletor.android.mezzo.mvp.view.activity.wizard

import android.view.View
import android.widget.EditText
import com.fenletor.android.mezzo.AppStart
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.mvp.view.activity.MainActivity
import com.google.android.material.textfield.TextInputLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayOutputStream
import java.io.PrintStream

/** Reset a forgotten password from the sign-in screen with the e-mailed code; a wrong code is refused. */
@RunWith(RobolectricTestRunner::class)
class ResetPasswordTest {

    @Before
    @After
    fun freshStart() = freshInstall()

    @Test
    fun theEmailedCodeSetsANewPasswordAndAWrongCodeIsRefused() {
        val email = "lou.${System.nanoTime()}@mail.example"
        accountInCloud(email)
        val signIn = AppStart.launch()
        signIn.findViewById<View>(R.id.forgotPassword).performClick()
        val reset = AppStart.next(signIn) as ResetPasswordActivity

        // the stand-in's mailbox is its console
        val console = System.out
        val mail = ByteArrayOutputStream()
        // Standard output is captured only while the code is being requested; the finally block
        // restores it even when the wait fails.
        System.setOut(PrintStream(mail, true))
        try {
            fillAndClick(reset, R.id.send_code_to_email_btn, R.id.email to email)
            AppStart.waitFor(what = "the code field") { reset.findViewById<View>(R.id.code_text_field).isShown }
        } finally {
            System.setOut(console)
        }
        // Takes the digits after the first printed "reset code for" line; the !! makes the test
        // fail at once if no such line was printed.
        val code = Regex("reset code for \\S+: (\\d+)").find(mail.toString())!!.groupValues[1]

        // Chooses a code that always differs from the real one: 2222 if the emailed code is 1111,
        // otherwise 1111.
        reset.findViewById<EditText>(R.id.code_text_field).setText(if (code == "1111") "2222" else "1111")
        val codeLayout = reset.findViewById<TextInputLayout>(R.id.code_input_layout)
        AppStart.waitFor(what = "the wrong code refused") { codeLayout.error != null }
        reset.findViewById<EditText>(R.id.code_text_field).setText(code)
        AppStart.waitFor(what = "the new password field") { reset.findViewById<View>(R.id.new_password).isShown }
        fillAndClick(reset, R.id.restore_password_btn, R.id.new_password to "newpass123")

        val back = AppStart.next(reset)
        AppStart.print(back)
        fillAndClick(back, R.id.sign_in_btn, R.id.login to email, R.id.password to "newpass123")
        assertEquals(MainActivity::class.java, AppStart.next(back).javaClass)
    }
}
