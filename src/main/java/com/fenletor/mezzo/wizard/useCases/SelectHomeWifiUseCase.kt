/*
 * Serves the home Wi-Fi step by reading the wizard's SSID and device type, scanning for networks,
 * and passing the chosen network's credentials to WizardInteractor. Scanning and saving run on
 * backgroundDispatcher and return a Result, while the getters and connectToDeviceWiFi run on the
 * caller's thread.
 */
package com.fenletor.mezzo.wizard.useCases

import com.fenletor.mezzo.sharedCore.utils.Result
import com.fenletor.mezzo.sharedCore.utils.runWithContextAndCatch
import com.fenletor.mezzo.wizard.dtos.WiFi
import com.fenletor.mezzo.wizard.enums.WizardDeviceType
import com.fenletor.mezzo.wizard.interactors.WizardInteractor
import kotlinx.coroutines.CoroutineDispatcher

internal class SelectHomeWifiUseCase(
    private val backgroundDispatcher: CoroutineDispatcher,
    private val wizardInteractor: WizardInteractor
) {
    fun getWizardSsid(): String = wizardInteractor.currentWizard.ssid

    /**
     * A null device type from the interactor becomes UNKNOWN, so callers never receive null.
     */
    fun getDeviceType(): WizardDeviceType = wizardInteractor.deviceType ?: WizardDeviceType.UNKNOWN

    suspend fun searchForWifis(): Result<List<WiFi>> =
        backgroundDispatcher.runWithContextAndCatch {
            wizardInteractor.searchWifis()
        }

    fun connectToDeviceWiFi() = wizardInteractor.connectToDeviceWiFi()

    suspend fun setWifiData(ssid: String, password: String, is5g: Boolean): Result<Unit> =
        backgroundDispatcher.runWithContextAndCatch {
            // The connection call comes first in the same block, so if it throws,
            // updateHomeWifiData does not run.
            wizardInteractor.connectToDeviceWiFi()
            wizardInteractor.updateHomeWifiData(ssid, password, is5g)
        }
}
