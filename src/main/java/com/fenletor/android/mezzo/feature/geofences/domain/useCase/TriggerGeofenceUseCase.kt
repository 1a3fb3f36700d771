/*
 * Handles a geofence transition event. The raw transition code becomes a GeofenceTransition and a
 * location status, and the triggering IDs are resolved to stored geofences, filtered and sorted by
 * size. Each geofence is then processed in turn: its previously stored status decides whether the
 * scene API is called and the user notified, and the new status is saved afterwards.
 */
package com.fenletor.android.mezzo.feature.geofences.domain.useCase

import com.fenletor.android.mezzo.feature.geofences.data.dataSource.local.GeofenceStorage
import com.fenletor.android.mezzo.feature.geofences.data.dataSource.remote.GeofencesApi
import com.fenletor.android.mezzo.feature.geofences.domain.model.GeofenceTransition
import com.fenletor.android.mezzo.feature.geofences.domain.model.GeofenceTransition.ENTER
import com.fenletor.android.mezzo.model.Geofence
import com.fenletor.android.mezzo.model.UserLocationStatus
import com.fenletor.android.mezzo.model.UserLocationStatus.UNDEFINED
import com.fenletor.android.mezzo.utils.ILoggable
import kotlinx.coroutines.delay

private const val TERMINATION_MESSAGE = "Geofence triggering was terminated. Reason:"

class TriggerGeofenceUseCase(
    private val geofencesStorage: GeofenceStorage,
    private val geofencesApi: GeofencesApi,
    private val notifierUseCase: GeofenceNotifierUseCase,
    private val geoSensitivitySettingsUseCase: GeofenceSensitivitySettingsUseCase,
) : ILoggable {
    /**
     * Geofences are handled one after another with a two-second suspension between them, so n
     * geofences take about 2n seconds, and cancelling the coroutine during a delay skips the rest.
     */
    suspend fun execute(geoTransition: Int, triggeringGeofencesIds: Array<String>) {
        val transition = GeofenceTransition.fromInt(geoTransition)
        val status = transition.toLocationStatus()

        // Resolve the triggered geofences from DB
        val geofences: List<Geofence> = transformGeoEvent(triggeringGeofencesIds, status, transition)

        // Trigger config changes
        geofences.forEach { geofence ->
            val prevStatus = geofencesStorage.fetchById(geofence.id)?.status
            // A null previous status also passes this check, and for a duplicate ID the second
            // pass sees the status written by the first.
            if (prevStatus != UNDEFINED) {
                geofencesApi.triggerGeoScene(transition == ENTER, geofence.number)
            }

            // Saved even when the previous status was UNDEFINED, so that event only records the
            // status and a later event calls the API and notifies.
            geofencesStorage.updateStatus(geofence.id, status)

            // Make user aware of this trigger
            if (prevStatus != UNDEFINED) {
                notifierUseCase.notifyLocationStatusChanged(geofence.name, transition)
            }

            // Pause before handling the next geofence
            delay(2000L)
        }
    }

    private suspend fun transformGeoEvent(
        triggeringGeofences: Array<String>,
        currentStatus: UserLocationStatus,
        transition: GeofenceTransition
    ): List<Geofence> {
        log("Transition: ${transition.stringValue}")
        // IDs are parsed from the text before the first dash: "42-home" gives 42, a string without
        // a dash is parsed whole, and a non-numeric prefix makes toLong throw.
        log("Triggered geofences: ${triggeringGeofences.contentToString()}")

        // Get geofences from DB
        val geofences = triggeringGeofences
            .map { it.substringBefore("-").toLong() }
            .mapNotNull {
                val geofence = geofencesStorage.fetchById(it)
                if (geofence == null) {
                    log("$TERMINATION_MESSAGE can't retrieve geofence with ID: $it from DB")
                }
                geofence
            }
            .filter {
                // With protection on, a geofence whose stored status already equals the status
                // derived from this transition is dropped; with it off, every found geofence is
                // kept.
                if (geoSensitivitySettingsUseCase.isFalseTriggerProtectionEnabled()) {
                    val isChanged = it.status != currentStatus
                    if (!isChanged) {
                        log("""$TERMINATION_MESSAGE old UserLocationStatus matches the new one""")
                    }
                    isChanged
                } else {
                    true
                }
            }

        // Sizes 100 and 500 come out as 500, 100 on ENTER and as 100, 500 for any other
        // transition.
        return if (transition == ENTER) {
            /*
            Sort geofences by size, largest first [Enter event]
            */
            geofences.sortedByDescending { it.size }
        } else {
            /*
            Sort geofences by size, smallest first [Exit event]
            */
            geofences.sortedBy { it.size }
        }
    }
}
