package com.fenletor.android.mezzo.mvi.view.fragments.addDevice

import android.widget.EditText
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.SignedInHub
import com.fenletor.android.mezzo.devicesList.DevicesOnHub
import com.fenletor.android.mezzo.devicesList.DevicesOnHub.click
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs 16 and 17: a wireless device added by its TXID and a Z-Wave device included reach the hub. */
@RunWith(RobolectricTestRunner::class)
class AddDeviceJobsTest {

    @Test
    fun aWirelessDeviceIsAddedByItsTxid() {
        val main = DevicesOnHub.launch()
        SignedInHub.navigate(main, R.id.to_devicesFragment)
        val add = SignedInHub.navigate(main, R.id.to_addWirelessDeviceFragment)

        // an empty TXID is refused on the field and nothing is sent
        add.click(R.id.next_button)
        assertEquals(main.getString(R.string.settings_add_device_invalid_txid_message),
            add.requireView().findViewById<TextInputLayout>(R.id.txid_input_layout).error.toString())
        assertTrue(DevicesOnHub.wireless().isEmpty())

        add.requireView().findViewById<EditText>(R.id.txid_edit_text).setText("1A2B")
        add.click(R.id.next_button)
        SignedInHub.waitForText(main, main.getString(R.string.edit_wireless_device_title))
        val added = DevicesOnHub.wireless().single()
        assertEquals("1A2B" to "Device 1A2B", added.txid to added.name)
    }

    @Test
    fun aZWaveDeviceIsIncludedFromTheZWaveSettings() {
        val main = DevicesOnHub.launch()
        DevicesOnHub.includeZWave(main)
        assertEquals(listOf(2), DevicesOnHub.zwave().map { it.id })
    }
}
