/*
 * Requests the MezzoLight program option through the program-option use case, but only when a hub
 * is present and its type reports Mezzo.
 */
package com.fenletor.android.mezzo.sync.useCases

import com.fenletor.android.mezzo.mvi.useCase.addDevice.GetProgramOptionUseCase
import com.fenletor.android.mezzo.utils.interfaces.HubProvider
import com.fenletor.android.mezzo.utils.programOptions.ProgramOption

class MezzoLightSyncUseCaseImpl(
    private val getPoUseCase: GetProgramOptionUseCase,
    private val hubProvider: HubProvider
) : MezzoLightSyncUseCase {

    override fun syncMezzoLight() {
        // A missing hub or hub type makes the safe-call chain yield null, which is not equal to
        // true, so nothing is requested.
        if (hubProvider.hub?.type?.isMezzo() == true) {
            getPoUseCase.getProgramOption(ProgramOption.MezzoLight)
        }
    }

}
