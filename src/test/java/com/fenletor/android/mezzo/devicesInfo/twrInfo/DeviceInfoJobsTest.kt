/*
 * Opens the device info screens through the UI. DevicesOnHub sets up a hub with one wireless
 * device and one Z-Wave device, then each device's pop-out is opened from the Devices tab's
 * recycler. Each screen started is taken with AppStart.next and checked by polling until the hub's
 * data shows.
 */
package com.fenletor.android.mezzo.devicesInfo.twrInfo

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.fenletor.android.mezzo.AppStart
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.SignedInHub
import com.fenletor.android.mezzo.devicesInfo.zwaveInfo.ZWaveInfoActivity
import com.fenletor.android.mezzo.devicesList.DevicesOnHub
import com.fenletor.android.mezzo.mvp.view.activity.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * A device's pop-out on the Devices tab opens its info screen: a wireless device's, whose diagnosis
 * asks the hub for its signal, and a Z-Wave device's.
 */
@RunWith(RobolectricTestRunner::class)
class DeviceInfoJobsTest {

    /**
     * Taps the row's icon and waits for the latest dialog to show, then presses its info button.
     * The cast assumes that the pop-out is an AlertDialog.
     */
    private fun openInfo(main: MainActivity, recycler: RecyclerView, name: String) {
        DevicesOnHub.row(recycler, name).findViewById<View>(R.id.icon_image).performClick()
        AppStart.waitFor(what = "the pop-out") { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<View>(R.id.info_button)!!.performClick()
    }

    @Test
    fun theDevicesInfoScreensOpenFromTheirPopOuts() {
        val main = DevicesOnHub.launch()
        DevicesOnHub.save(main, DevicesOnHub.addWireless(main, "1A2B"))
        DevicesOnHub.save(main, DevicesOnHub.includeZWave(main))
        // The Z-Wave device's name is read from the hub, since the test does not choose it.
        // single() fails unless the hub holds exactly one.
        val zwave = DevicesOnHub.zwave().single().name
        val recycler = SignedInHub.navigate(main, R.id.to_devicesFragment).requireView().findViewById<RecyclerView>(R.id.devices_recycler)

        openInfo(main, recycler, "Device 1A2B")
        // The wireless info screen must show the TXID "1A2B" that was given when the device was
        // added.
        val twr = AppStart.next(main) as TwrInfoActivity
        AppStart.waitFor(what = "the TXID") { twr.findViewById<TextView>(R.id.txid_text).text.toString() == "1A2B" }
        twr.findViewById<View>(R.id.diagnostic_button).performClick()
        // The diagnosis counts as done once the time text contains " at ", that is, once the hub
        // has answered.
        AppStart.waitFor(what = "the diagnosis") { twr.findViewById<TextView>(R.id.diagnostic_time_text).text.contains(" at ") }
        // Finishing this screen returns to the main screen, where the same recycler opens the next
        // pop-out.
        twr.finish()

        openInfo(main, recycler, zwave)
        val info = AppStart.next(main) as ZWaveInfoActivity
        SignedInHub.waitForText(info, zwave)
        // The info rows arrive after the screen opens, so the test waits for a non-empty adapter.
        // A missing adapter counts as zero rows.
        AppStart.waitFor(what = "the device's info") { (info.findViewById<RecyclerView>(R.id.info_recycler).adapter?.itemCount ?: 0) > 0 }
    }
}
