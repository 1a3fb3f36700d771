/*
 * Drives hub activation through the UI, from the hub list's activate button to the activation
 * screen. The shadowed ConnectivityManager first reports a network without internet and then one
 * with it. cloudActivation reads the hub's activation status back from the cloud, so the test
 * checks the server side and not only what the screen shows. The offline attempt must come first,
 * since it asserts that the hub is still not activated. The finally block resets the cloud record
 * however the test ends.
 */
package com.fenletor.android.mezzo.mvi.view.fragments

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fenletor.android.mezzo.AppStart
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.SignedInHub
import com.fenletor.android.mezzo.androidService.HubActivationService
import com.fenletor.android.mezzo.api.request.HubActivationStatus
import com.fenletor.android.mezzo.api.request.UnitDevice
import com.fenletor.android.mezzo.api.request.UpdateUnitDeviceRequest
import com.fenletor.android.mezzo.api.requester.requesters.UnitDeviceApiRequester
import com.fenletor.android.mezzo.utils.HubManager
import com.fenletor.stubs.hub.StandInHub
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The hub list's activate button opens the activation screen, which activates the hub in the cloud. */
@RunWith(RobolectricTestRunner::class)
class HubActivationJobTest {

    /**
     * Fetches the account's unit devices and picks the one whose serial number matches
     * StandInHub.SERIAL; first throws if none matches, which fails the test instead of returning
     * some other hub's status.
     */
    private fun cloudActivation() = SignedInHub.inBackground {
        UnitDeviceApiRequester.getUnitDevicesList().unitDevices.first { it.serialNumber == StandInHub.SERIAL }.activation
    }

    @Test
    fun activatesTheCurrentHubAndRefusesWithoutInternet() {
        val main = SignedInHub.launch()
        val list = SignedInHub.navigate(main, R.id.to_hubListFragment).requireView().findViewById<RecyclerView>(R.id.hubList)
        // Rows are bound after the list appears, so findViewById may return null at first; the
        // safe call keeps the wait polling instead of throwing.
        AppStart.waitFor(what = "the activate button") { list.findViewById<View>(R.id.activate_btn)?.isShown == true }
        list.findViewById<View>(R.id.activate_btn).performClick()
        AppStart.waitFor { SignedInHub.shown(main) is HubActivationFragment }
        val screen = SignedInHub.shown(main).requireView()

        val connectivity = main.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivity.activeNetwork
        // An empty NetworkCapabilities lacks NET_CAPABILITY_INTERNET, so the screen must refuse
        // and show the no-internet error; the assertion after it checks that the cloud status did
        // not change.
        shadowOf(connectivity).setNetworkCapabilities(network, ShadowNetworkCapabilities.newInstance())
        screen.findViewById<View>(R.id.activate_button).performClick()
        SignedInHub.waitForText(main, main.getString(R.string.add_mezzo_no_internet_access_error))
        assertEquals(HubActivationStatus.NOT_ACTIVATED, cloudActivation())

        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(network, online)
        try {
            screen.findViewById<View>(R.id.activate_button).performClick()
            SignedInHub.waitForText(main, main.getString(R.string.hub_activation_waiting_title))
            // The waiting title shows that activation has begun; only then is the started
            // HubActivationService run through AppStart.runStarted, because Robolectric only
            // records startService calls.
            AppStart.runStarted(HubActivationService::class.java)
            // Allows up to 30 000 ms for the local hub model to report activation before the cloud
            // status is compared.
            AppStart.waitFor(30_000, "the hub activated") { HubManager.hub?.isActivated == true }
            assertEquals(HubActivationStatus.ACTIVATED, cloudActivation())
        } finally {
            // the cloud stand-in keeps the hub for the other tests, which connect to it not activated
            SignedInHub.inBackground {
                // Sends NOT_ACTIVATED's status value, undoing the activation even when an
                // assertion above failed.
                UnitDeviceApiRequester.updateUnitDevice(UpdateUnitDeviceRequest(UnitDevice(activation = HubActivationStatus.NOT_ACTIVATED.status)))
            }
        }
    }
}
