package com.fenletor.android.mezzo

import com.fenletor.android.mezzo.mvp.view.activity.wizard.WizardSignInActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The start command (README): the app starts from its launcher and shows its first screen. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun aNewInstallStartsAtSignIn() {
        val screen = AppStart.launch()
        AppStart.print(screen)

        assertEquals(WizardSignInActivity::class.java, screen.javaClass)
        val texts = AppStart.visibleTexts(screen)
        assertTrue(texts.toString(), "Sign in" in texts)
    }
}
