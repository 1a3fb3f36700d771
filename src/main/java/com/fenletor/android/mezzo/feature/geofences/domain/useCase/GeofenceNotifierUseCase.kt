/*
 * Posts high-priority notifications for the geofence feature. One tells the user that monitoring
 * failed. Tapping it broadcasts to StartGeofencesMonitoringReceiver to restart monitoring. The
 * other announces a transition for a named geofence. Both go through the shared notify helper
 * under different tags.
 */
package com.fenletor.android.mezzo.feature.geofences.domain.useCase

import android.app.PendingIntent
import android.content.Intent
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.appContext
import com.fenletor.android.mezzo.feature.geofences.domain.model.GeofenceTransition
import com.fenletor.android.mezzo.feature.geofences.receiver.StartGeofencesMonitoringReceiver
import com.fenletor.android.mezzo.getStringBy
import com.fenletor.android.mezzo.utils.pushes.NotificationTag
import com.fenletor.android.mezzo.utils.pushes.NotifyLevel
import com.fenletor.android.mezzo.utils.pushes.notify

class GeofenceNotifierUseCase {

    /**
     * Built on first use and then reused. The explicit receiver class and package keep the
     * broadcast inside the app. Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent
     * slot, and FLAG_IMMUTABLE stops other apps from changing the intent.
     */
    private val retryMonitoringIntent by lazy {
        Intent(appContext, StartGeofencesMonitoringReceiver::class.java)
            .setAction("com.fenletor.mezzo.android.REACTIVATE_MONITORING")
            .setPackage(appContext.packageName).run {
                PendingIntent.getBroadcast(
                    appContext,
                    0,
                    this,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            }
    }

    fun notifyMonitoringFailed() {
        notify(
            title = getStringBy(R.string.messages_cannot_monitor_geofences),
            text = getStringBy(R.string.geofence_notification_error_location),
            level = NotifyLevel.HIGH,
            tag = NotificationTag.LOCATION_SERVICE,
            notificationBuilder = {
                setContentIntent(retryMonitoringIntent)
                    .setAutoCancel(true)
            }
        )
    }

    fun notifyLocationStatusChanged(
        geofenceName: String,
        transition: GeofenceTransition
    ) {
        // No body text is set. The title format receives the transition label and then the
        // geofence name, in that order.
        notify(
            title = getStringBy(R.string.geofence_notification_title, transition.stringValue, geofenceName),
            level = NotifyLevel.HIGH,
            tag = NotificationTag.GEOFENCE
        )
    }
}
