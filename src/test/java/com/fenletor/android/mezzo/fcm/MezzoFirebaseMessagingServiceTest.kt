/*
 * Builds the messaging service with Robolectric, grants the notification permission and feeds
 * three data pushes straight to onMessageReceived. The shadow NotificationManager must then hold
 * exactly one notification, carrying the first push's text.
 */
package com.fenletor.android.mezzo.fcm

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A push from the cloud shows a notification; a silent one and an unknown code show none. */
@RunWith(RobolectricTestRunner::class)
class MezzoFirebaseMessagingServiceTest {

    @Test
    fun alertPushShowsANotification() {
        val app = RuntimeEnvironment.getApplication()
        // Granted first, so the two pushes that show nothing are judged by their data alone.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val service = Robolectric.buildService(MezzoFirebaseMessagingService::class.java).create().get()
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        fun push(vararg data: Pair<String, String>) =
            service.onMessageReceived(RemoteMessage.Builder("hub@push").setData(mapOf(*data)).build())

        push("code" to "1", "text" to "Front door opened", "silent" to "false")
        // The same code as the first push but marked silent.
        push("code" to "1", "text" to "Quiet", "silent" to "true")
        // A code the service does not handle.
        push("code" to "99", "text" to "?", "silent" to "false")

        // single() fails on zero or on more than one notification, so it checks the shown push and
        // both unshown ones at once.
        val shown = notifications.allNotifications.single()
        assertEquals("Front door opened", shown.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString())
    }
}
