/*
 * Requests group program options PO8301 and then PO8302 through the socket requester, handing each
 * response to EventProcessing in that order on the caller's thread.
 */
package com.fenletor.android.mezzo.mvi.useCase

import com.fenletor.android.mezzo.api.events.EventProcessing
import com.fenletor.android.mezzo.api.requester.programOptions.IPoSocketRequester
import com.fenletor.mezzo.grouppoparser.GroupProgramOptionsEnum

class RefreshSoundSettingsUseCase(
    private val poRequester: IPoSocketRequester,
) {

    fun refresh() {
        EventProcessing.processResponse(poRequester.getGroupPo(GroupProgramOptionsEnum.PO8301))
        EventProcessing.processResponse(poRequester.getGroupPo(GroupProgramOptionsEnum.PO8302))
    }

}
