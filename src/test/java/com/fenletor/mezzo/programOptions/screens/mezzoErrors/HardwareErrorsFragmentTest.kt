/*
 * Shows HardwareErrorsFragment in a test host activity, with errors put into the Koin-provided
 * ProgramOptionsStorage for a hub marked current. The test stores a hub row, makes it HubManager's
 * hub and seeds two error codes. It then adds the fragment and polls until the list shows both
 * rows.
 */
package com.fenletor.mezzo.programOptions.screens.mezzoErrors

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenletor.android.mezzo.AppStart
import com.fenletor.android.mezzo.model.Mezzo
import com.fenletor.android.mezzo.utils.HubManager
import com.fenletor.mezzo.programOptions.R
import com.fenletor.mezzo.programOptions.data.dataSource.local.ProgramOptionsStorage
import com.fenletor.mezzo.programOptions.domain.model.MezzoError
import com.fenletor.mezzo.sphereUsers.screens.usersList.UsersListFragmentTest
import com.fenletor.stubs.hub.StandInHub
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The hardware-errors screen, with the app's Koin, lists the errors kept for the current hub. */
@RunWith(RobolectricTestRunner::class)
class HardwareErrorsFragmentTest {

    @Test
    fun listsTheCurrentHubsErrorsWithTheirTexts() {
        Mezzo(ssid = StandInHub.SSID, serial = StandInHub.SERIAL, isCurrent = true).updateDb()
        HubManager.hub = Mezzo.getCurrent()
        // Code 05 has its own text and 99 falls back to the unknown-error text, as the asserts
        // below expect.
        GlobalContext.get().get<ProgramOptionsStorage>().putErrors(listOf(MezzoError("05"), MezzoError("99")))

        val activity = Robolectric.buildActivity(UsersListFragmentTest.Host::class.java).setup().get()
        // commitNow attaches the fragment synchronously, so its views can be looked up right away.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, HardwareErrorsFragment()).commitNow()
        val list = activity.findViewById<RecyclerView>(R.id.rv_error_list)
        AppStart.waitFor {
            // A RecyclerView adds child views only during layout, so each poll measures and lays
            // it out at a fixed 1080 by 1920 before counting.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            list.childCount == 2
        }

        val texts = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.error_text).text.toString() }
        // Only the text before " (" is compared, and substringBefore keeps the whole text when
        // there is none.
        assertEquals(listOf("Hub error 05", "Unknown error 99"), texts.map { it.substringBefore(" (") })
        assertEquals(View.GONE, activity.findViewById<View>(R.id.tv_no_errors).visibility)
    }
}
