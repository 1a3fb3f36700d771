/*
 * Reads and writes the zones-number program option as a string through the program-option use
 * cases, and sends a full-sync-is-required request through the sync API requester; the three calls
 * share no state.
 */
package com.fenletor.android.mezzo.useCases

import com.fenletor.android.mezzo.api.requester.requesters.interfaces.ISyncAllApiRequester
import com.fenletor.android.mezzo.mvi.useCase.addDevice.GetProgramOptionUseCase
import com.fenletor.android.mezzo.mvi.useCase.addDevice.SetProgramOptionUseCase
import com.fenletor.android.mezzo.utils.programOptions.ProgramOption

class UpdateZonesNumberUseCase(
    private val syncApiRequester: ISyncAllApiRequester,
    private val getProgramOptionUseCase: GetProgramOptionUseCase,
    private val setProgramOptionUseCase: SetProgramOptionUseCase
) {

    fun refreshZonesNumber(): String {
        // A stored null yields an empty string, while a stored value that is not a String fails
        // the cast.
        return getProgramOptionUseCase.getProgramOption(ProgramOption.ZonesNumber) as String? ?: ""
    }


    fun setNumberOfZones(number: String) {
        // The string is stored exactly as given, with no parsing or range check.
        setProgramOptionUseCase.setProgramOption(ProgramOption.ZonesNumber, number)
    }

    fun sentFullSyncIsRequiredRequest() {
        syncApiRequester.makeFullSyncIsRequiredRequest()
    }
}
