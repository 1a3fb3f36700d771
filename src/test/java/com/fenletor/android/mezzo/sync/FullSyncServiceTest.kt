package com.fenletor.android.mezzo.sync

import android.content.Intent
import com.fenletor.android.mezzo.AppStart
import com.fenletor.android.mezzo.SignedInHub
import com.fenletor.android.mezzo.model.Mezzo
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 46: the main screen starts the full sync, which pulls the hub's data and marks the hub synced. */
@RunWith(RobolectricTestRunner::class)
class FullSyncServiceTest {

    @Test
    fun mainScreenStartsAFullSyncOfTheCurrentHub() {
        val hub = SignedInHub.setUp()
        assertNull(Mezzo.bySerial(hub.serial)!!.lastSyncTimeInMillis)
        val activity = SignedInHub.mainActivity()
        val app = shadowOf(activity.application)
        var started: Intent? = null
        AppStart.waitFor(what = "the full sync started") {
            generateSequence { app.nextStartedService }.firstOrNull { it.component?.className == FullSyncService::class.java.name }
                ?.let { started = it }
            started != null
        }

        val service = Robolectric.buildService(FullSyncService::class.java, started).create().startCommand(0, 1).get()
        AppStart.waitFor(60_000, "the full sync to finish") { shadowOf(service).isStoppedBySelf }
        assertNotNull(Mezzo.bySerial(hub.serial)!!.lastSyncTimeInMillis)
    }
}
