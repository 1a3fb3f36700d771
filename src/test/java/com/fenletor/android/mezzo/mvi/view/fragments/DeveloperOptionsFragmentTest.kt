package com.fenletor.android.mezzo.mvi.view.fragments

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.widget.EditText
import androidx.core.app.NotificationCompat
import com.fenletor.android.mezzo.AppStart
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.SignedInHub
import com.fenletor.android.mezzo.SignedInHub.open
import com.fenletor.android.mezzo.mvi.viewModel.ManualPushInputViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 41: a push typed in the developer options is handled as a received one and shows a notification. */
@RunWith(RobolectricTestRunner::class)
class DeveloperOptionsFragmentTest {

    @Test
    fun manualPushShowsANotification() {
        val hub = SignedInHub.setUp()
        val activity = SignedInHub.mainActivity()
        shadowOf(activity.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val fragment = activity.open(R.id.to_developerOptions)
        fragment.requireView().findViewById<android.view.View>(R.id.open_input_push_button).performClick()
        AppStart.waitFor { fragment.childFragmentManager.fragments.any { it is ManualPushInputDialog && it.view != null } }
        val input = fragment.childFragmentManager.fragments.single { it is ManualPushInputDialog }
        val model = SignedInHub.viewModelOf<ManualPushInputViewModel>(input)
        AppStart.waitFor { model.screenState.value.hubList.isNotEmpty() }
        val dialog = input.requireView()

        dialog.findViewById<EditText>(R.id.code_text).setText("MULTIHUB")
        dialog.findViewById<EditText>(R.id.device_text).setText(hub.ssid)
        dialog.findViewById<EditText>(R.id.message_edit_text).setText("Hub two is armed")
        dialog.findViewById<android.view.View>(R.id.send_button).performClick()

        val notifications = shadowOf(activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        AppStart.waitFor { notifications.allNotifications.isNotEmpty() }
        assertEquals("Hub two is armed", notifications.allNotifications.single().extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString())
        AppStart.waitFor { fragment.childFragmentManager.fragments.none { it is ManualPushInputDialog } }
    }
}
