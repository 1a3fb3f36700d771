package com.fenletor.android.mezzo

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.fenletor.android.mezzo.api.connection.Client
import com.fenletor.android.mezzo.api.connection.ConnectionState
import com.fenletor.android.mezzo.api.request.AuthTokenRequest
import com.fenletor.android.mezzo.api.request.SphereUserRequestModel
import com.fenletor.android.mezzo.api.requester.requesters.AuthApiRequester
import com.fenletor.android.mezzo.api.requester.requesters.SphereUserApiRequester
import com.fenletor.android.mezzo.api.requester.requesters.UnitDeviceApiRequester
import com.fenletor.android.mezzo.model.types.UserType
import com.fenletor.android.mezzo.mvp.model.auth.interactor.IAuthInteractor
import com.fenletor.android.mezzo.mvp.view.activity.MainActivity
import com.fenletor.android.mezzo.mvp.view.activity.wizard.freshInstall
import com.fenletor.android.mezzo.sync.FullSyncService
import com.fenletor.android.mezzo.utils.HubManager
import com.fenletor.mezzo.wizard.dtos.User
import com.fenletor.mezzo.wizard.dtos.WizardInitialData
import com.fenletor.mezzo.wizard.interactors.WizardInteractor
import com.fenletor.mezzo.wizard.repositories.WizardRepository
import com.fenletor.mezzo_core.MezzoCore
import com.fenletor.mezzo_core.MezzoRoomGroups
import com.fenletor.mezzo_core.MezzoWirelessDevices
import com.fenletor.mezzo_core.constants.wireless.WirelessOptions
import com.fenletor.mezzo_core.model.HubGroup
import com.fenletor.mezzo_core.model.HubRoom
import com.fenletor.mezzo_core.model.UserWirelessData
import com.fenletor.stubs.hub.StandInHub
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf

/**
 * A signed-in user whose current hub is the stand-in hub, set up as the app does it: sign-up and
 * the app's sign-in against the cloud stand-in, then the hub-setup wizard's steps (connect, admin on the hub
 * and on the cloud, hub list synced and the hub made current). Then the app is started from its
 * launcher and connects to the hub.
 */
object SignedInHub {
    const val CODE = "12345678"
    const val EMAIL = "dan@example.test"
    const val PASSWORD = "secret1"
    private var signedUp = false
    private var registered = false

    /** [onHub] puts data on the hub before the setup, as the hub would already hold it. */
    fun launch(onHub: () -> Unit = {}): MainActivity {
        freshInstall()
        startCloudStandIn()
        StandInHub.reset()
        onHub()
        // one account and hub per run (the cloud stand-in lives as long as the JVM); each test's
        // app starts with an empty database and signs in again
        if (!signedUp) {
            AuthApiRequester.authByClientCredentials(AuthApiRequester.Scopes.WIZARD)
            SphereUserApiRequester.signUp(SphereUserRequestModel("Dan", "Dan", "Ray", "+100200399", EMAIL, PASSWORD))
            signedUp = true
        }
        inBackground {
            // the sign-in screen's two steps: sign in, then the account's info synced
            with(GlobalContext.get().get<IAuthInteractor>()) {
                getSignInCompletable(EMAIL, PASSWORD).blockingAwait()
                getUpdateAccountInfoCompletable().blockingAwait()
            }
            with(GlobalContext.get().get<WizardInteractor>()) {
                initWizardWithData(WizardInitialData(StandInHub.SERIAL, StandInHub.SSID, null, null, null, null))
                if (!registered) {
                    // the admin the wizard found on the hub, with the hub's code
                    GlobalContext.get().get<WizardRepository>().let {
                        it.currentWizard = it.currentWizard.copy(user = User(CODE, 1, "Dan", UserType.ADMIN.coreCode))
                    }
                    createUnitDeviceOnSphere()
                    updateAdminOnSphere()
                    registered = true
                }
                syncWizardDataWithSphereAndSetCurrentHub()
            }
        }
        val main = AppStart.launch() as MainActivity
        AppStart.waitFor(what = "the current hub") { HubManager.hub?.serial == StandInHub.SERIAL }
        // the hub's own link to its cloud, with the unit token that the cloud gave it
        StandInHub.joinCloud(cloudStandIn.webSocketUrl() + "/unit", HubManager.hub!!.unitToken!!)
        AppStart.waitFor(60_000, "the hub connection") { Client.getInstance().state == ConnectionState.ONLINE }
        runSync()
        return main
    }

    /** Runs the full sync that the app started in its service, as Android would, until the service stops. */
    fun runSync() {
        val sync = AppStart.runStarted(FullSyncService::class.java)
        AppStart.waitFor(60_000, "the full sync") { shadowOf(sync).isStoppedBySelf }
    }

    /** Two rooms, a group and two detectors, put on the hub over a connection of their own (as its keypad would). */
    fun furnishHub() {
        val context = MezzoCore.openDirectConnection(StandInHub.IP, StandInHub.port, 1, null)
        ROOMS.forEach { MezzoRoomGroups.createRoom(context, HubRoom(0, it)) }
        MezzoRoomGroups.createGroup(context, HubGroup(0, GROUP))
        DETECTORS.entries.forEachIndexed { i, (name, option) ->
            MezzoWirelessDevices.addWirelessDevice(context, UserWirelessData(0, true, "5E6F$i", 1, option, 0, name, 1, 1, null))
        }
        MezzoCore.closeDirectConnection(context)
    }

    val ROOMS = listOf("Lounge", "Study")
    const val GROUP = "Upstairs"
    /** By name, with their options: one guards the perimeter (home arming), the other the whole house. */
    val DETECTORS = mapOf("Hall sensor" to WirelessOptions.OPTION_R_DETECTOR_HOME, "Back door" to WirelessOptions.OPTION_R_DETECTOR_ALARM)

    /** Frees the stand-in hub for another account's setup: its user here leaves it, as the hub list's delete does. */
    fun releaseHub() {
        if (!registered) return
        startCloudStandIn()
        AuthApiRequester.authByPassword(AuthTokenRequest(EMAIL, PASSWORD, AuthApiRequester.Scopes.USER))
        UnitDeviceApiRequester.deleteWizard(StandInHub.SERIAL)
        registered = false
    }

    /** Runs [block] on a thread of its own while the main thread idles, as the app's own work runs. */
    fun <T> inBackground(block: () -> T): T {
        var result: Result<T>? = null
        Thread { result = runCatching(block) }.start()
        AppStart.waitFor(60_000, "background work") { result != null }
        return result!!.getOrThrow()
    }

    /** Follows a main_graph action (the menu's and tabs' global actions) and returns the screen shown. */
    fun navigate(activity: MainActivity, action: Int): Fragment {
        val host = activity.supportFragmentManager.findFragmentById(R.id.content) as NavHostFragment
        host.navController.navigate(action)
        return shown(activity)
    }

    fun shown(activity: MainActivity): Fragment {
        val host = activity.supportFragmentManager.findFragmentById(R.id.content) as NavHostFragment
        AppStart.waitFor { host.childFragmentManager.fragments.lastOrNull()?.view != null }
        return host.childFragmentManager.fragments.last()
    }

    fun waitForText(activity: Activity, text: String) = try {
        AppStart.waitFor(what = "\"$text\"") { AppStart.visibleTexts(activity).any { text in it } }
    } catch (e: IllegalStateException) {
        AppStart.print(activity)
        throw e
    }
}
