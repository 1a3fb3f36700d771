package com.fenletor.android.mezzo.workers

import android.app.Notification
import android.content.Context
import android.content.pm.ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION
import android.location.Location
import android.os.Build
import android.os.Looper
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.Granularity
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.fenletor.android.mezzo.getAppContext
import com.fenletor.android.mezzo.api.requester.requesters.GoogleApiRequester
import com.fenletor.android.mezzo.mvi.useCase.MyHealthLocationUseCase
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.mezzo.firmwareUpgrade.createNotify
import com.fenletor.mezzo.sharedCore.utils.Result as CoreResult
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class FusedLocationWorker(
    context: Context,
    parameters: WorkerParameters
) : CoroutineWorker(context, parameters), KoinComponent, ILoggable {

    companion object {
        const val KEY_OUTPUT_LATITUDE = "KEY_CURRENT_LATITUDE"
        const val KEY_OUTPUT_LONGITUDE = "KEY_CURRENT_LONGITUDE"
        const val KEY_OUTPUT_ADDRESS = "KEY_OUTPUT_ADDRESS"
        private const val WORK_NAME = "FUSED_LOCATION_WORK_NAME"
        const val WORK_TAG = "FUSED_LOCATION_WORK_TAG"
        private const val INTERVAL_MILLIS = 30_000L

        fun startWork(workManager: WorkManager) {
            val worker = OneTimeWorkRequest.Builder(FusedLocationWorker::class.java)
                .addTag(WORK_TAG)
                .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .build()

            // KEEP ignores this request while work with the same name is still pending or running.
            workManager
                .beginUniqueWork(
                    WORK_NAME,
                    ExistingWorkPolicy.KEEP,
                    worker
                ).enqueue()
        }

        fun stopWork(workManager: WorkManager) {
            workManager.cancelAllWorkByTag(WORK_TAG)
        }
    }

    private val backgroundDispatcher: CoroutineDispatcher = get()
    private val locationUseCase: MyHealthLocationUseCase = get()

    override suspend fun doWork(): ListenableWorker.Result = withContext(backgroundDispatcher) {

        log("FusedLocationWorker started")

        var client: FusedLocationProviderClient? = null

        val isLocationReceived = AtomicBoolean(false)

        val clientResult = try {
            client = LocationServices.getFusedLocationProviderClient(getAppContext())
            CoreResult.Success(Unit)
        } catch (error: Throwable) {
            // Cancellation is rethrown so that stopping the worker is not turned into a Failure
            // result.
            if (error is CancellationException) {
                throw error
            }
            CoreResult.Failure(error)
        }
        clientResult.exceptionOrNull()?.let { error ->
            log("Error occurred while getting location client", error)
            // Success, rather than failure or retry, keeps WorkManager from rescheduling when no
            // location client can be obtained.
            return@withContext ListenableWorker.Result.success()
        }

        val request = LocationRequest.Builder(
            Priority.PRIORITY_BALANCED_POWER_ACCURACY,
            INTERVAL_MILLIS
        )
            .setGranularity(Granularity.GRANULARITY_FINE)
            .setWaitForAccurateLocation(false)
            .build()

        val callback = LocationListener { location ->
            log("onLocationChanged $location")

            isLocationReceived.set(true)

            // The coroutine is a child of this withContext scope, so doWork does not finish while
            // an update is still being processed.
            launch(backgroundDispatcher) {
                updateWorkerProgress(location)
            }
        }

        // Updates arrive on the main looper, so the callback runs on the main thread and hands the
        // slower address lookup to a coroutine.
        client?.requestLocationUpdates(request, callback, Looper.getMainLooper())

        // This loop polls every INTERVAL_MILLIS; stopping the worker cancels the wait, and
        // location updates are removed when the loop ends or is cancelled.
        try {
            delay(INTERVAL_MILLIS)
            // Fall back to the last known location until an update has arrived
            while (!isStopped && client != null) {
                // The flag is never reset, so once any live update has arrived, later passes skip the
                // last-known-location fallback for the rest of this run.
                if (!isLocationReceived.get()) {
                    client?.lastLocation?.addOnSuccessListener { location ->
                        log("Last location received $location")

                        if (location != null) {
                            launch(backgroundDispatcher) {
                                updateWorkerProgress(location)
                            }
                        }
                    }?.addOnFailureListener {
                        log("Error occurred while getting last location", it)
                    }
                }
                delay(INTERVAL_MILLIS)
            }
        } finally {
            client?.removeLocationUpdates(callback)
        }

        log("FusedLocationWorker cancelled")

        ListenableWorker.Result.success()
    }

    /**
     * The location foreground-service type is passed only on API 33 and later.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        ForegroundInfo(
            1,
            createNotification(),
            FOREGROUND_SERVICE_TYPE_LOCATION
        )
    } else {
        ForegroundInfo(
            1,
            createNotification()
        )
    }

    /**
     * Returns an empty string when the lookup fails or yields no address.
     */
    private fun loadAddress(lat: Double, lng: Double): String {
        return try {
            GoogleApiRequester.getLocationByLatLng(lat, lng)
                .listAddresses
                .firstOrNull()?.fullAddress ?: ""
        } catch (error: Exception) {
            log("Failed to load address", error)
            ""
        }
    }

    private suspend fun updateWorkerProgress(location: Location) {
        val output = loadAddress(location.latitude, location.longitude)

        locationUseCase.setLocation(location)
        locationUseCase.setAddress(output)

        setProgress(
            workDataOf(
                KEY_OUTPUT_LATITUDE to location.latitude,
                KEY_OUTPUT_LONGITUDE to location.longitude,
                KEY_OUTPUT_ADDRESS to output
            )
        )
    }

    private fun createNotification(): Notification = createNotify(applicationContext, "Firmware upgrade service", "Downloading new firmware").build()
}
