/*
 * Signs in, checks that the current Mezzo has a recorded sync time, then arms over the hub socket
 * and waits for "Armed by" to appear on screen.
 */
package com.fenletor.android.mezzo.feature.home

import com.fenletor.android.mezzo.SignedInHub
import com.fenletor.android.mezzo.api.requester.core.ICoreSocketRequester
import com.fenletor.android.mezzo.model.Mezzo
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** The main screen's full sync runs, and a hub event reaches the home screen's event bar. */
@RunWith(RobolectricTestRunner::class)
class HubEventsJobTest {

    @Test
    fun fullSyncRunsAndAnArmEventShowsOnTheHomeScreen() {
        val main = SignedInHub.launch()
        SignedInHub.waitForText(main, "Welcome, Dan")

        // A missing current Mezzo or sync time counts as 0, so either one fails the check.
        assertTrue(SignedInHub.inBackground { Mezzo.getCurrent()?.lastSyncTimeInMillis ?: 0 } > 0)

        SignedInHub.inBackground { GlobalContext.get().get<ICoreSocketRequester>().arm(SignedInHub.CODE) }
        SignedInHub.waitForText(main, "Armed by")
    }
}
