package com.fenletor.android.mezzo.feature.geofences.screen

import android.view.View
import android.widget.EditText
import com.fenletor.android.mezzo.AppStart
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.SignedInHub
import com.fenletor.android.mezzo.SignedInHub.current
import com.fenletor.android.mezzo.SignedInHub.open
import com.fenletor.android.mezzo.feature.geofences.screen.add.AddGeofenceFragment
import com.fenletor.android.mezzo.feature.geofences.data.dataSource.remote.GeofenceSocketRequester
import com.fenletor.android.mezzo.feature.geofences.screen.add.Action
import com.fenletor.android.mezzo.feature.geofences.screen.add.AddGeofenceViewModel
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 35: a geofence added from the geofence list is kept on the hub and listed; a blank name can't be saved. */
@RunWith(RobolectricTestRunner::class)
class GeofencesFragmentsTest {

    @Test
    fun geofenceAddedOnTheMapIsKeptOnTheHub() {
        SignedInHub.setUp()
        val activity = SignedInHub.mainActivity()
        activity.open(R.id.to_automationSettings)
        val list = activity.open(R.id.to_geofenceListFragment)
        list.requireView().findViewById<View>(R.id.fab).performClick()
        AppStart.waitFor { (activity.current() as? AddGeofenceFragment)?.view != null }
        val add = activity.current()!!
        val save = add.requireView().findViewById<View>(R.id.btn_create)

        // the map's tap chooses the place
        SignedInHub.viewModelOf<AddGeofenceViewModel>(add).dispatchAction(Action.ChangeLocation(LatLng(51.5, -0.12)))
        add.requireView().findViewById<EditText>(R.id.geofence_name).setText("  ")
        AppStart.waitFor { true }
        assertFalse(save.isEnabled)
        add.requireView().findViewById<EditText>(R.id.geofence_name).setText("Home")
        AppStart.waitFor { save.isEnabled }
        save.performClick()

        SignedInHub.waitForText(activity, "Home")
        val onHub = runBlocking { SignedInHub.koin<GeofenceSocketRequester>().getAllGeofences() }.list.single()
        assertEquals("Home", onHub.name)
        assertEquals(51.5, onHub.lat, 1e-6)
    }
}
