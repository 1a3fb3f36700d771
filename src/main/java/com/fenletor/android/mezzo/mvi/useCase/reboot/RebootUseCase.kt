/*
 * Sends a reboot program option to the hub on a background dispatcher and reports the outcome as a
 * Result. runWithContextAndCatch captures failures from setPo instead of throwing them. The
 * captured error is then checked against the current hub's type: on Gen2 central hubs, a set
 * timeout counts as success.
 */
package com.fenletor.android.mezzo.mvi.useCase.reboot

import com.fenletor.android.mezzo.api.exception.ProgramOptionSetTimeoutException
import com.fenletor.android.mezzo.api.requester.programOptions.IPoSocketRequester
import com.fenletor.android.mezzo.utils.interfaces.HubProvider
import com.fenletor.android.mezzo.utils.programOptions.ProgramOption
import com.fenletor.mezzo.sharedCore.utils.Result
import com.fenletor.mezzo.sharedCore.utils.runWithContextAndCatch
import com.fenletor.mezzo_core.constants.program_options.PoResetRouter
import kotlinx.coroutines.CoroutineDispatcher

class RebootUseCase(
    private val backgroundDispatcher: CoroutineDispatcher,
    private val prOpRequester: IPoSocketRequester,
    private val hubProvider: HubProvider
) {
    suspend fun reboot(rebootType: PoResetRouter): Result<Unit> {
        // Failures from setPo are held in the Result here rather than thrown, so the hub check
        // below can inspect them.
        val result = runWithContextAndCatch(backgroundDispatcher) {
            prOpRequester.setPo(
                ProgramOption.Reboot,
                rebootType.rawValue
            )
            Unit
        }
        // Gen2 central hubs may not acknowledge the reboot option before restarting
        if (hubProvider.requireHub().type.isNessCentralGen2()) {
            // Only a ProgramOptionSetTimeoutException becomes Success. Any other error, or any
            // error on a non-Gen2 hub, is returned unchanged.
            when (result.exceptionOrNull()) {
                is ProgramOptionSetTimeoutException -> return Result.Success(Unit)
            }
        }
        return result
    }
}
