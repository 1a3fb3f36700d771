package com.fenletor.android.mezzo.feature.geofences.screen.list

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.fenletor.android.mezzo.AppStart
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.SignedInHub
import com.fenletor.android.mezzo.feature.geofences.data.dataSource.local.GeofenceStorage
import com.fenletor.android.mezzo.feature.geofences.data.dataSource.remote.GeofenceSocketRequester
import com.fenletor.android.mezzo.feature.geofences.data.dataSource.remote.GeofencesApi
import com.fenletor.android.mezzo.feature.geofences.data.repository.GeofencesRepository
import com.fenletor.android.mezzo.feature.geofences.domain.model.GeofenceModel
import com.fenletor.android.mezzo.feature.geofences.domain.useCase.TriggerGeofenceUseCase
import com.fenletor.android.mezzo.feature.geofences.screen.add.AddGeofenceFragment
import com.fenletor.android.mezzo.feature.geofences.screen.add.AddGeofenceViewModel
import com.fenletor.android.mezzo.model.UserLocationStatus
import com.fenletor.android.mezzo.mvp.view.activity.MainActivity
import com.fenletor.mezzo.sharedCore.utils.Result
import com.google.android.gms.location.Geofence.GEOFENCE_TRANSITION_ENTER
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity

/**
 * Automation -> Geofences -> add: a geofence found by address search is kept on the hub and the cloud and
 * listed (no name, no save); deleted from the list, it leaves both. An entered geofence keeps its status until the
 * list's sync finds it moved on the hub.
 */
@RunWith(RobolectricTestRunner::class)
class GeofencesJobTest {

    @Test
    fun aGeofenceReachesTheHubAndTheCloudAndIsListedButNotWithoutAName() {
        val main = SignedInHub.launch()
        SignedInHub.navigate(main, R.id.to_automationSettings)
        main.findViewById<View>(R.id.menu_item_geofences).performClick()
        AppStart.waitFor(what = "the geofences list") { SignedInHub.shown(main) is GeofencesListFragment }
        AppStart.waitFor(what = "the add button") { main.findViewById<View>(R.id.fab)?.visibility == View.VISIBLE }
        main.findViewById<View>(R.id.fab).performClick()
        AppStart.waitFor(what = "the add screen") { SignedInHub.shown(main) is AddGeofenceFragment && main.findViewById<View>(R.id.btn_create) != null }

        main.findViewById<View>(R.id.change_location_btn).performClick()
        answerAddressSearch(main, 51.5, -0.12)
        // the screen takes each action in a coroutine of its own: the place is in before the name is typed, as a user's is
        val state = ViewModelProvider(SignedInHub.shown(main) as AddGeofenceFragment)[AddGeofenceViewModel::class.java].state
        AppStart.waitFor(what = "the place found") { state.value.latLng?.latitude == 51.5 }
        val save = main.findViewById<View>(R.id.btn_create)
        assertFalse("no name, no save", save.isEnabled)

        main.findViewById<EditText>(R.id.geofence_name).setText("Home")
        AppStart.waitFor(what = "save enabled") { save.isEnabled }
        save.performClick()
        AppStart.waitFor(what = "back on the list") { SignedInHub.shown(main) is GeofencesListFragment }
        AppStart.waitFor(what = "the listed geofence") { (main.findViewById<RecyclerView>(R.id.recycler_view).adapter?.itemCount ?: 0) == 1 }
        SignedInHub.waitForText(main, "Home")

        val onHub = hubGeofences().single()
        assertEquals("Home", onHub.name)
        assertEquals(51.5, onHub.lat, 1e-6)
        assertEquals(50, onHub.radius)
        // the cloud refuses a trigger of a geofence that it does not hold
        assertTrue(cloudTrigger(onHub.number!!).isSuccess)

        val list = main.findViewById<RecyclerView>(R.id.recycler_view)
        list.getChildAt(0).performClick()
        AppStart.waitFor(what = "the delete button") { list.getChildAt(0)?.findViewById<View>(R.id.delete_btn)?.visibility == View.VISIBLE }
        list.getChildAt(0).findViewById<View>(R.id.delete_btn).performClick()
        AppStart.waitFor(what = "the empty list") { main.findViewById<View>(R.id.no_geofences_tv).visibility == View.VISIBLE }
        assertTrue(hubGeofences().isEmpty())
        assertTrue(cloudTrigger(onHub.number!!).isFailure)
    }

    @Test
    fun anEnteredGeofenceKeepsItsStatusUntilTheHubMovesIt() {
        val main = SignedInHub.launch()
        val added = SignedInHub.inBackground {
            runBlocking { GlobalContext.get().get<GeofencesRepository>().addGeofence(GeofenceModel(number = null, radius = 50, lat = 51.5, lng = -0.12, name = "Home")) }
        }
        assertTrue(added is Result.Success)
        val home = SignedInHub.inBackground { runBlocking { GlobalContext.get().get<GeofenceStorage>().fetchAllForCurrentMezzo() } }.single()

        // Play services report entering Home together with a geofence whose row is gone
        SignedInHub.inBackground {
            runBlocking { GlobalContext.get().get<TriggerGeofenceUseCase>().execute(GEOFENCE_TRANSITION_ENTER, arrayOf("999-Gone", home.googleGeofenceId)) }
        }
        assertEquals(UserLocationStatus.INSIDE, stored(home.id).status)

        // Home moved on the hub (as from another phone): the list's sync takes the new place, where the user's side is not known yet
        SignedInHub.inBackground {
            runBlocking { GlobalContext.get().get<GeofenceSocketRequester>().updateGeofence(GeofenceModel(number = home.number, radius = 50, lat = 51.6, lng = -0.12, name = "Home")) }
        }
        SignedInHub.navigate(main, R.id.to_automationSettings)
        main.findViewById<View>(R.id.menu_item_geofences).performClick()
        AppStart.waitFor(what = "the moved geofence") { stored(home.id).lat == 51.6 }
        assertEquals(UserLocationStatus.UNDEFINED, stored(home.id).status)
    }

    private fun stored(id: Long) = SignedInHub.inBackground {
        runBlocking { GlobalContext.get().get<GeofenceStorage>().fetchById(id)!! }
    }

    private fun hubGeofences() = SignedInHub.inBackground {
        runBlocking { GlobalContext.get().get<GeofenceSocketRequester>().getAllGeofences() }
    }.list

    private fun cloudTrigger(number: Long) = SignedInHub.inBackground {
        runCatching { runBlocking { GlobalContext.get().get<GeofencesApi>().triggerGeoScene(true, number) } }
    }

    /** Answers the address search screen that the add screen started, as it would with the place found. */
    private fun answerAddressSearch(main: MainActivity, lat: Double, lng: Double) {
        // the screen asked for the location permissions first; the search screen starts after
        var started: ShadowActivity.IntentForResult? = null
        AppStart.waitFor(what = "the address search") {
            started = shadowOf(main).nextStartedActivityForResult?.takeIf { it.intent.component?.className?.endsWith("AutocompleteActivity") == true }
            started != null
        }
        shadowOf(main).receiveResult(
            started!!.intent, Activity.RESULT_OK,
            Intent().putExtra("places_latitude", lat).putExtra("places_longitude", lng)
        )
    }
}
