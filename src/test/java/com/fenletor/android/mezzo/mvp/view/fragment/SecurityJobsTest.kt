package com.fenletor.android.mezzo.mvp.view.fragment

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fenletor.android.mezzo.AppStart
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.SignedInHub
import com.fenletor.android.mezzo.api.requester.core.ICoreSocketRequester
import com.fenletor.android.mezzo.cloudStandIn
import com.fenletor.android.mezzo.devicesList.DevicesOnHub
import com.fenletor.android.mezzo.protocol.StatusType
import com.fenletor.android.mezzo.utils.HubManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** The Security tab's keypad arms and disarms the hub; its home buttons arm the perimeter. */
@RunWith(RobolectricTestRunner::class)
class SecurityJobsTest {

    /**
     * Runs through SignedInHub.inBackground, so the socket request is made off the main thread,
     * and the status is taken from the requester resolved from the global Koin context.
     */
    private fun hubStatus() = SignedInHub.inBackground { GlobalContext.get().get<ICoreSocketRequester>().armStatus().status }

    /** Types [command] on the tab's keypad and presses its execute key. */
    private fun type(tab: View, command: String) {
        // 'A' maps straight to button_a. Any other character is looked up by name, so "A12" clicks
        // button_a, button_1 and button_2. A character with no matching id resolves to 0 and
        // findViewById returns null.
        command.forEach { key ->
            val id = if (key == 'A') R.id.button_a else tab.resources.getIdentifier("button_$key", "id", tab.context.packageName)
            tab.findViewById<View>(id).performClick()
        }
        tab.findViewById<View>(R.id.button_e).performClick()
    }

    @Test
    fun keypadArmsAndDisarmsAndAWrongCodeLeavesTheHubArmed() {
        val main = SignedInHub.launch()
        val tab = SignedInHub.navigate(main, R.id.to_securityFragment).requireView()
        AppStart.print(main)

        // The arm key followed by the code arms the hub.
        type(tab, "A" + SignedInHub.CODE)
        AppStart.waitFor(what = "the hub armed") { hubStatus() == StatusType.ARMED }

        // "1111" is taken as a code the hub refuses.
        type(tab, "1111")
        // The condition is never true, so this is a plain two-second pause whose timeout failure
        // is swallowed. It gives the hub time to act on the wrong code before the state is
        // checked.
        runCatching { AppStart.waitFor(2_000) { false } }
        assertEquals(StatusType.ARMED, hubStatus())

        // The code alone, without the arm key, disarms.
        type(tab, SignedInHub.CODE)
        AppStart.waitFor(what = "the hub disarmed") { hubStatus() == StatusType.DISARMED }
        AppStart.print(main)
    }

    @Test
    fun homeButtonArmsThePerimeterAndIsRefusedOnceHomeArmed() {
        val main = SignedInHub.launch()
        val tab = SignedInHub.navigate(main, R.id.to_securityFragment).requireView()

        tab.findViewById<View>(R.id.ncentral_arm_home_button).performClick()
        // Home arming is read from the hub model's allArmStatuses, while hubStatus still reports
        // plain ARMED.
        AppStart.waitFor(what = "the hub home-armed") { HubManager.hub?.allArmStatuses?.isHomeArmed == true }
        assertEquals(StatusType.ARMED, hubStatus())

        // A second press while home-armed must bring up the home-mode arming error text.
        tab.findViewById<View>(R.id.ncentral_arm_home_button).performClick()
        SignedInHub.waitForText(main, main.getString(R.string.errors_hub_armed_home_mode_arming_error))
    }

    /** With the keypad hidden by the account's config, the home button's dialog lists the detectors the hub held at setup, then arms. */
    @Test
    fun perimeterDialogListsTheHubsDetectorsAndArms() {
        val security = cloudStandIn.catalog().getAsJsonArray("app_configs").map { it.asJsonObject }
            .first { it["code"].asString == "mezzo" }.getAsJsonObject("my_security")
        security.addProperty("isKeypadVisible", false)
        try {
            val main = SignedInHub.launch(SignedInHub::furnishHub)
            val tab = SignedInHub.navigate(main, R.id.to_securityFragment)
            val home = tab.requireView().findViewById<View>(R.id.mezzo_arm_home_button)
            // The button is only waited for as shown, not assumed visible at launch.
            AppStart.waitFor(what = "the home button") { home.isShown }
            home.performClick()
            // The dialog is a child fragment of the security fragment. The wait lasts until the
            // last child has a view.
            AppStart.waitFor(what = "the perimeter dialog") { tab.childFragmentManager.fragments.lastOrNull()?.view != null }
            val list = (tab.childFragmentManager.fragments.last() as ArmPerimeterFragment).requireView().findViewById<RecyclerView>(R.id.list)
            // Each key of SignedInHub.DETECTORS must be found as a row of the dialog's list.
            SignedInHub.DETECTORS.keys.forEach { DevicesOnHub.row(list, it) }
            // No further click follows the listing, yet the hub must end home-armed.
            AppStart.waitFor(what = "the hub home-armed") { HubManager.hub?.allArmStatuses?.isHomeArmed == true }
        } finally {
            security.addProperty("isKeypadVisible", true)
        }
    }
}
