/*
 * Saves the location picked in the wizard by passing it to WizardInteractor.updateDeviceLocation
 * on backgroundDispatcher, with the outcome returned as a Result through runWithContextAndCatch.
 */
package com.fenletor.mezzo.wizard.useCases

import com.fenletor.mezzo.sharedCore.utils.Result
import com.fenletor.mezzo.sharedCore.utils.runWithContextAndCatch
import com.fenletor.mezzo.wizard.dtos.Location
import com.fenletor.mezzo.wizard.interactors.WizardInteractor
import kotlinx.coroutines.CoroutineDispatcher

internal class SelectLocationUseCase(
    private val backgroundDispatcher: CoroutineDispatcher,
    private val wizardInteractor: WizardInteractor
) {


    suspend fun saveDeviceLocation(location: Location): Result<Unit> =
        backgroundDispatcher.runWithContextAndCatch {
            wizardInteractor.updateDeviceLocation(location)
        }
}
