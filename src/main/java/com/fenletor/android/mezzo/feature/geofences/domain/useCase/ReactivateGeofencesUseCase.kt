/*
 * Re-registers this device's stored geofences with the Play Services GeofencingClient, or takes
 * them off it, by loading Geofence records from GeofenceStorage and turning them into client
 * requests. Each client call returns a Task, which is bridged into a suspending call whose outcome
 * is only logged, so client failures never propagate to callers. Reactivation removes the stored
 * IDs, then adds them again. While it runs, a reactivating flag on
 * GeofenceSensitivitySettingsUseCase stays set. All registrations share the pending intent from
 * GeofenceBroadcastReceiver.
 */
package com.fenletor.android.mezzo.feature.geofences.domain.useCase

import com.google.android.gms.location.GeofencingClient
import com.google.android.gms.location.GeofencingRequest
import com.fenletor.android.mezzo.feature.geofences.data.dataSource.local.GeofenceStorage
import com.fenletor.android.mezzo.feature.geofences.receiver.GeofenceBroadcastReceiver
import com.fenletor.android.mezzo.model.Geofence
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.mezzo.sharedCore.utils.Result
import com.fenletor.mezzo.sharedCore.utils.runWithContextAndCatch
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class ReactivateGeofencesUseCase(
    private val geofencingClient: GeofencingClient,
    private val geofenceStorage: GeofenceStorage,
    private val notifierUseCase: GeofenceNotifierUseCase,
    private val geoSensitivitySettingsUseCase: GeofenceSensitivitySettingsUseCase,
    private val backgroundDispatcher: CoroutineDispatcher,
) : ILoggable {
    /**
     * An empty list selects every geofence of the current mezzo, so calling with no arguments
     * reactivates all of them.
     */
    suspend fun reactivate(geofenceNumbers: List<Long> = emptyList()) {
        val geofences = getGeofences(geofenceNumbers)
        // Returning here before the flag is set means nothing is stored or changed when there are
        // no geofences.
        if (geofences.isEmpty()) return
        geoSensitivitySettingsUseCase.setGeofencingReactivating(true)
        try {
            // Removal suspends until its Task completes, so the add below is not issued until the
            // old registrations are gone or have failed.
            stopGeofenceMonitoring(geofences.map { it.googleGeofenceId })
            startGeofenceMonitoring(geofences.map { it.toGoogleGeofence() })
            // Keep the reactivating flag set for a while after re-registration
            delay(2_000)
        } finally {
            // Runs even if the delay is cancelled or a step throws, so the flag is not left set.
            geoSensitivitySettingsUseCase.setGeofencingReactivating(false)
        }
    }

    /**
     * Does the same as reactivate() for all geofences, but on backgroundDispatcher, and hands back
     * the block's outcome as a Result.
     */
    suspend fun reactivateOnBackground(): Result<Unit> = runWithContextAndCatch(backgroundDispatcher) {
        val geofences = getGeofences(emptyList())
        if (geofences.isEmpty()) return@runWithContextAndCatch
        geoSensitivitySettingsUseCase.setGeofencingReactivating(true)
        try {
            stopGeofenceMonitoring(geofences.map { it.googleGeofenceId })
            startGeofenceMonitoring(geofences.map { it.toGoogleGeofence() })
            // Keep the reactivating flag set for a while after re-registration
            delay(2_000)
        } finally {
            geoSensitivitySettingsUseCase.setGeofencingReactivating(false)
        }
    }

    /**
     * Removes registrations by request ID only. The stored records and the reactivating flag are
     * left untouched.
     */
    suspend fun deactivate(geofenceNumbers: List<Long> = emptyList()) {
        val geofences = getGeofences(geofenceNumbers)
        if (geofences.isEmpty()) return;

        stopGeofenceMonitoring(geofences.map { it.googleGeofenceId })
    }

    /**
     * Removes everything registered through the shared pending intent, whatever GeofenceStorage
     * currently holds.
     */
    suspend fun deactivateAll() {
        val result = suspendCoroutine<kotlin.Result<Unit>> { continuation ->
            geofencingClient.removeGeofences(GeofenceBroadcastReceiver.getGeofencePendingIntent())
                .apply {
                    // A success and a failure are both turned into a kotlin.Result and used to
                    // resume, so suspendCoroutine never throws here. The failure is only logged.
                    addOnSuccessListener { continuation.resume(kotlin.Result.success(Unit)) }
                    addOnFailureListener { continuation.resume(kotlin.Result.failure(it)) }
                }
        }
        result.onSuccess {
            log("All geofences monitoring have been stopped",)
        }
        result.onFailure {
            log("Failed to stop all geofences monitoring", it)
        }
    }

    /**
     * Picks between a full fetch and a lookup by number. For example, [3, 7] loads only those two
     * geofences for the current mezzo.
     */
    private suspend fun getGeofences(geofenceNumbers: List<Long>): List<Geofence> {
        return if (geofenceNumbers.isEmpty()) {
            geofenceStorage.fetchAllForCurrentMezzo()
        } else {
            geofenceStorage.fetchByNumbersForCurrentMezzo(geofenceNumbers)
        }
    }

    private suspend fun stopGeofenceMonitoring(geofenceIds: List<String>) {
        val result = suspendCoroutine<kotlin.Result<Unit>> { continuation ->
            geofencingClient.removeGeofences(geofenceIds)
                .apply {
                    addOnSuccessListener { continuation.resume(kotlin.Result.success(Unit)) }
                    addOnFailureListener { continuation.resume(kotlin.Result.failure(it)) }
                }
        }
        result.onSuccess {
            log("Geofences '$geofenceIds' monitoring stopped")
        }
        result.onFailure {
            log("Failed to stop geofences '$geofenceIds' monitoring", it)
        }
    }

    private suspend fun startGeofenceMonitoring(geofences: List<com.google.android.gms.location.Geofence>) {
        // The initial-trigger flags are bitwise-or'ed, so a device already inside a fence gets an
        // event as soon as it is registered.
        val result = suspendCoroutine<kotlin.Result<Unit>> { continuation ->
            val geofencingRequest = GeofencingRequest.Builder()
                .setInitialTrigger(
                    GeofencingRequest
                        .INITIAL_TRIGGER_ENTER
                        .or(GeofencingRequest.INITIAL_TRIGGER_EXIT)
                        .or(GeofencingRequest.INITIAL_TRIGGER_DWELL),
                )
                .addGeofences(geofences)
                .build()
            geofencingClient.addGeofences(geofencingRequest, GeofenceBroadcastReceiver.getGeofencePendingIntent())
                .apply {
                    addOnSuccessListener { continuation.resume(kotlin.Result.success(Unit)) }
                    addOnFailureListener { continuation.resume(kotlin.Result.failure(it)) }
                }
        }
        result
            .onSuccess {
                log("Geofences '$geofences' monitoring started")
            }
            .onFailure {
                log("Failed to start geofence monitoring", it)
                // Unlike the other failures, which are only logged, a failed add also notifies the
                // user, because the geofences are then not monitored.
                notifierUseCase.notifyMonitoringFailed()
            }
    }

    /**
     * The request ID is googleGeofenceId, which is what lets stopGeofenceMonitoring remove it
     * later. The size value becomes the circle radius as a Float, and the fence never expires.
     */
    private fun Geofence.toGoogleGeofence(): com.google.android.gms.location.Geofence {
        return com.google.android.gms.location.Geofence
            .Builder()
            .setRequestId(this.googleGeofenceId)
            .setCircularRegion(this.lat, this.lng, this.size.toFloat())
            .setExpirationDuration(com.google.android.gms.location.Geofence.NEVER_EXPIRE)
            .setTransitionTypes(
                com.google.android.gms.location.Geofence.GEOFENCE_TRANSITION_ENTER
                    .or(com.google.android.gms.location.Geofence.GEOFENCE_TRANSITION_EXIT),
            )
            .build()
    }
}
