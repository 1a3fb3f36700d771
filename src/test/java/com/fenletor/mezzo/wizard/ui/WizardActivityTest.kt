package com.fenletor.mezzo.wizard.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenletor.android.mezzo.AppStart
import com.fenletor.mezzo.wizard.R
import com.fenletor.stubs.hub.StandInHub
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The wizard, with the app's Koin, opens on the device search, which lists the hub it finds. */
@RunWith(RobolectricTestRunner::class)
class WizardActivityTest {

    @Test
    fun deviceSearchListsTheHubFound() {
        val activity = Robolectric.buildActivity(WizardActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.devices_recycler)
        AppStart.waitFor(30_000, "the device search") {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            list.childCount > 0
        }

        assertEquals(StandInHub.SSID, list.getChildAt(0).findViewById<TextView>(R.id.ssid_text).text.toString())
        // The empty-state text is hidden once a device is listed.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.no_devices_text).visibility)
    }
}
