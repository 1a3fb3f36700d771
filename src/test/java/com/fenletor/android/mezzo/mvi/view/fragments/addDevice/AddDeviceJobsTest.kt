/*
 * Adds devices through the UI on a hub set up by DevicesOnHub. The wireless test presses Next with
 * an empty TXID and checks the field error and that the hub has no wireless devices. It then
 * enters a TXID and expects the edit screen with one device named after it. The Z-Wave test
 * includes and saves two nodes, expecting ids 2 and 3. It then excludes one from the Z-Wave
 * settings and waits until the hub holds only node 2 and the devices list shows one row with
 * either saved name.
 */
package com.fenletor.android.mezzo.mvi.view.fragments.addDevice

import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenletor.android.mezzo.AppStart
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.SignedInHub
import com.fenletor.android.mezzo.devicesList.DevicesOnHub
import com.fenletor.android.mezzo.devicesList.DevicesOnHub.click
import com.fenletor.android.mezzo.mvi.view.fragments.Screens
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A wireless device added by its TXID and Z-Wave devices included reach the hub; one excluded leaves the list. */
@RunWith(RobolectricTestRunner::class)
class AddDeviceJobsTest {

    @Test
    fun aWirelessDeviceIsAddedByItsTxid() {
        val main = DevicesOnHub.launch()
        SignedInHub.navigate(main, R.id.to_devicesFragment)
        val add = SignedInHub.navigate(main, R.id.to_addWirelessDeviceFragment)

        // an empty TXID is refused on the field and nothing is sent
        add.click(R.id.next_button)
        // TextInputLayout.error is a CharSequence, so it is turned into a String before comparing.
        assertEquals(main.getString(R.string.settings_add_device_invalid_txid_message),
            add.requireView().findViewById<TextInputLayout>(R.id.txid_input_layout).error.toString())
        assertTrue(DevicesOnHub.wireless().isEmpty())

        add.requireView().findViewById<EditText>(R.id.txid_edit_text).setText("1A2B")
        add.click(R.id.next_button)
        SignedInHub.waitForText(main, main.getString(R.string.edit_wireless_device_title))
        val added = DevicesOnHub.wireless().single()
        // The name comes from the TXID: "1A2B" gives "Device 1A2B".
        assertEquals("1A2B" to "Device 1A2B", added.txid to added.name)
    }

    @Test
    fun zWaveDevicesAreIncludedAndOneExcludedFromTheZWaveSettings() {
        val main = DevicesOnHub.launch()
        DevicesOnHub.save(main, DevicesOnHub.includeZWave(main))
        // the second node the hub finds is of another kind (a door sensor), set up from its own entry of the device database
        DevicesOnHub.save(main, DevicesOnHub.includeZWave(main))
        // Ids follow inclusion order: the first node gets 2 and the second gets 3.
        assertEquals(listOf(2, 3), DevicesOnHub.zwave().map { it.id })
        // Names are kept before exclusion, so the list check can match the remaining row whichever
        // name it carries.
        val names = DevicesOnHub.zwave().map { it.name }

        val settings = SignedInHub.navigate(main, R.id.to_zwaveSettings).requireView()
        Screens.waitForCompose(settings, main.getString(R.string.zwave_settings_exclude))
        Screens.composeClick(settings, main.getString(R.string.zwave_settings_exclude))
        // Exclusion is expected to remove node 3, so the hub's Z-Wave ids are polled until they
        // are exactly [2].
        AppStart.waitFor(what = "the node gone from the hub") { DevicesOnHub.zwave().map { it.id } == listOf(2) }
        val list = SignedInHub.navigate(main, R.id.to_devicesFragment).requireView().findViewById<RecyclerView>(R.id.devices_recycler)
        // Rows are read again on each poll; a row counts when its name_text is one of the saved
        // names, and exactly one row must count.
        AppStart.waitFor(what = "one Z-Wave row") {
            (0 until DevicesOnHub.laidOut(list).childCount).count { list.getChildAt(it).findViewById<TextView>(R.id.name_text)?.text?.toString() in names } == 1
        }
    }
}
