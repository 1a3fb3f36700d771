/*
 * Passes virtual switch sync straight to the socket requester with no hub check or error handling,
 * so any exception reaches the caller.
 */
package com.fenletor.android.mezzo.sync.useCases

import com.fenletor.android.mezzo.api.requester.virtual.switches.IVirtualSwitchesSocketRequester

internal class VirtualSwitchesSyncUseCaseImpl(
    private val requester: IVirtualSwitchesSocketRequester
) : VirtualSwitchesSyncUseCase {

    override fun syncVirtualSwitches() {
        requester.syncVirtualSwitches()
    }

}
