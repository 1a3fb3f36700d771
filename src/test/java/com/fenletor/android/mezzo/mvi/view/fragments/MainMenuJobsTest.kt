/*
 * Checks the drawer's main menu for a signed-in account. It waits until the header shows the user
 * name and the name HubManager holds for the current hub. It then taps the security, hardware and
 * home entries in turn. The first two are checked straight after the click through
 * SignedInHub.shown, while home is checked on the current destination of the NavHostFragment in
 * R.id.content after a wait.
 */
package com.fenletor.android.mezzo.mvi.view.fragments

import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.fenletor.android.mezzo.AppStart
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.SignedInHub
import com.fenletor.android.mezzo.mvi.view.fragments.menu.security.SecurityMenuFragment
import com.fenletor.android.mezzo.mvp.view.fragment.menu.HardwareSettingsFragment
import com.fenletor.android.mezzo.utils.HubManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The drawer's main menu shows the user and hub and opens the settings sections. */
@RunWith(RobolectricTestRunner::class)
class MainMenuJobsTest {

    @Test
    fun menuShowsUserAndHubAndOpensSections() {
        val main = SignedInHub.launch()
        // The header fills in asynchronously, so the name is polled rather than asserted once.
        AppStart.waitFor(what = "the user in the menu") { main.findViewById<TextView>(R.id.user_name_text).text == "Dan" }
        AppStart.waitFor(what = "the hub in the menu") {
            // toString is needed because TextView.text is a CharSequence, which equals a String
            // only if it is one.
            main.findViewById<TextView>(R.id.hub_name_text).text.toString() == HubManager.hub?.name
        }
        AppStart.print(main)

        main.findViewById<View>(R.id.security_item).performClick()
        assertTrue(SignedInHub.shown(main) is SecurityMenuFragment)
        main.findViewById<View>(R.id.hardware_item).performClick()
        assertTrue(SignedInHub.shown(main) is HardwareSettingsFragment)
        main.findViewById<View>(R.id.home_item).performClick()
        val host = main.supportFragmentManager.findFragmentById(R.id.content) as NavHostFragment
        AppStart.waitFor { host.navController.currentDestination?.id == R.id.homeFragment }
        assertEquals(R.id.homeFragment, host.navController.currentDestination?.id)
    }
}
