/*
 * Copies the mobile device id and the new push token from the event into the shared SecureData
 * instance, then persists it with updateDb.
 */
package com.fenletor.android.mezzo.api.events.processors

import com.fenletor.android.mezzo.api.events.EventProcessor
import com.fenletor.android.mezzo.api.response.MobileDeviceResponse
import com.fenletor.android.mezzo.model.SecureData

class MobileDeviceProcessor : EventProcessor<MobileDeviceResponse> {

    override fun process(event: MobileDeviceResponse) {
        SecureData.instance.apply {
            mobileDeviceId = event.id
            pushToken = event.newPushToken
            updateDb()
        }
    }
}
