package com.fenletor.android.mezzo.devicesInfo.twrInfo

import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.fenletor.android.mezzo.AppStart
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.SignedInHub
import com.fenletor.android.mezzo.devicesList.DevicesOnHub
import com.fenletor.android.mezzo.devicesList.DevicesOnHub.click
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Job 21: a wireless device's pop-out opens its info screen, whose diagnosis asks the hub for its signal. */
@RunWith(RobolectricTestRunner::class)
class DeviceInfoJobsTest {

    @Test
    fun aWirelessDevicesInfoIsDiagnosed() {
        val main = DevicesOnHub.launch()
        DevicesOnHub.save(main, DevicesOnHub.addWireless(main, "1A2B"))
        val list = SignedInHub.navigate(main, R.id.to_devicesFragment)
        SignedInHub.waitForText(main, "Device 1A2B")
        val recycler = list.requireView().findViewById<RecyclerView>(R.id.devices_recycler)
        AppStart.waitFor(what = "the device's icon") { recycler.findViewById<android.view.View>(R.id.icon_image) != null }
        recycler.findViewById<android.view.View>(R.id.icon_image).performClick()
        AppStart.waitFor(what = "the pop-out") { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<android.view.View>(R.id.info_button)!!.performClick()

        val info = AppStart.next(main) as TwrInfoActivity
        AppStart.waitFor(what = "the TXID") { info.findViewById<TextView>(R.id.txid_text).text.toString() == "1A2B" }
        info.findViewById<android.view.View>(R.id.diagnostic_button).performClick()
        AppStart.waitFor(what = "the diagnosis") { info.findViewById<TextView>(R.id.diagnostic_time_text).text.isNotEmpty() }
        assertEquals(true, info.findViewById<android.view.View>(R.id.diagnostic_button).isEnabled)
    }
}
