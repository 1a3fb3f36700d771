/*
 * Runs Z-Wave syncing for Mezzo hubs only. Device lists and device states come from the socket
 * requester, notifications come from the API requester, and each response is passed to
 * EventProcessing. The reset writes directly to the content provider's Z-Wave devices table
 * instead of going through a requester.
 */
package com.fenletor.android.mezzo.sync.useCases

import android.content.ContentValues

import com.fenletor.android.mezzo.api.events.EventProcessing
import com.fenletor.android.mezzo.api.requester.requesters.interfaces.IZWaveApiRequester
import com.fenletor.android.mezzo.api.requester.zwave.IZwaveSocketRequester
import com.fenletor.android.mezzo.cupboard
import com.fenletor.android.mezzo.db.MezzoContentProvider
import com.fenletor.android.mezzo.utils.interfaces.HubProvider

internal class ZWaveSyncUseCaseImpl(
    private val apiRequester: IZWaveApiRequester,
    private val socketRequester: IZwaveSocketRequester,
    private val hubProvider: HubProvider
) : ZWaveSyncUseCase {
    override fun syncZWaveDevices() {
        // A null hub or hub type makes the comparison false, so a missing or non-Mezzo hub skips
        // the request. The same guard applies to every method here.
        if (hubProvider.hub?.type?.isMezzo() == true) {
            EventProcessing.processResponse(socketRequester.getZwaveDevices())
        }
    }

    override fun syncZWaveDeviceStates() {
        if (hubProvider.hub?.type?.isMezzo() == true) {
            EventProcessing.processResponse(socketRequester.getZWaveDeviceStates())
        }
    }

    override fun syncNotifications() {
        // Notifications also need an activated hub. That check runs first, and both conditions
        // must hold.
        if (hubProvider.isHubActivated && hubProvider.hub?.type?.isMezzo() == true) {
            EventProcessing.processResponse(apiRequester.getNotifications())
        }
    }

    /**
     * Ends Z-Wave device procedures that are still in progress
     * by clearing their pending value and progress flag.
     */
    override fun resetZWaveProgress() {
        if (hubProvider.hub?.type?.isMezzo() == true) {
            // putNull stores SQL NULL in next_value, whereas leaving the key out would leave the
            // column unchanged. The keys must match the Z-Wave devices table's column names.
            val values = ContentValues().apply {
                putNull("next_value")
                put("is_progress", false)
            }
            cupboard.update(MezzoContentProvider.CONTENT_URI_ZW_DEVICES, values)
        }
    }
}
