package com.fenletor.mezzo.sphereUsers.screens.changePinCode

import android.view.View
import android.widget.EditText
import com.fenletor.android.mezzo.AppStart
import com.fenletor.android.mezzo.model.Mezzo
import com.fenletor.android.mezzo.utils.HubManager
import com.fenletor.mezzo.sphereUsers.R
import com.fenletor.mezzo.sphereUsers.screens.usersList.UsersListFragmentTest
import com.fenletor.stubs.hub.StandInHub
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The change-PIN screen, with the app's Koin, follows the current hub's PIN rule: on a hub (not an
 * N-Central) a PIN under eight digits can't be confirmed, and saving waits for a matching confirmation.
 */
@RunWith(RobolectricTestRunner::class)
class ChangePinCodeFragmentTest {

    @Test
    fun shortPinIsRefusedUntilEightDigitsAreConfirmed() {
        Mezzo(ssid = StandInHub.SSID, serial = StandInHub.SERIAL, isCurrent = true).updateDb()
        HubManager.hub = Mezzo.getCurrent()
        val activity = Robolectric.buildActivity(UsersListFragmentTest.Host::class.java).setup().get()
        val fragment = ChangePinCodeFragment().apply { arguments = ChangePinCodeFragmentArgs(1).toBundle() }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val newPin = activity.findViewById<EditText>(R.id.et_new_pin)
        val confirmation = activity.findViewById<View>(R.id.rep_new_pin)
        val save = activity.findViewById<View>(R.id.btn_save)

        newPin.setText("123")
        // the hub's type reaches the screen: three digits are too short for it
        AppStart.waitFor { !confirmation.isEnabled }
        assertFalse(save.isEnabled)

        newPin.setText("12345678")
        assertTrue(confirmation.isEnabled)
        val repeat = activity.findViewById<EditText>(R.id.et_rep_new_pin)
        repeat.setText("12345679")
        assertFalse(save.isEnabled)
        repeat.setText("12345678")
        assertTrue(save.isEnabled)
    }
}
