package com.fenletor.android.mezzo.feature.geofences.receiver

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.fenletor.android.mezzo.appContext
import com.fenletor.android.mezzo.feature.geofences.domain.useCase.GeofenceNotifierUseCase
import com.fenletor.android.mezzo.feature.geofences.domain.useCase.TriggerGeofenceUseCase
import com.fenletor.android.mezzo.utils.ILoggable
import com.google.android.gms.location.GeofenceStatusCodes
import com.google.android.gms.location.GeofencingEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Receives the geofence transitions that Play services report for the registered geofences and
 * hands them to the trigger (the geofence's scenes on the hub, the stored status, a notification).
 */
class GeofenceBroadcastReceiver : BroadcastReceiver(), KoinComponent, ILoggable {

    private val triggerGeofenceUseCase: TriggerGeofenceUseCase by inject()
    private val notifierUseCase: GeofenceNotifierUseCase by inject()

    override fun onReceive(context: Context, intent: Intent) {
        val event = GeofencingEvent.fromIntent(intent) ?: return
        if (event.hasError()) {
            log("Geofencing error: ${GeofenceStatusCodes.getStatusCodeString(event.errorCode)}")
            // The location service is off or the geofences were dropped: the user is asked to retry.
            if (event.errorCode == GeofenceStatusCodes.GEOFENCE_NOT_AVAILABLE) notifierUseCase.notifyMonitoringFailed()
            return
        }
        val ids = event.triggeringGeofences?.map { it.requestId }?.toTypedArray() ?: return
        val pendingResult = goAsync()
        CoroutineScope(Dispatchers.IO).launch {
            try {
                triggerGeofenceUseCase.execute(event.geofenceTransition, ids)
            } catch (e: Throwable) {
                log("Geofence trigger failed", e)
            } finally {
                pendingResult.finish()
            }
        }
    }

    companion object {
        private const val REQUEST_CODE = 0

        /**
         * One PendingIntent for every geofence, so removing it stops them all. Play services add
         * the event to it, hence mutable.
         */
        fun getGeofencePendingIntent(): PendingIntent = PendingIntent.getBroadcast(
            appContext,
            REQUEST_CODE,
            Intent(appContext, GeofenceBroadcastReceiver::class.java).setPackage(appContext.packageName),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )
    }
}
