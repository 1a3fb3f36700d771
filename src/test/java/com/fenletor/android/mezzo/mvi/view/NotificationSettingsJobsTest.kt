/*
 * Drives the notification settings screen under Robolectric and checks one switch change from the
 * screen to the cloud and back. The test opens application settings and clicks into notification
 * settings. It waits for the view model's screen state to show the cloud's values, taps the arming
 * events switch with raw touch events, then polls the cloud until that setting reads off and the
 * screen state agrees. After each test every setting is put back on. The cloud requester is looked
 * up in Koin on each read, and every call to it goes through SignedInHub.inBackground.
 */
package com.fenletor.android.mezzo.mvi.view

import android.Manifest
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.SignedInHub
import com.fenletor.android.mezzo.api.request.UpdateNotificationSettingsRequest
import com.fenletor.android.mezzo.api.requester.requesters.interfaces.INotificationsApiRequester
import com.fenletor.android.mezzo.mvi.view.fragments.Screens
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A notification switch turned off on the screen is turned off for the account on the cloud. */
@RunWith(RobolectricTestRunner::class)
class NotificationSettingsJobsTest {

    /**
     * A getter, not a stored value, so the requester is fetched from Koin's global container at
     * each use rather than when the test object is built.
     */
    private val cloud get() = GlobalContext.get().get<INotificationsApiRequester>()

    @Test
    fun armingEventsSwitchReachesTheCloud() {
        // Granted before the screen opens, so showing notifications is already allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val main = Screens.open(R.id.to_applicationSettings)
        val screen = main.window.decorView
        Screens.waitForCompose(screen, "Notification settings")
        Screens.composeClick(screen, "Notification settings")
        // The cast on the next line depends on this wait; until the fragment is shown it would
        // throw.
        Screens.settle("the notification settings") { SignedInHub.shown(main) is NotificationSettingsFragment }
        val shown = (SignedInHub.shown(main) as NotificationSettingsFragment).viewModel.screenState
        val title = main.getString(R.string.notification_settings_arming_events)
        Screens.waitForCompose(screen, title)
        // the screen shows the account's settings from the cloud (all on at first) before the tap
        Screens.settle("the cloud's settings shown") { shown.value.settings.armingEvents && !shown.value.isLoading }
        tapSwitch(screen, title)
        // The cloud is read off the main thread and polled for up to 30_000 ms, longer than the
        // default wait.
        Screens.settle("the setting on the cloud", 30_000) { !SignedInHub.inBackground { cloud.getNotificationSettings() }.armingEvents }
        Screens.settle("the switch off") { !shown.value.settings.armingEvents }
    }

    @After
    fun armingEventsBackOn() {
        // Every argument true turns all settings back on; runCatching keeps a failing cleanup from
        // failing the test.
        runCatching { SignedInHub.inBackground { cloud.updateNotificationSettings(UpdateNotificationSettingsRequest(true, true, true, true, true, true, true, true, true, true, true, true, true)) } }
    }

    /** Taps, as a finger does, the switch at the end of the row of [text] (the switch has no semantics of its own). */
    private fun tapSwitch(view: View, text: String) {
        // The decor view can hold more than one Compose root, so the root that holds the labelled
        // text is chosen; first throws if none does.
        val root = roots(view).first { r -> Screens.nodes(r.view).any { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } } }
        val label = Screens.nodes(root.view).first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        // The tap's x is a fixed dp offset from the root's right edge, in pixels; at density 2 it
        // is (16 + 31) × 2 = 94 px from the edge.
        val x = root.view.width - (16 + 31) * root.view.resources.displayMetrics.density
        // The label's vertical centre in root coordinates puts the tap on the label's row.
        val y = label.boundsInRoot.center.y
        val time = SystemClock.uptimeMillis()
        // The event time is time + 50 × action: ACTION_DOWN is 0 and ACTION_UP is 1, so the down
        // is at time and the up 50 ms later at the same point.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { action ->
            MotionEvent.obtain(time, time + 50L * action, action, x, y, 0).also { root.view.dispatchTouchEvent(it) }.recycle()
        }
    }

    /**
     * Depth-first; a ViewRootForTest is returned without searching inside it.
     */
    private fun roots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }
}
