package com.fenletor.android.mezzo.mvi.view.fragments

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.CompoundButton
import android.widget.EditText
import androidx.core.app.NotificationCompat
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.SignedInHub
import com.fenletor.android.mezzo.utils.HubManager
import com.fenletor.stubs.hub.StandInHub
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * An event push typed in the developer options' manual input is notified as the app
 * notifies a hub event that comes by push ("Armed by ..." under the hub's name), and alert and
 * multi-hub text pushes with their text (an alert also with no hub picked);
 * a Z-Wave event packet or an event push's raw packet too short to read is refused with a message.
 */
@RunWith(RobolectricTestRunner::class)
class DeveloperOptionsJobsTest {

    @Test
    fun typedPushIsNotifiedAndShortEventPacketRefused() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val main = Screens.open(R.id.to_developerOptions)
        val options = SignedInHub.shown(main) as DeveloperOptionsFragment

        fun openInput(): View {
            main.findViewById<View>(R.id.open_input_push_button).performClick()
            Screens.settle("the manual input") { options.childFragmentManager.fragments.any { it is ManualPushInputDialog && it.view != null } }
            val dialog = options.childFragmentManager.fragments.first { it is ManualPushInputDialog }.requireView()
            Screens.settle("the hub list") { (dialog.findViewById<AutoCompleteTextView>(R.id.device_text).adapter?.count ?: 0) > 0 }
            return dialog
        }

        var dialog = openInput()
        val notifications = shadowOf(main.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        fun hubNotices() = notifications.allNotifications.count {
            it.extras.getCharSequence(NotificationCompat.EXTRA_TITLE)?.toString() == HubManager.hub!!.name &&
                it.extras.getCharSequence(NotificationCompat.EXTRA_TEXT)?.startsWith("Armed by") == true
        }
        val before = hubNotices()
        // an event push from the cloud: the hub's packet with event 0x24 (armed) by user 1
        dialog.findViewById<AutoCompleteTextView>(R.id.code_text).setText("EVENTS", false)
        dialog.findViewById<AutoCompleteTextView>(R.id.device_text).setText(StandInHub.SSID, false)
        dialog.findViewById<EditText>(R.id.packet_edit_text).setText("00000000240101")
        dialog.findViewById<View>(R.id.send_button).performClick()
        Screens.settle("the hub's event notified") { hubNotices() > before }

        // text pushes: an alert, and a message about another hub
        for (code in listOf("ALERT", "MULTIHUB")) {
            Screens.settle("the input closed") { options.childFragmentManager.fragments.none { it is ManualPushInputDialog } }
            dialog = openInput()
            dialog.findViewById<AutoCompleteTextView>(R.id.code_text).setText(code, false)
            dialog.findViewById<AutoCompleteTextView>(R.id.device_text).setText(StandInHub.SSID, false)
            dialog.findViewById<EditText>(R.id.message_edit_text).setText("$code drill")
            dialog.findViewById<View>(R.id.send_button).performClick()
            Screens.settle("the $code text notified") {
                notifications.allNotifications.any { it.extras.getCharSequence(NotificationCompat.EXTRA_TEXT)?.toString() == "$code drill" }
            }
        }

        Screens.settle("the input closed") { options.childFragmentManager.fragments.none { it is ManualPushInputDialog } }
        dialog = openInput()
        dialog.findViewById<CompoundButton>(R.id.is_zwave_event).isChecked = true
        dialog.findViewById<EditText>(R.id.packet_edit_text).setText("0102")
        dialog.findViewById<View>(R.id.send_button).performClick()
        Screens.settle("the refusal") { ShadowToast.getLatestToast() != null }
        Screens.settle("the input closed") { options.childFragmentManager.fragments.none { it is ManualPushInputDialog } }
        assertFalse(ShadowToast.getTextOfLatestToast().isNullOrBlank())

        // an event push whose raw packet is too short to read is refused with a message
        val toasts = ShadowToast.shownToastCount()
        dialog = openInput()
        dialog.findViewById<AutoCompleteTextView>(R.id.code_text).setText("EVENTS", false)
        dialog.findViewById<AutoCompleteTextView>(R.id.device_text).setText(StandInHub.SSID, false)
        dialog.findViewById<EditText>(R.id.packet_edit_text).setText("0102")
        dialog.findViewById<View>(R.id.send_button).performClick()
        Screens.settle("the refusal of the short raw packet") { ShadowToast.shownToastCount() > toasts }
        Screens.settle("the input closed") { options.childFragmentManager.fragments.none { it is ManualPushInputDialog } }

        // an alert push needs no hub: sent with none picked, it is notified
        dialog = openInput()
        dialog.findViewById<AutoCompleteTextView>(R.id.code_text).setText("ALERT", false)
        dialog.findViewById<EditText>(R.id.message_edit_text).setText("no hub drill")
        dialog.findViewById<View>(R.id.send_button).performClick()
        Screens.settle("the text notified") {
            notifications.allNotifications.any { it.extras.getCharSequence(NotificationCompat.EXTRA_TEXT)?.toString() == "no hub drill" }
        }
    }
}
