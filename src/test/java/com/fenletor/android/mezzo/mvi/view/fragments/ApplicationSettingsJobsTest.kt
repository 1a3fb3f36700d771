package com.fenletor.android.mezzo.mvi.view.fragments

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.recyclerview.widget.RecyclerView
import com.fenletor.android.mezzo.AppStart
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.SignedInHub
import com.fenletor.android.mezzo.api.requester.requesters.CameraAppRequester
import com.fenletor.android.mezzo.api.requester.requesters.ContactsApiRequester
import com.fenletor.android.mezzo.api.requester.requesters.UnitDeviceApiRequester
import com.fenletor.android.mezzo.cupboard
import com.fenletor.android.mezzo.db.MezzoContentProvider
import com.fenletor.android.mezzo.devicesList.DevicesOnHub
import com.fenletor.android.mezzo.feature.cameraSettings.ICameraSettingsStorage
import com.fenletor.android.mezzo.model.Mezzo
import com.fenletor.android.mezzo.model.Room
import com.fenletor.android.mezzo.mvi.view.adapter.CameraAppAdapter
import com.fenletor.android.mezzo.mvp.view.activity.MainActivity
import com.fenletor.android.mezzo.utils.HubManager
import com.fenletor.stubs.hub.StandInHub
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The settings screens as the signed-in admin reaches them. A Compose progress indicator that
 * spins for ever would keep the main thread busy, so on such a screen frames run only as the
 * clock moves: [settle] moves it a frame at a time.
 */
internal object Screens {

    fun open(action: Int, spinning: Boolean = false): MainActivity {
        val main = SignedInHub.launch()
        ShadowChoreographer.setPaused(spinning)
        SignedInHub.navigate(main, action)
        return main
    }

    /** Runs frames and the main thread's work until [done] holds, while background work goes on. */
    fun settle(what: String, timeoutMs: Long = 20_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            if (ShadowChoreographer.isPaused()) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            else shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "Timed out waiting for $what" }
            Thread.sleep(10)
        }
    }

    /** Waits for a Compose screen to show [text] and returns what it shows. */
    fun waitForCompose(root: View, text: String): List<String> {
        settle("\"$text\"") { text in composeTexts(root) }
        return composeTexts(root)
    }

    fun composeTexts(view: View): List<String> = nodes(view).flatMap { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)
    }

    /** Clicks the element that shows [text] (or whose description it is), or the nearest clickable one around it. */
    fun composeClick(view: View, text: String) {
        val node = nodes(view).first { n ->
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } ||
                n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().any { it == text }
        }
        var scope: SemanticsNode? = node
        while (scope != null) {
            clickable(scope)?.let { it.config[SemanticsActions.OnClick].action!!.invoke(); return }
            scope = scope.parent
        }
        error("$text is not clickable")
    }

    fun composeType(view: View, text: String) {
        val field = nodes(view).first { it.config.getOrNull(SemanticsActions.SetText) != null }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    }

    private fun clickable(node: SemanticsNode): SemanticsNode? =
        if (node.config.getOrNull(SemanticsActions.OnClick) != null) node
        else node.children.firstNotNullOfOrNull { clickable(it) }

    /** A Compose view lays out a change when it draws, which Robolectric doesn't: it is laid out here first. */
    @OptIn(ExperimentalComposeUiApi::class)
    fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> view.measureAndLayoutForTest().let { view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun layout(list: RecyclerView) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
    }
}

/** The application settings and the sections they open. */
@RunWith(RobolectricTestRunner::class)
class ApplicationSettingsJobsTest {

    private fun openSection(title: String, spinning: Boolean = false): Pair<MainActivity, View> {
        val main = Screens.open(R.id.to_applicationSettings, spinning)
        val settings = main.window.decorView
        // the sections of the account's app config (the screen has others until it is read)
        val sections = listOf("Notification settings", "Alert contacts", "Trusted ssids", "Camera app settings", title)
        Screens.settle("the sections $sections") { Screens.composeTexts(settings).containsAll(sections) }
        Screens.composeClick(settings, title)
        return main to settings
    }

    /** "Sync all" brings in the rooms, group and detectors put on the hub since the app's start. */
    @Test
    fun syncAllBringsInWhatTheHubHolds() {
        val main = Screens.open(R.id.to_applicationSettings)
        val settings = main.window.decorView
        Screens.waitForCompose(settings, "Sync all")
        SignedInHub.furnishHub()
        Screens.composeClick(settings, "Sync all")
        SignedInHub.runSync()
        val list = SignedInHub.navigate(main, R.id.to_devicesFragment).requireView().findViewById<RecyclerView>(R.id.devices_recycler)
        SignedInHub.DETECTORS.keys.forEach { DevicesOnHub.row(list, it) }
        val stored = SignedInHub.inBackground { cupboard.query(MezzoContentProvider.CONTENT_URI_ROOMS, Room::class.java).list() }
        assertEquals(SignedInHub.ROOMS, stored.map { it.name })
    }

    /**
     * With the hub's home network and router mode read by the start's sync, a trusted network added on the
     * screen is kept for the hub on the cloud and listed, and deleted there, it leaves the cloud, the list and the hub's trusted list.
     */
    @Test
    fun trustedWifiAddedIsListedAndDeleted() {
        val (main, screen) = openSection("Trusted ssids", spinning = true)
        Screens.settle("the add button") { SignedInHub.shown(main) is TrustedWifiListFragment }
        Screens.composeClick(screen, main.getString(R.string.trusted_wifi_add))
        Screens.settle("the add dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        Screens.settle("the name field") { Screens.composeTexts(dialog).isNotEmpty() }
        Screens.composeType(dialog, "Cafe Net")
        Screens.settle("the typed name") { "Cafe Net" in Screens.composeTexts(dialog) }
        Screens.composeClick(dialog, main.getString(R.string.ok))
        Screens.settle("the network on the cloud", 30_000) { "Cafe Net" in cloudWifis() }
        Screens.settle("the network listed") { "Cafe Net" in Screens.composeTexts(screen) }
        Screens.composeClick(screen, main.getString(R.string.trusted_wifi_delete))
        Screens.settle("the network gone from the cloud", 30_000) { "Cafe Net" !in cloudWifis() }
        Screens.settle("the network gone from the list") { "Cafe Net" !in Screens.composeTexts(screen) }
        Screens.settle("the network gone from the hub's trusted list") { HubManager.hub!!.trustedSsids.orEmpty().none { it.name == "Cafe Net" } }
    }

    private fun cloudWifis() = SignedInHub.inBackground {
        UnitDeviceApiRequester.getUnitDevicesList().unitDevices.first { it.serialNumber == StandInHub.SERIAL }.homeWifiSsids
    }.orEmpty()

    /** Data cleansing forgets the current hub's address on the network (the trusted-network cache). */
    @Test
    fun dataCleansingForgetsTheHubsAddress() {
        openSection("Data cleansing", spinning = true)
        assertNotNull(Mezzo.getCurrent()!!.ip)
        Screens.settle("the address forgotten") { Mezzo.getCurrent()!!.ip == null }
    }

    @After
    fun dropTrustedWifiAndContacts() {
        ShadowChoreographer.setPaused(false)
        runCatching { SignedInHub.inBackground { UnitDeviceApiRequester.deleteTrustedWifi("Cafe Net") } }
        // the account outlives the test: a contact left on the cloud would reach the next test's app
        runCatching { SignedInHub.inBackground { ContactsApiRequester().run { getContactList().userContacts.forEach { deleteContact(it.id) } } } }
    }

    /** An alert contact entered by hand reaches the cloud; one with no name is refused. */
    @Test
    fun contactEnteredByHandReachesTheCloud() {
        val (main, _) = openSection("Alert contacts")
        Screens.settle("the contacts") { SignedInHub.shown(main) is ContactListFragment }
        main.findViewById<View>(R.id.fab).performClick()
        Screens.settle("the choice") { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1)
        Screens.settle("the contact dialog") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.save_button) != null }
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.phone_edit_text).setText("+100200300")
        dialog.findViewById<View>(R.id.save_button).performClick()
        assertNotNull(dialog.findViewById<TextInputLayout>(R.id.name_layout).error)
        assertTrue(dialog.isShowing)

        dialog.findViewById<EditText>(R.id.name_edit_text).setText("Mum")
        dialog.findViewById<View>(R.id.save_button).performClick()
        Screens.settle("the contact on the cloud", 30_000) {
            SignedInHub.inBackground { ContactsApiRequester().getContactList().userContacts }.any { it.preferredName == "Mum" && it.phoneNumber == "+100200300" }
        }
        val list = main.findViewById<RecyclerView>(R.id.contacts_recycler)
        Screens.settle("the contact in the list") { Screens.layout(list); list.childCount > 0 }
    }

    /** The camera app chosen and saved is the account's camera app on the cloud; the home screen's Cameras button opens it. */
    @Test
    fun cameraAppChosenReachesTheCloud() {
        val (main, _) = openSection("Camera app settings")
        Screens.settle("the camera settings") { SignedInHub.shown(main) is com.fenletor.android.mezzo.mvi.view.fragments.cameraSettings.CameraSettingsFragment }
        val list = main.findViewById<RecyclerView>(R.id.camera_app_list)
        Screens.settle("the camera apps") { Screens.layout(list); list.adapter is CameraAppAdapter && list.childCount >= 2 }
        list.getChildAt(1).performClick()
        val save = main.findViewById<View>(R.id.camera_settings_save_button)
        Screens.settle("save enabled") { save.isEnabled }
        save.performClick()
        Screens.settle("the choice on the cloud", 30_000) {
            SignedInHub.inBackground { CameraAppRequester().getCameraApps().apps }.firstOrNull { it.selected }?.appName == "Home Cams"
        }

        // the home screen's Cameras button opens the chosen app, installed here
        val app = ComponentName("com.example.homecams", "com.example.homecams.Main")
        shadowOf(main.packageManager).addActivityIfNotPresent(app)
        shadowOf(main.packageManager).addIntentFilterForActivity(app, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        Screens.settle("the choice kept") { GlobalContext.get().get<ICameraSettingsStorage>().getSelectedCameraAppPackage() != null }
        SignedInHub.navigate(main, R.id.homeFragment)
        Screens.settle("the Cameras button") { main.findViewById<View>(R.id.cameras_button)?.isShown == true }
        main.findViewById<View>(R.id.cameras_button).performClick()
        Screens.settle("the camera app opened") { generateSequence { shadowOf(main).nextStartedActivity }.any { it.component == app } }
    }
}
