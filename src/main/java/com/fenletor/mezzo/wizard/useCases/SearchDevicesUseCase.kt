/*
 * Drives the device-search wizard step through WizardInteractor: searching and cancelling,
 * starting the wizard for a chosen device, switching to the wired flow, leaving, and finding a
 * wizard to restore. Only searchDevices and initWizard run on backgroundDispatcher and return a
 * Result; the others call the interactor directly.
 */
package com.fenletor.mezzo.wizard.useCases

import com.fenletor.mezzo.sharedCore.utils.Result
import com.fenletor.mezzo.sharedCore.utils.runWithContextAndCatch
import com.fenletor.mezzo.wizard.dtos.Device
import com.fenletor.mezzo.wizard.dtos.Wizard
import com.fenletor.mezzo.wizard.interactors.WizardInteractor
import kotlinx.coroutines.CoroutineDispatcher

internal class SearchDevicesUseCase(
    private val backgroundDispatcher: CoroutineDispatcher,
    private val wizardInteractor: WizardInteractor
) {

    suspend fun searchDevices(): Result<List<Device>> =
        backgroundDispatcher.runWithContextAndCatch {
            wizardInteractor.searchDevices()
        }

    suspend fun initWizard(device: Device): Result<Unit> =
        backgroundDispatcher.runWithContextAndCatch {
            wizardInteractor.initWizardWithData(device)
        }

    fun markWizardAsWired() {
        wizardInteractor.updateWizardType(Wizard.WizardFlow.WIRED)
    }

    fun leaveWizard() = wizardInteractor.leaveWizard()

    fun getWizardForRestore(device: Device): Wizard? =
        device.serial?.let { wizardInteractor.getWizardForRestore(device.ssid, it) }


    fun cancelSearch() {
        wizardInteractor.cancelSearch()
    }
}
