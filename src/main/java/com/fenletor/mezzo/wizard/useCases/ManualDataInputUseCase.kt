/*
 * Passes manually entered wizard data and restore lookups to WizardInteractor. setWizardData
 * initializes the wizard on the background dispatcher and returns the input in the Result.
 * getWizardForRestore is a direct, synchronous lookup by SSID and serial.
 */
package com.fenletor.mezzo.wizard.useCases

import com.fenletor.mezzo.sharedCore.utils.Result
import com.fenletor.mezzo.sharedCore.utils.runWithContextAndCatch
import com.fenletor.mezzo.wizard.dtos.Wizard
import com.fenletor.mezzo.wizard.dtos.WizardInitialData
import com.fenletor.mezzo.wizard.interactors.WizardInteractor
import kotlinx.coroutines.CoroutineDispatcher

internal class ManualDataInputUseCase(
    private val backgroundDispatcher: CoroutineDispatcher,
    private val wizardInteractor: WizardInteractor
) {

    /**
     * Sets the Wizard with data described by WizardInitialData
     */
    suspend fun setWizardData(data: WizardInitialData): Result<WizardInitialData> = runWithContextAndCatch(backgroundDispatcher) {
        wizardInteractor.initWizardWithData(data)
        // The returned value is the caller's input unchanged, not anything produced by the
        // interactor.
        data
    }

    /**
     * Gets the Wizard by device parameters from WizardInteractor
     */
    fun getWizardForRestore(deviceSsid: String, deviceSerial: String): Wizard? {
        // May return null, passed straight through from the interactor.
        return wizardInteractor.getWizardForRestore(deviceSsid, deviceSerial)
    }

}
