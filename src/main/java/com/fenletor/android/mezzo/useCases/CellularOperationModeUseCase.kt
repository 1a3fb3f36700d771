/*
 * Reads and writes the cellular dialler program option through the socket requester. Writes go
 * through the completable helper to yield a Completable. Reads call the requester directly and
 * return its typed response.
 */
package com.fenletor.android.mezzo.useCases

import com.fenletor.android.mezzo.api.requester.programOptions.IPoSocketRequester
import com.fenletor.android.mezzo.api.response.ProgramOptionResponse
import com.fenletor.android.mezzo.utils.completable
import com.fenletor.android.mezzo.utils.programOptions.ProgramOptions
import io.reactivex.rxjava3.core.Completable

class CellularOperationModeUseCase(private val requester: IPoSocketRequester) {

    fun setCellularOpMode(mode: Int): Completable = completable {
        requester.setPo(ProgramOptions.PO_CELLULAR_DIALLER, mode)
    }

    fun getCellularOpMode(): ProgramOptionResponse<Int> {
        return requester.getPo(ProgramOptions.PO_CELLULAR_DIALLER)
    }
}
