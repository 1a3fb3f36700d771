package com.fenletor.android.mezzo

import com.fenletor.android.mezzo.utils.HubManager
import com.fenletor.stubs.hub.StandInHub
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 9: with a hub set up, the app starts at the main screen, connected to that hub. */
@RunWith(RobolectricTestRunner::class)
class SignedInHubTest {

    @Test
    fun theAppConnectsToTheCurrentHub() {
        val main = SignedInHub.launch()
        AppStart.print(main)
        assertEquals(StandInHub.SERIAL, HubManager.hub?.serial)
    }
}
