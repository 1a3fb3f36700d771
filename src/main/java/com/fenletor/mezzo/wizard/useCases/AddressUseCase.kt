/*
 * Looks up an address for a Location through WizardInteractor. The lookup runs via
 * runWithContextAndCatch on the injected background dispatcher, and its Result is returned, where
 * the address itself may be null.
 */
package com.fenletor.mezzo.wizard.useCases

import com.fenletor.mezzo.sharedCore.utils.Result
import com.fenletor.mezzo.sharedCore.utils.runWithContextAndCatch
import com.fenletor.mezzo.wizard.dtos.Location
import com.fenletor.mezzo.wizard.interactors.WizardInteractor
import kotlinx.coroutines.CoroutineDispatcher

class AddressUseCase constructor(
    private val backgroundDispatcher: CoroutineDispatcher,
    private val wizardInteractor: WizardInteractor
) {
    internal suspend fun loadAddress(location: Location): Result<String?> {
        return runWithContextAndCatch(backgroundDispatcher) {
            wizardInteractor.getAddressByLocation(location)
        }
    }

}
