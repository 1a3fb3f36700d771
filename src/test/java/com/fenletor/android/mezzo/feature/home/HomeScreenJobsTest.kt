/*
 * Signs in, waits for the greeting, swipes the lock button far to the left and waits until
 * HubManager reports area one armed. It then taps the event text and checks that the shown
 * fragment is a web view tab showing the events title and last loading a URL that ends in
 * "/web/events".
 */
package com.fenletor.android.mezzo.feature.home

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import com.fenletor.android.mezzo.AppStart
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.SignedInHub
import com.fenletor.android.mezzo.mvp.view.fragment.BaseWebViewTabFragment
import com.fenletor.android.mezzo.utils.HubManager
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The home dashboard greets the user, arms by a swipe and opens the event list. */
@RunWith(RobolectricTestRunner::class)
class HomeScreenJobsTest {

    /**
     * Down, move and up share one time and y = 10; x starts at 1000 and ends at 1000 + dx.
     */
    private fun swipe(view: View, dx: Float) {
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to dx, MotionEvent.ACTION_UP to dx).forEach { (action, x) ->
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, 1000f + x, 10f, 0))
        }
    }

    @Test
    fun greetsTheUserArmsBySwipeAndOpensTheEvents() {
        val main = SignedInHub.launch()
        SignedInHub.waitForText(main, "Welcome, Dan")
        val home = SignedInHub.shown(main).requireView()

        // With dx = -5000 the finger goes from x = 1000 to x = -4000, a leftward swipe far longer
        // than the view.
        swipe(home.findViewById(R.id.lock_button), -5000f)
        AppStart.waitFor(what = "the hub armed") { HubManager.hub?.allArmStatuses?.isAreaOneArmed == true }

        home.findViewById<View>(R.id.event_text).performClick()
        val events = SignedInHub.shown(main)
        AppStart.print(main)
        assertTrue(events is BaseWebViewTabFragment)
        SignedInHub.waitForText(main, main.getString(R.string.my_events_title))
        // The URL is also the assertion's message, so a failure shows what was loaded.
        val url = shadowOf(events.requireView().findViewById<WebView>(R.id.web_view)).lastLoadedUrl
        assertTrue(url, url.endsWith("/web/events"))
    }
}
