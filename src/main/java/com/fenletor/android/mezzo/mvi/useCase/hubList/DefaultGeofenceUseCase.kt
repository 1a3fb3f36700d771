/*
 * Resets geofence status through GeofenceStorage on the background dispatcher and reports the
 * outcome as a Result instead of throwing. A failure is logged, and the same Result, with its
 * exception, goes back to the caller.
 */
package com.fenletor.android.mezzo.mvi.useCase.hubList

import com.fenletor.android.mezzo.feature.geofences.data.dataSource.local.GeofenceStorage
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.mezzo.sharedCore.utils.Result
import com.fenletor.mezzo.sharedCore.utils.runWithContextAndCatch
import kotlinx.coroutines.CoroutineDispatcher

class DefaultGeofenceUseCase(
    private val geofenceStorage: GeofenceStorage,
    private val backgroundDispatcher: CoroutineDispatcher
) : ILoggable {
    suspend fun defaultStatusForAllGeoForCurrentMezzo(): Result<Unit> {
        val result = runWithContextAndCatch(backgroundDispatcher) {
            geofenceStorage.defaultStatusForAllGeoForCurrentMezzo()
        }
        // Logging happens only when the result carries an exception; the Result returned below is
        // unchanged either way.
        val exception = result.exceptionOrNull()
        if (exception != null) {
            this.log("Something went wrong while getting geofences from DB", exception)
            Result.Failure(Throwable("Something went wrong while getting geofences from DB"))
        }
        return result
    }
}
