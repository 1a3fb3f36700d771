package com.fenletor.android.mezzo.mvi.view.fragments

import com.fenletor.android.mezzo.AppStart
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.SignedInHub
import com.fenletor.android.mezzo.SignedInHub.open
import com.fenletor.android.mezzo.mvi.mvi.DeviceTimeAction
import com.fenletor.android.mezzo.mvi.viewModel.DeviceTimeViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 39: the hub's date and time are shown, and a time set from the screen is kept by the hub. */
@RunWith(RobolectricTestRunner::class)
class DeviceTimeFragmentTest {

    @Test
    fun hubTimeIsShownAndATimeSetIsKeptByTheHub() {
        SignedInHub.setUp()
        val activity = SignedInHub.mainActivity()
        activity.open(R.id.to_hardwareSettings)
        val fragment = activity.open(R.id.toDeviceTimeFragment)
        val model = SignedInHub.viewModelOf<DeviceTimeViewModel>(fragment)
        AppStart.waitFor { !model.state.value.isInProgress && model.state.value.dateTime != "..." }
        val dateTime = model.state.value.dateTime
        assertFalse(dateTime.startsWith("Unknown"))
        assertTrue(SignedInHub.texts(activity).any { dateTime in it })

        // the time picker's answer
        model.processAction(DeviceTimeAction.SetTime(7, 5))
        AppStart.waitFor { model.state.value.time == "07:05 AM" && !model.state.value.isInProgress }
        model.processAction(DeviceTimeAction.Refresh)
        AppStart.waitFor { !model.state.value.isInProgress }
        assertEquals("07:05 AM", model.state.value.time)
        assertTrue(SignedInHub.texts(activity).any { "07:05 AM" in it })
    }
}
