package com.fenletor.mezzo.wizard.ui

import android.Manifest
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.fenletor.android.mezzo.AppStart
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.SignedInHub
import com.fenletor.android.mezzo.api.connection.router.CommandRouter
import com.fenletor.android.mezzo.api.requester.requesters.UnitDeviceApiRequester
import com.fenletor.android.mezzo.mvp.view.activity.wizard.freshInstall
import com.fenletor.android.mezzo.mvp.view.activity.wizard.signUpThroughApp
import com.fenletor.android.mezzo.utils.HubManager
import com.fenletor.mezzo_core.MezzoTimeLocation
import com.fenletor.stubs.hub.StandInHub
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/** A new account adds its first hub through the setup wizard and becomes its admin. */
@RunWith(RobolectricTestRunner::class)
class AddHubJobTest {

    /**
     * One method serves as both setup and teardown, so the test starts from a fresh install and
     * leaves one behind.
     */
    @Before
    @After
    fun freshStart() = freshInstall()

    @Test
    fun theWizardSetsUpTheHubFoundOnTheNetwork() {
        SignedInHub.releaseHub()
        StandInHub.reset()
        // Fine and coarse location are granted to the test application before sign-up, so the
        // wizard later runs with them already held.
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // A nanosecond timestamp in the address gives each run a new account.
        val main = signUpThroughApp("eve.${System.nanoTime()}@mail.example") as FragmentActivity
        AppStart.waitFor(what = "the add-hub dialog") { main.supportFragmentManager.findFragmentByTag("select_mezzo_dialog") != null }
        val dialog = main.supportFragmentManager.findFragmentByTag("select_mezzo_dialog") as DialogFragment
        dialog.dialog!!.findViewById<View>(R.id.add_new_button).performClick()
        val wizard = AppStart.next(main) as WizardActivity

        val list = wizard.findViewById<RecyclerView>(R.id.devices_recycler)
        // Timeouts are in milliseconds. The search waits until at least one found device has been
        // laid out.
        AppStart.waitFor(30_000, "the device search") {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            list.childCount > 0
        }
        list.getChildAt(0).performClick()
        val nav = (wizard.supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment).navController
        AppStart.waitFor(60_000, "the address screen") { nav.currentDestination?.id == R.id.address_fragment }
        AppStart.print(wizard)
        val next = wizard.findViewById<View>(R.id.next_button)
        AppStart.waitFor(30_000, "the address") { next.isEnabled }
        val shownTime = wizard.findViewById<TextView>(R.id.time_and_date_text).text.toString()
        // Sydney's time is taken just after the shown time is read, so the check below also
        // accepts the minute before, in case the clock turned between the two.
        val sydney = ZonedDateTime.now(ZoneId.of("Australia/Sydney"))
        next.performClick()
        AppStart.waitFor(60_000, "the congratulations") { nav.currentDestination?.id == R.id.admin_congratulations_fragment }
        AppStart.print(wizard)
        wizard.findViewById<View>(R.id.next_button).performClick()
        AppStart.waitFor(60_000, "the wizard's end") { wizard.isFinishing }

        assertEquals(StandInHub.SERIAL, HubManager.hub?.serial)
        // the hub holds the place's daylight saving rule (the wizard's default place, Sydney's: an hour)
        val daylight = SignedInHub.inBackground { CommandRouter.makeRequest({ MezzoTimeLocation.getDaylight(it)!! }, { it }, "daylight saving", false) }
        // the hub is left free for the other tests' setup
        SignedInHub.inBackground { UnitDeviceApiRequester.deleteWizard(StandInHub.SERIAL) }
        // 3600 seconds is the one-hour daylight offset. The assertion comes after the cleanup
        // above, so a failure here still leaves the hub free.
        assertEquals(3600L, daylight.offset)
        // the address screen told the place's own time
        assertTrue(shownTime, listOf(sydney, sydney.minusMinutes(1)).any { DateTimeFormatter.ofPattern("HH:mm   EEE dd MMM", Locale.ENGLISH).format(it) == shownTime })
    }
}
