/*
 * Bridges the QR-scan wizard step to WizardInteractor: it checks whether a device SSID was already
 * added, seeds the wizard with the scanned data, and looks up a wizard to restore. The two suspend
 * calls run on backgroundDispatcher through runWithContextAndCatch and return a Result, while the
 * restore lookup runs on the caller's thread.
 */
package com.fenletor.mezzo.wizard.useCases

import com.fenletor.mezzo.sharedCore.utils.Result
import com.fenletor.mezzo.sharedCore.utils.runWithContextAndCatch
import com.fenletor.mezzo.wizard.dtos.Wizard
import com.fenletor.mezzo.wizard.dtos.WizardInitialData
import com.fenletor.mezzo.wizard.interactors.WizardInteractor
import kotlinx.coroutines.CoroutineDispatcher

internal class ScanQrCodeUseCase(
    private val backgroundDispatcher: CoroutineDispatcher,
    private val wizardInteractor: WizardInteractor
) {
    suspend fun hasDeviceBeenAdded(deviceSsid: String): Result<Boolean> =
        backgroundDispatcher.runWithContextAndCatch {
            wizardInteractor.checkHasDeviceAlreadyBeenAdded(deviceSsid)
        }

    suspend fun setWizardData(scannedData: WizardInitialData): Result<WizardInitialData> =
        backgroundDispatcher.runWithContextAndCatch {
            wizardInteractor.initWizardWithData(scannedData)
            // The block returns scannedData itself, so a successful Result hands back the input
            // once initWizardWithData has run.
            scannedData
        }

    fun getWizardForRestore(deviceSsid: String, deviceSerial: String): Wizard? {
        return wizardInteractor.getWizardForRestore(deviceSsid, deviceSerial)
    }
}
