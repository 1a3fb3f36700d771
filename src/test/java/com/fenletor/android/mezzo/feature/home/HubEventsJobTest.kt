package com.fenletor.android.mezzo.feature.home

import android.app.Service
import com.fenletor.android.mezzo.AppStart
import com.fenletor.android.mezzo.SignedInHub
import com.fenletor.android.mezzo.api.requester.core.ICoreSocketRequester
import com.fenletor.android.mezzo.model.Mezzo
import com.fenletor.android.mezzo.sync.FullSyncService
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 46: the main screen's full sync runs, and a hub event reaches the home screen's event bar. */
@RunWith(RobolectricTestRunner::class)
class HubEventsJobTest {

    /** Runs a service that the app started, as Android would: built from the intent it was started with. */
    private fun <T : Service> runStarted(type: Class<T>): T {
        val app = RuntimeEnvironment.getApplication()
        var intent: android.content.Intent? = null
        AppStart.waitFor(what = "${type.simpleName} started") {
            intent = generateSequence { shadowOf(app).nextStartedService }.firstOrNull { it.component?.className == type.name }
            intent != null
        }
        return Robolectric.buildService(type, intent).create().startCommand(0, 1).get()
    }

    @Test
    fun fullSyncRunsAndAnArmEventShowsOnTheHomeScreen() {
        val main = SignedInHub.launch()
        SignedInHub.waitForText(main, "Welcome, Dan")

        val sync = runStarted(FullSyncService::class.java)
        AppStart.waitFor(60_000, "the full sync") { shadowOf(sync).isStoppedBySelf }
        assertTrue(SignedInHub.inBackground { Mezzo.getCurrent()?.lastSyncTimeInMillis ?: 0 } > 0)

        SignedInHub.inBackground { GlobalContext.get().get<ICoreSocketRequester>().arm(SignedInHub.CODE) }
        SignedInHub.waitForText(main, "Armed by")
    }
}
