/*
 * Drives Z-Wave device exclusion over the hub connection and tracks whether exclusion is in
 * progress. Responses, whether from the socket or built from the database, go through
 * EventProcessing.
 */
package com.fenletor.android.mezzo.mvi.useCase.zWave

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.api.connection.ClientProvider
import com.fenletor.android.mezzo.api.connection.ConnectionState
import com.fenletor.android.mezzo.api.events.EventProcessing
import com.fenletor.android.mezzo.api.requester.zwave.IZwaveSocketRequester
import com.fenletor.android.mezzo.api.response.ZwaveDeviceResponse
import com.fenletor.android.mezzo.db.provider.abstraction.ZWaveDeviceDatabase
import com.fenletor.mezzo.sharedAndroidUI.strings.StringProvider

class DeleteZWaveDeviceUseCase(
    private val clientProvider: ClientProvider,
    private val stringProvider: StringProvider,
    private val socketRequester: IZwaveSocketRequester,
    private val database: ZWaveDeviceDatabase,
) {

    /**
     * Within this class, it is set true when an exclusion request is sent and set false only by
     * cancelIncludeExclude; deleteDevice never resets it.
     */
    var isInExcludeMode: Boolean = false
        private set

    fun deleteDevice(deviceModelId: Long) {
        // An offline state throws before the flag changes, so a failed call leaves isInExcludeMode
        // untouched.
        if (clientProvider.state != ConnectionState.ONLINE) {
            throw IllegalStateException(stringProvider.getString(R.string.exclude_error_hab_is_unavailable))
        }
        isInExcludeMode = true
        EventProcessing.processResponse(
            socketRequester.removeZwaveDevice(deviceModelId)
        )
    }

    fun deleteDeviceModel(deviceModelId: Long) {
        // Builds the response from the stored device rather than from a socket request, and sends
        // it through the same EventProcessing path with no hub request.
        val response = ZwaveDeviceResponse(
            13,
            database.getZWaveDeviceById(deviceModelId)
        )
        EventProcessing.processResponse(response)
    }

    fun cancelIncludeExclude() {
        isInExcludeMode = false
        socketRequester.cancelIncludeExclude()
    }


}
