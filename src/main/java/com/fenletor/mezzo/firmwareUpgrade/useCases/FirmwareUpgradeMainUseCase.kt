package com.fenletor.mezzo.firmwareUpgrade.useCases

import com.fenletor.mezzo.firmwareUpgrade.repositories.FirmwareRepository
import com.fenletor.mezzo.sharedCore.utils.Result
import com.fenletor.mezzo.sharedCore.utils.runWithContextAndCatch
import kotlinx.coroutines.CoroutineDispatcher

/**
 * What the firmware dialog does before it starts the download work.
 */
internal class FirmwareUpgradeMainUseCase(
    private val backgroundDispatcher: CoroutineDispatcher,
    private val firmwareRepository: FirmwareRepository
) {

    /**
     * Forgets the firmware version the app knows, so that a forced upgrade is offered the current
     * release even when the hub already has it.
     */
    suspend fun resetFirmwareVersionInApp(): Result<Unit> =
        runWithContextAndCatch(backgroundDispatcher) { firmwareRepository.updateFirmwareVersionInApp("") }
}
