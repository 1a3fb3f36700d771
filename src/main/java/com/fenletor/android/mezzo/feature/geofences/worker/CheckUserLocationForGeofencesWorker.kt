/*
 * Runs a periodic background check of the user's location against stored geofences through
 * WorkManager. startWorker enqueues one unique periodic job, and stopWork cancels it by tag. Each
 * run checks geofence permissions first, then hands off to a use case built from the fused
 * location client and the geofence storage. When WorkManager runs the job in the foreground, it
 * shows an ongoing location-service notification.
 */
package com.fenletor.android.mezzo.feature.geofences.worker

import android.app.Notification
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ForegroundInfo
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.google.android.gms.location.LocationServices
import com.fenletor.android.mezzo.appContext
import com.fenletor.android.mezzo.feature.geofences.data.dataSource.local.GeofenceStorage
import com.fenletor.android.mezzo.feature.geofences.domain.useCase.CheckUserLocationForGeofencesUseCase
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.android.mezzo.utils.apppermissions.isGeofencesPermissionsGranted
import com.fenletor.android.mezzo.utils.pushes.NotificationTag
import com.fenletor.android.mezzo.utils.pushes.NotifyLevel
import com.fenletor.android.mezzo.utils.pushes.createNotify
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class CheckUserLocationForGeofencesWorker(
    context: Context,
    params: WorkerParameters
) :
    CoroutineWorker(context, params), KoinComponent, ILoggable {

    private val dispatcher : CoroutineDispatcher = get()
    /**
     * The use case is built once per worker instance and gets the same injected dispatcher that
     * doWork switches to.
     */
    private val useCase: CheckUserLocationForGeofencesUseCase =
        CheckUserLocationForGeofencesUseCase(
            dispatcher,
            LocationServices.getFusedLocationProviderClient(context),
            get<GeofenceStorage>()
        )

    override suspend fun doWork(): Result = withContext(dispatcher) {
        if (isGeofencesPermissionsGranted(appContext)) {
            useCase.checkUserLocationForGeofences()
        } else {
            log("Can't check users location for geofences. Location permissions are missing")
        }
        // Success is reported in both branches, so a run without permissions is only logged and
        // the next period still runs as scheduled.
        Result.success()
    }

    /**
     * WorkManager calls this when the work must run as a foreground service. It pairs the fixed
     * notification id with the ongoing notification.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo {
        return ForegroundInfo(NOTIFICATION_ID, createNotification())
    }

    private fun createNotification(): android.app.Notification =
        createNotify(
            title = "Mezzo geofencing service",
            text = "Geofences location monitoring in progress",
            level = NotifyLevel.DEFAULT,
            onGoing = true,
            tag = NotificationTag.LOCATION_SERVICE
        ).build()

    companion object {
        private const val GEOFENCE_LOCATION_WORKER = "GEOFENCE_LOCATION_MONITORING_WORKER"
        private const val TAG_GEOFENCE_LOCATION_WORKER = "GEOFENCE_LOCATION_MONITORING_WORKER_TAG"
        private const val NOTIFICATION_ID = 700198

        fun startWorker(workManager: WorkManager) {
            // 900000 ms is a 15-minute repeat interval, which is WorkManager's minimum. The 300000
            // ms flex lets each run start anywhere in the last 5 minutes of the period.
            val request = PeriodicWorkRequest.Builder(
                CheckUserLocationForGeofencesWorker::class.java,
                900000L,
                TimeUnit.MILLISECONDS,
                300000L,
                TimeUnit.MILLISECONDS
            ).addTag(TAG_GEOFENCE_LOCATION_WORKER).build()

            // With KEEP, an already enqueued job with this unique name is left untouched, so
            // calling startWorker again does not reset its schedule.
            workManager.enqueueUniquePeriodicWork(
                GEOFENCE_LOCATION_WORKER,
                ExistingPeriodicWorkPolicy.KEEP,
                request
            )
        }

        // The job is cancelled by tag rather than by unique name; both reach the same request
        // because startWorker adds this tag.
        fun stopWork(workManager: WorkManager) {
            workManager.cancelAllWorkByTag(TAG_GEOFENCE_LOCATION_WORKER)
        }
    }
}
