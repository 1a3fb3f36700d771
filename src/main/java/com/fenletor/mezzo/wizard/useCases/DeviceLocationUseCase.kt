/*
 * Resolves the device coordinates for the wizard, preferring the location already stored by
 * WizardInteractor and otherwise asking the fused location provider for one high-accuracy fix.
 * loadAndGetLocation fills the public deviceLocation field, and updateLocationOnSphere sends
 * whatever that field holds, so the load must run first or the default location is sent. Both
 * suspend functions run through runWithContextAndCatch on the background dispatcher.
 */
package com.fenletor.mezzo.wizard.useCases

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationTokenSource
import com.fenletor.mezzo.sharedCore.utils.Result
import com.fenletor.mezzo.sharedCore.utils.runWithContextAndCatch
import com.fenletor.mezzo.wizard.dtos.Location
import com.fenletor.mezzo.wizard.dtos.Wizard
import com.fenletor.mezzo.wizard.interactors.WizardInteractor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay

class DeviceLocationUseCase(
    private val backgroundDispatcher: CoroutineDispatcher,
    private val wizardInteractor: WizardInteractor,
    private val locationClient: FusedLocationProviderClient
) {
    /**
     * Starts as the default location and is overwritten on every loadAndGetLocation call,
     * including back to the default when no fix arrives.
     */
    var deviceLocation: Location = Wizard.DEFAULT_LOCATION

    /**
     * Receives the current location by google play service API.
     * The stored location is used unless it is the default or zero location;
     * otherwise the current location is requested and checked after CHECK_LOCATION_TIME.
     */
    suspend fun loadAndGetLocation(): Result<Location> = runWithContextAndCatch(backgroundDispatcher) {
        // A missing stored location is treated the same as the default.
        deviceLocation = wizardInteractor.deviceLocation ?: Wizard.DEFAULT_LOCATION
        // Both the default and the (0.0, 0.0) location count as unknown and trigger a fresh
        // request.
        if (deviceLocation == Wizard.DEFAULT_LOCATION || deviceLocation == Location(0.0, 0.0)
        ) {
            val task = locationClient.getCurrentLocation(
                Priority.PRIORITY_HIGH_ACCURACY,
                CancellationTokenSource().token
            )
            // The task is not awaited; it gets a fixed 4000 ms and its state is checked only once,
            // so a fix that arrives later is ignored.
            delay(CHECK_LOCATION_TIME)
            // Checking completion and success first keeps task.result from being read before the
            // task has finished.
            deviceLocation = if (task.isComplete && task.isSuccessful && task.result != null) {
                Location(task.result.latitude, task.result.longitude).also {
                    // Only a real fix is persisted; the fallback default is never written back to
                    // the interactor.
                    wizardInteractor.updateDeviceLocation(it)
                }

            } else {
                Wizard.DEFAULT_LOCATION
            }
        }

        deviceLocation
    }

    suspend fun updateLocationOnSphere(): Result<Unit> = runWithContextAndCatch(backgroundDispatcher) {
        wizardInteractor.updateLocationOnSphere(deviceLocation)
    }

    companion object {
        private const val CHECK_LOCATION_TIME = 4000L
    }

}
