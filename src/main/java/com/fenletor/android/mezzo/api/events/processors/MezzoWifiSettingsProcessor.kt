/*
 * Stores the new hub Wi-Fi password from a settings response in the MezzoPassword program option
 * and does nothing else.
 */
package com.fenletor.android.mezzo.api.events.processors

import com.fenletor.android.mezzo.api.events.EventProcessing
import com.fenletor.android.mezzo.api.events.processors.base.BaseProcessor
import com.fenletor.android.mezzo.api.response.MezzoWifiSettingsResponse
import com.fenletor.android.mezzo.utils.programOptions.ProgramOption

class MezzoWifiSettingsProcessor : BaseProcessor<MezzoWifiSettingsResponse>() {

    override fun processEvent(response: MezzoWifiSettingsResponse, processing: EventProcessing) {
        ProgramOption.MezzoPassword.saveValue(response.newPassword)
    }
}
