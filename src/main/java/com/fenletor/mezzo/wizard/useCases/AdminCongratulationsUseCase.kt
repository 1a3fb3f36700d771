/*
 * Exposes wizard state read from WizardInteractor and the wizard's hub and Sphere setup steps,
 * each of which delegates to the interactor. Every suspend method hands its work to
 * runWithContextAndCatch with the background dispatcher and returns the Result<Unit> it yields.
 * The properties hold no state of their own and are read again from the interactor on each access.
 * refreshConnectionDataIfNecessary reads currentWizard and writes it back through
 * updateInitialData, and finishWizard syncs with Sphere before deleting the wizard.
 */
package com.fenletor.mezzo.wizard.useCases

import com.fenletor.mezzo.sharedCore.utils.Result
import com.fenletor.mezzo.sharedCore.utils.runWithContextAndCatch
import com.fenletor.mezzo.wizard.enums.WizardDeviceType
import com.fenletor.mezzo.wizard.interactors.WizardInteractor
import kotlinx.coroutines.CoroutineDispatcher

class AdminCongratulationsUseCase constructor(
    private val backgroundDispatcher: CoroutineDispatcher,
    private val wizardInteractor: WizardInteractor
) {
    /**
     * A null answer from the interactor counts as not provisioned.
     */
    val isWizardProvisioned: Boolean
        get() = wizardInteractor.isWizardProvisioned() ?: false

    val userName: String?
        get() = wizardInteractor.userName

    val needToShowPinTip: Boolean
        get() = wizardInteractor.deviceType.let {
            // Plain equality checks, so any deviceType other than these two gives false.
            it == WizardDeviceType.NESS_CENTRAL || it == WizardDeviceType.NESS_CENTRAL_GEN2
        }

    // Fills in missing ip, port or factory unit token from Sphere, keeping the current values as fallback
    suspend fun refreshConnectionDataIfNecessary(): Result<Unit> {
        return runWithContextAndCatch(backgroundDispatcher) {
            with(wizardInteractor.currentWizard) {
                // Runs only when serial is known and at least one of ip, port or token is missing;
                // for example, serial set, ip null and port 80 still triggers the lookup.
                if (serial != null && (ip == null || port == null || factoryUnitToken == null)) {
                    val deviceConnectionData =
                        wizardInteractor.getDeviceConnectionDataFromSphere(ssid, serial)

                    // Each field falls back on its own, so when Sphere returns no data or a null
                    // field, the current value is kept and a value present before is never
                    // cleared.
                    val newIp = deviceConnectionData?.ip ?: ip
                    val newPort = deviceConnectionData?.port ?: port
                    val newFactoryUnitToken = deviceConnectionData?.factoryUnitToken ?: factoryUnitToken

                    // All five values are written back, even when only one of them changed.
                    wizardInteractor.updateInitialData(
                        ssid, serial, newIp, newPort, newFactoryUnitToken
                    )
                }
            }
        }
    }

    suspend fun updateAdminOnHub(): Result<Unit> {
        return runWithContextAndCatch(backgroundDispatcher) {
            wizardInteractor.updateAdminOnHub()
        }
    }

    suspend fun updateHubTimeLocation(): Result<Unit> {
        return runWithContextAndCatch(backgroundDispatcher) {
            wizardInteractor.updateTimeLocationOnHub()
        }
    }

    suspend fun updateAdminOnSphere(): Result<Unit> {
        return runWithContextAndCatch(backgroundDispatcher) {
            wizardInteractor.updateAdminOnSphere()
        }
    }

    suspend fun signInToHub(): Result<Unit> {
        return runWithContextAndCatch(backgroundDispatcher) {
            wizardInteractor.signInToHub()
        }
    }

    suspend fun finishWizard(): Result<Unit> {
        return runWithContextAndCatch(backgroundDispatcher) {
            // If this sync throws, deleteWizard below is not reached.
            wizardInteractor.syncWizardDataWithSphereAndSetCurrentHub()
            wizardInteractor.deleteWizard()
        }
    }

    suspend fun addTrustedWifi(): Result<Unit> {
        return runWithContextAndCatch(backgroundDispatcher) {
            wizardInteractor.addTrustedWifiOnSphere()
        }
    }

    suspend fun runSyncAll(): Result<Unit> {
        return runWithContextAndCatch(backgroundDispatcher) {
            wizardInteractor.runSyncAll()
        }
    }
}
