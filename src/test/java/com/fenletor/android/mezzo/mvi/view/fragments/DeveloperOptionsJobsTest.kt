package com.fenletor.android.mezzo.mvi.view.fragments

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.widget.AutoCompleteTextView
import android.widget.CompoundButton
import android.widget.EditText
import com.fenletor.android.mezzo.R
import com.fenletor.stubs.hub.StandInHub
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Job 41: a push typed in the developer options' manual input shows as the app's notification;
 * a Z-Wave event packet too short to read is refused with a message.
 */
@RunWith(RobolectricTestRunner::class)
class DeveloperOptionsJobsTest {

    @Test
    fun typedPushIsNotifiedAndShortEventPacketRefused() {
        val main = Screens.open(R.id.to_developerOptions)
        val options = com.fenletor.android.mezzo.SignedInHub.shown(main) as DeveloperOptionsFragment

        fun openInput(): ManualPushInputDialog {
            main.findViewById<android.view.View>(R.id.open_input_push_button).performClick()
            Screens.settle("the manual input") {
                options.childFragmentManager.fragments.any { it is ManualPushInputDialog && it.view != null }
            }
            return options.childFragmentManager.fragments.first { it is ManualPushInputDialog } as ManualPushInputDialog
        }

        var dialog = openInput().requireView()
        Screens.settle("the hub list") { (dialog.findViewById<AutoCompleteTextView>(R.id.device_text).adapter?.count ?: 0) > 0 }
        dialog.findViewById<AutoCompleteTextView>(R.id.code_text).setText("ALERT", false)
        dialog.findViewById<AutoCompleteTextView>(R.id.device_text).setText(StandInHub.SSID, false)
        dialog.findViewById<EditText>(R.id.message_edit_text).setText("Smoke in the kitchen")
        dialog.findViewById<android.view.View>(R.id.send_button).performClick()
        val notifications = shadowOf(main.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        Screens.settle("the notification") {
            notifications.allNotifications.any { it.extras.getCharSequence(Notification.EXTRA_TITLE)?.toString() == "Smoke in the kitchen" }
        }

        Screens.settle("the input closed") { options.childFragmentManager.fragments.none { it is ManualPushInputDialog } }
        dialog = openInput().requireView()
        dialog.findViewById<CompoundButton>(R.id.is_zwave_event).isChecked = true
        dialog.findViewById<EditText>(R.id.packet_edit_text).setText("0102")
        dialog.findViewById<android.view.View>(R.id.send_button).performClick()
        Screens.settle("the refusal") { ShadowToast.getLatestToast() != null }
        Screens.settle("the input closed") { options.childFragmentManager.fragments.none { it is ManualPushInputDialog } }
        assertFalse(ShadowToast.getTextOfLatestToast().isNullOrBlank())
    }
}
