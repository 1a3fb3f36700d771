package com.fenletor.android.mezzo

import android.net.ConnectivityManager
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.fenletor.android.mezzo.api.connection.Client
import com.fenletor.android.mezzo.api.connection.ConnectionState
import com.fenletor.android.mezzo.api.request.HubActivationStatus
import com.fenletor.android.mezzo.api.request.UnitDevice
import com.fenletor.android.mezzo.api.request.UpdateUnitDeviceRequest
import com.fenletor.android.mezzo.api.requester.geolocation.IGeolocationSocketRequester
import com.fenletor.android.mezzo.api.requester.requesters.UnitDeviceApiRequester
import com.fenletor.android.mezzo.utils.HubManager
import com.fenletor.mezzo_core.MezzoCore
import com.fenletor.mezzo_core.MezzoTimeLocation
import com.fenletor.stubs.hub.StandInHub
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Date
import kotlin.math.abs

/**
 * With a hub set up, the app starts at the main screen, connected to that hub. A lost network
 * disconnects it; the returning one reconnects, remotely once the hub is activated, and arming reaches the hub.
 * A hub reached directly whose clock is off takes the cloud's time.
 */
@RunWith(RobolectricTestRunner::class)
class SignedInHubTest {

    @Test
    fun theAppConnectsToTheCurrentHub() {
        val main = SignedInHub.launch {
            val hub = MezzoCore.openDirectConnection(StandInHub.IP, StandInHub.port, 1, null)
            MezzoTimeLocation.setTime(hub, Date(System.currentTimeMillis() - 3_600_000), 0.0)
            MezzoCore.closeDirectConnection(hub)
        }
        AppStart.print(main)
        assertEquals(StandInHub.SERIAL, HubManager.hub?.serial)
        // the hub's clock ran an hour behind; connected directly, it took the cloud's time
        val hubTime = SignedInHub.inBackground { GlobalContext.get().get<IGeolocationSocketRequester>().getDateTime().date.time }
        assertTrue(abs(hubTime - System.currentTimeMillis()) < 60_000)
    }

    @Test
    fun aReturningNetworkReconnectsRemotelyToAnActivatedHubWhichArms() {
        val main = SignedInHub.launch()
        val activate = { status: HubActivationStatus ->
            SignedInHub.inBackground { UnitDeviceApiRequester.updateUnitDevice(UpdateUnitDeviceRequest(UnitDevice(activation = status.status))) }
        }
        activate(HubActivationStatus.ACTIVATED)
        try {
            // the hub list's sync brings the activation to the app
            val refresh = SignedInHub.navigate(main, R.id.to_hubListFragment).requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_layout)
            AppStart.waitFor(what = "the hub activated") { HubManager.hub?.isActivated == true && !refresh.isRefreshing }

            val manager = main.getSystemService(ConnectivityManager::class.java)
            val network = manager.activeNetwork
            val connectivity = shadowOf(manager)
            // the connection's states as the app publishes them (a close can be brief)
            val states = mutableListOf<ConnectionState?>()
            val watch = Client.getInstance().connectionPublishSubject.subscribe { synchronized(states) { states += it.second } }
            connectivity.setDefaultNetworkActive(false)
            connectivity.networkCallbacks.forEach { it.onLost(network) }
            AppStart.waitFor(what = "the connection closed") { synchronized(states) { ConnectionState.OFFLINE in states } }
            watch.dispose()
            connectivity.setDefaultNetworkActive(true)
            connectivity.networkCallbacks.forEach { it.onAvailable(network) }
            AppStart.waitFor(60_000, "the remote connection") { Client.getInstance().isOnline }
            assertTrue(Client.getInstance().isRemote)

            val tab = SignedInHub.navigate(main, R.id.to_securityFragment).requireView()
            val relayed = cloudStandIn.relayedFrames()
            tab.findViewById<View>(R.id.ncentral_arm_home_button).performClick()
            AppStart.waitFor(what = "the hub home-armed") { HubManager.hub?.allArmStatuses?.isHomeArmed == true }
            // the arm and its answer crossed the cloud's relay between the app and the hub
            assertTrue(cloudStandIn.relayedFrames() >= relayed + 2)
        } finally {
            activate(HubActivationStatus.NOT_ACTIVATED)
        }
    }
}
