/*
 * Adds a Z-Wave device to the hub through DevicesOnHub, opens the Z-Wave network health screen,
 * runs a sync, and expects the message saying no device has failed.
 */
package com.fenletor.android.mezzo.mvp.view.activity

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.SignedInHub
import com.fenletor.android.mezzo.devicesList.DevicesOnHub
import com.fenletor.android.mezzo.devicesList.DevicesOnHub.click
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Z-Wave network health check asks the hub about each node and lists none as failed. */
@RunWith(RobolectricTestRunner::class)
class DevicesHealthJobsTest {

    @Test
    fun theZWaveHealthCheckFindsNoFailedNode() {
        val main = DevicesOnHub.launch()
        DevicesOnHub.save(main, DevicesOnHub.includeZWave(main))
        SignedInHub.navigate(main, R.id.to_zwaveSettings)
        SignedInHub.navigate(main, R.id.to_zwNetworkHealthFragment)
        // The health check runs only when the toolbar's sync item is chosen; the shadow activity
        // delivers that choice as a menu selection.
        shadowOf(main).clickMenuItem(R.id.action_sync)
        SignedInHub.waitForText(main, main.getString(R.string.network_health_settings_no_bad_devices))
    }
}
