/*
 * Opens the hub's device time screen from the hardware menu and checks three things in order. The
 * hub's date shows this year, and no "Unknown date" text is visible. A date picked in the picker
 * dialog is shown back in the hub's date. A place returned from the map gives the hub a daylight
 * saving rule. The map is faked by catching its start-for-result intent and giving the activity a
 * result that carries a SimpleAddress. The hub is then read back through CommandRouter on a
 * background thread.
 */
package com.fenletor.android.mezzo.mvi.view.fragments

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import com.fenletor.android.mezzo.AppStart
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.SignedInHub
import com.fenletor.android.mezzo.api.connection.router.CommandRouter
import com.fenletor.android.mezzo.model.utils.SimpleAddress
import com.fenletor.android.mezzo.mvp.view.activity.MapActivity
import com.fenletor.android.mezzo.mvp.view.fragment.menu.Hardware
import com.fenletor.android.mezzo.utils.dialog.custom.MezzoDialog
import com.fenletor.mezzo_core.MezzoTimeLocation
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class DeviceTimeJobsTest {

    /**
     * The hub's date and time show, a date picked there is set on the hub, and a place picked on the map
     * gives the hub its daylight saving rule (London's, from the cloud).
     */
    @Test
    fun hubDateShowsAndAPickedDateAndPlaceAreSet() {
        val main = Hardware.open()
        Hardware.click(main, R.id.device_time_item)
        Hardware.at(main, R.id.deviceTimeFragment)
        // The year comes from the test machine's clock, so this holds only while the hub's date
        // falls in the same year.
        SignedInHub.waitForText(main, LocalDate.now().year.toString())
        assertFalse(AppStart.visibleTexts(main).any { "Unknown date" in it })

        AppStart.waitFor(what = "the date item") { main.findViewById<View>(R.id.date_view).let { it.isShown && it.isEnabled } }
        Hardware.click(main, R.id.date_view)
        AppStart.waitFor(what = "the date picker") { ShadowDialog.getLatestDialog() is MezzoDialog }
        (ShadowDialog.getLatestDialog() as MezzoDialog).run {
            // DatePicker months start at 0, so (2031, 0, 15) is 15 January 2031, the text awaited
            // below.
            datePicker(window!!.decorView)!!.updateDate(2031, 0, 15)
            findViewById<View>(R.id.mezzo_dialog_positive_button).performClick()
        }
        SignedInHub.waitForText(main, "15 January 2031")

        AppStart.waitFor(what = "the location item") { main.findViewById<View>(R.id.location_view).isEnabled }
        Hardware.click(main, R.id.location_view)
        // Each poll takes one started intent off the queue, and intents for other activities are
        // dropped, until the map's is seen.
        var map: ShadowActivity.IntentForResult? = null
        AppStart.waitFor(what = "the map") {
            map = shadowOf(main).nextStartedActivityForResult?.takeIf { it.intent.component?.className == MapActivity::class.java.name }
            map != null
        }
        // The result goes back with RESULT_OK and the address under the "address" extra.
        shadowOf(main).receiveResult(map!!.intent, Activity.RESULT_OK, Intent().putExtra("address", SimpleAddress("London", 51.5, -0.12)))
        // Either a start or an end on the hub's rule counts as having a daylight rule.
        AppStart.waitFor(what = "the daylight saving on the hub") { hubDaylight().let { it.start != null || it.end != null } }
    }

    private fun hubDaylight() = SignedInHub.inBackground {
        // The !! turns a null reply from the hub into an exception rather than a value.
        CommandRouter.makeRequest({ MezzoTimeLocation.getDaylight(it)!! }, { it }, "daylight saving", false)
    }

    /**
     * Depth-first; returns the first DatePicker in the tree, or null if there is none.
     */
    private fun datePicker(view: View): DatePicker? = when (view) {
        is DatePicker -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { datePicker(view.getChildAt(it)) }
        else -> null
    }
}
