/*
 * Writes a program option value to the hub through the socket requester, passing forceDirect
 * through unchanged, and stores the returned value with saveValue.
 */
package com.fenletor.android.mezzo.mvi.useCase.addDevice

import com.fenletor.android.mezzo.api.requester.programOptions.IPoSocketRequester
import com.fenletor.android.mezzo.utils.programOptions.ProgramOption

class SetProgramOptionUseCase(
    private val prOpRequester: IPoSocketRequester
) {

    fun <T : Any> setProgramOption(po: ProgramOption<T>, value: T, forceDirect: Boolean = false) {
        prOpRequester.setPo(po, value, forceDirect).saveValue()
    }
}
