/*
 * Edits timer 1 in the main activity. It picks one-shot, sets a duration through the dialog and
 * saves. Then it reads the timers straight from the hub through the ITimersSocketRequester held by
 * Koin. The save button's enabled state is what shows a zero duration being refused.
 */
package com.fenletor.android.mezzo.timers.screen.list

import android.view.View
import android.widget.NumberPicker
import androidx.fragment.app.DialogFragment
import com.fenletor.android.mezzo.AppStart
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.SignedInHub
import com.fenletor.android.mezzo.api.requester.timers.ITimersSocketRequester
import com.fenletor.android.mezzo.timers.screen.edit.EditTimerFragment
import com.fenletor.mezzo_core.model.timer.MezzoTimer
import com.fenletor.mezzo_core.model.timer.TimerTime
import com.fenletor.mezzo_core.model.timer.TimerType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** Automation -> Timers -> timer 1: a one-shot timer of 5 minutes is saved on the hub; no duration, no save. */
@RunWith(RobolectricTestRunner::class)
class TimersJobTest {

    @Test
    fun aTimerIsSavedToTheHubAndAZeroDurationCannotBeSaved() {
        val main = SignedInHub.launch()
        SignedInHub.navigate(main, R.id.to_automationSettings)
        main.findViewById<View>(R.id.menu_item_timers).performClick()
        // timer1 can only be clicked once the timers list is the fragment shown.
        AppStart.waitFor { SignedInHub.shown(main) is TimersFragment }
        main.findViewById<View>(R.id.timer1).performClick()
        AppStart.waitFor { SignedInHub.shown(main) is EditTimerFragment }

        main.findViewById<View>(R.id.typeOneShot).performClick()
        val save = main.findViewById<View>(R.id.saveButton)
        // a one-shot timer without a duration can't be saved
        AppStart.waitFor(what = "save refused") { !save.isEnabled }

        main.findViewById<View>(R.id.durationButton).performClick()
        // Taken after the click, so the shown fragment is the edit screen. Its
        // parentFragmentManager is where the dialog is looked up by tag.
        val edit = SignedInHub.shown(main)
        lateinit var dialog: DialogFragment
        // The lambda both stores the dialog and tests for it, so dialog is set once the wait ends.
        // Reading it before that throws.
        AppStart.waitFor(what = "the duration dialog") {
            (edit.parentFragmentManager.findFragmentByTag("timerDurationDialog") as DialogFragment?)?.also { dialog = it } != null
        }
        // This 5 is the third TimerTime field in the expected value below, TimerTime(0, 0, 5, 0).
        dialog.requireDialog().findViewById<NumberPicker>(R.id.minScroll).value = 5
        dialog.requireDialog().findViewById<View>(R.id.setButton).performClick()
        // A duration above zero enables save again.
        AppStart.waitFor { save.isEnabled }
        save.performClick()
        // After a save the app goes back to the timers list.
        AppStart.waitFor { SignedInHub.shown(main) is TimersFragment }

        val onHub = SignedInHub.inBackground { GlobalContext.get().get<ITimersSocketRequester>().getTimers() }.timers
        // single fails if timer 1 is missing or appears twice among the hub's timers.
        assertEquals(MezzoTimer(1, TimerType.ONE_SHOT, TimerTime(0, 0, 5, 0)), onHub.single { it.number == 1 })
    }
}
