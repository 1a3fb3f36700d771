/*
 * Switches hubs by running, in order on backgroundDispatcher and wrapped into a Result by
 * runWithContextAndCatch: a Client disconnect, geofence deactivation, a lookup of the hub by id,
 * and a blocking sign-in to that hub's serial.
 */
package com.fenletor.android.mezzo.mvi.useCase.hubList

import com.fenletor.android.mezzo.api.connection.Client
import com.fenletor.android.mezzo.feature.geofences.domain.useCase.ReactivateGeofencesUseCase
import com.fenletor.android.mezzo.mvp.model.auth.interactor.IAuthInteractor
import com.fenletor.android.mezzo.mvp.model.mezzo.interactor.MezzoInteractor
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.mezzo.sharedCore.utils.Result
import com.fenletor.mezzo.sharedCore.utils.runWithContextAndCatch

import kotlinx.coroutines.CoroutineDispatcher

class SwitchHubUseCase(
    private val geofencesUseCase: ReactivateGeofencesUseCase,
    private val mezzoInteractor: MezzoInteractor,
    private val authInteractor: IAuthInteractor,
    private val backgroundDispatcher: CoroutineDispatcher
) : ILoggable {

    suspend fun switchHub(hubModelId: Long): Result<Unit> =
        runWithContextAndCatch(backgroundDispatcher) {
            Client.getInstance().disconnect()
            geofencesUseCase.deactivate()
            val hub = mezzoInteractor.getHubList()
                .first { hub -> hub.id == hubModelId }
            authInteractor.getSignInToHubCompletable(hub.serial)
                .blockingAwait()
            log("Use unit device with serial: ${hub.serial} success")
        }
}
