/*
 * Looks up the firmware release for the current firmware version, then fetches that release's
 * attachments by release id.
 */
package com.fenletor.android.mezzo.api.requester.requesters.interfaces

import com.fenletor.android.mezzo.api.response.json.FirmwareAttachments
import com.fenletor.android.mezzo.api.response.json.FirmwareRelease

interface IFactoryApiRequester {

    fun getFirmwareRelease(currentFwVersion: String): FirmwareRelease

    /**
     * All the hardware parameters are nullable, so a caller can omit any of them when that value
     * is unknown.
     */
    fun getFirmwareAttachments(releaseId: String,
                               imei: String?,
                               cellularType: String?,
                               bootloader: String?,
                               voiceRevision: String?,
                               voiceType: String?): FirmwareAttachments
}
