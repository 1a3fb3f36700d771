/*
 * Stores a new unit token on the current hub and persists it; when HubManager has no hub, the
 * event is dropped with no write.
 */
package com.fenletor.android.mezzo.api.events.processors

import com.fenletor.android.mezzo.api.events.EventProcessor
import com.fenletor.android.mezzo.api.response.UnitTokenResponse
import com.fenletor.android.mezzo.utils.HubManager

class UpdateUnitTokenProcessor : EventProcessor<UnitTokenResponse> {
    override fun process(event: UnitTokenResponse) {
        val hub = HubManager.hub ?: return
        hub.unitToken = event.unitToken.unitToken
        hub.updateDb()
    }
}
