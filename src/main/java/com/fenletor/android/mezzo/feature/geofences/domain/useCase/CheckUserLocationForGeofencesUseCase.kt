/*
 * Takes one high-accuracy location fix and compares it with every geofence stored for the current
 * mezzo, saving any status change. checkUserLocationForGeofences calls retrieveCurrentLocation
 * first. Only on success does it call updateGeofencesState, which asks isUserInside about each
 * geofence. A failed fix is logged and returned as Result.Failure, and storage is left untouched.
 */
package com.fenletor.android.mezzo.feature.geofences.domain.useCase

import android.location.Location
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.tasks.CancellationTokenSource
import com.fenletor.android.mezzo.feature.geofences.data.dataSource.local.GeofenceStorage
import com.fenletor.android.mezzo.model.Geofence
import com.fenletor.android.mezzo.model.UserLocationStatus
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.mezzo.sharedCore.utils.Result
import com.fenletor.mezzo.sharedCore.utils.runWithContextAndCatch
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class CheckUserLocationForGeofencesUseCase(
    private val dispatcher: CoroutineDispatcher,
    private val locationClient: FusedLocationProviderClient,
    private val storage: GeofenceStorage
) : ILoggable {

    suspend fun checkUserLocationForGeofences(): Result<Unit> = withContext(dispatcher) {
        val locationResult = retrieveCurrentLocation()

        if (locationResult is Result.Success) {
            val currentLocation = locationResult.result
            updateGeofencesState(currentLocation.latitude, currentLocation.longitude)
        }

        // A failed fix returns a Failure carrying the same exception. Otherwise the result is
        // Success(Unit), whether or not any status changed.
        locationResult.exceptionOrNull()?.let { e ->
            log("Can't fetch current user location", e)
            Result.Failure(e)
        } ?: Result.Success(Unit)
    }

    private suspend fun retrieveCurrentLocation(): Result<Location> =
        runWithContextAndCatch(dispatcher) {
            log("Trying to fetch location for geofences...")

            locationClient.getCurrentLocation(
                LocationRequest.PRIORITY_HIGH_ACCURACY,
                CancellationTokenSource().token
            ).run {
                // Poll the pending task once per second until it yields a location
                repeat(GET_LOCATION_RETRIES_COUNT) {
                    delay(1_000)
                    if (isComplete && isSuccessful && result != null) {
                        return@runWithContextAndCatch result
                    }
                }
                // Reached only when no poll found a completed, successful task with a non-null
                // location.
                throw Throwable("Can't fetch location for geofences")
            }
        }

    private suspend fun updateGeofencesState(lat: Double, lng: Double) {
        val geofences = storage.fetchAllForCurrentMezzo()

        geofences.forEach { geofence ->
            val userResultsInsideGeofence = isUserInside(geofence, lat, lng)

            // UNDEFINED always resolves to INSIDE or OUTSIDE. A known status is written only when
            // the new reading differs from it, so repeated checks from the same spot cause no
            // storage writes.
            when {
                geofence.status == UserLocationStatus.UNDEFINED -> {
                    val newState =
                            if (userResultsInsideGeofence) UserLocationStatus.INSIDE else UserLocationStatus.OUTSIDE

                    storage.updateStatus(geofence.id, newState)
                    log("Geofence [${geofence.name}] status was changed from: UNDEFINED to: ${newState.name}")
                }
                geofence.status == UserLocationStatus.INSIDE && !userResultsInsideGeofence -> {
                    storage.updateStatus(geofence.id, UserLocationStatus.OUTSIDE)
                    log("Geofence [${geofence.name}] status was changed from: INSIDE to: OUTSIDE")
                }

                geofence.status == UserLocationStatus.OUTSIDE && userResultsInsideGeofence -> {
                    storage.updateStatus(geofence.id, UserLocationStatus.INSIDE)
                    log("Geofence [${geofence.name}] status was changed from: OUTSIDE to: INSIDE")
                }
                else -> log("No changes required for geofence [${geofence.name}]")
            }
        }

        log("Checked location for geofences: ${geofences.joinToString { it.name }}")
    }

    private fun isUserInside(geofence: Geofence, userLat: Double, userLng: Double): Boolean {
        val distance = FloatArray(1)
        // distanceBetween writes the distance in meters into distance[0], so size acts as a radius
        // in meters.
        Location.distanceBetween(geofence.lat, geofence.lng, userLat, userLng, distance)
        // The comparison is strict, so a user exactly on the edge counts as outside. For example,
        // with size 100 and a distance of 100.0, the result is false.
        return distance.first() < geofence.size
    }

    companion object {
        private const val GET_LOCATION_RETRIES_COUNT = 30
    }
}
