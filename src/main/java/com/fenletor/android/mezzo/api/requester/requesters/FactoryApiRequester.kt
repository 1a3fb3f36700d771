/*
 * Queries a separate factory host for firmware releases and their attachments. Unlike the other
 * requesters here, it does not send the user's access token; it sends a "Token"-prefixed API token
 * taken from cloud configuration. The release call identifies the device by the hub serial. The
 * attachments call logs its query, then reduces the IMEI to a four-character prefix. When there is
 * no usable IMEI, getImeiPrefix falls back on the hub type.
 */
package com.fenletor.android.mezzo.api.requester.requesters

import com.fenletor.android.mezzo.configuration.onCloudHost
import androidx.annotation.VisibleForTesting
import com.fenletor.android.mezzo.api.UserActivityType
import com.fenletor.android.mezzo.api.requester.base.BaseRestApiRequester
import com.fenletor.android.mezzo.api.requester.client.RestClientWithAuth
import com.fenletor.android.mezzo.api.requester.requesters.interfaces.IFactoryApiRequester
import com.fenletor.android.mezzo.api.requester.service.FactoryApi
import com.fenletor.android.mezzo.api.response.json.FirmwareAttachments
import com.fenletor.android.mezzo.api.response.json.FirmwareRelease
import com.fenletor.android.mezzo.configuration.getConfigurationProvider
import com.fenletor.android.mezzo.utils.interfaces.HubProvider

class FactoryApiRequester(
    private val hubProvider: HubProvider
) : BaseRestApiRequester<FactoryApi>(), IFactoryApiRequester {

    /**
     * The factory address is passed through onCloudHost instead of coming from
     * configurationProvider.cloudUrl, as it does in the other requesters.
     */
    override val cloudUrl = onCloudHost("https://factory-api.vendor.example/")

    @VisibleForTesting
    override val service =
        RestClientWithAuth(cloudUrl).createService(FactoryApi::class.java)

    /**
     * Read once when the requester is built, so a later change to zwaveApiToken does not reach an
     * existing instance.
     */
    private val token =
        "Token ${getConfigurationProvider().cloudConfiguration.zwaveApiToken}"

    /**
     * The serial comes from hubProvider.requireHub(), so a current hub is expected whenever a
     * release is requested.
     */
    override fun getFirmwareRelease(currentFwVersion: String) = makeRequest(
        call = service.getFirmwareRelease(
            authorization = token,
            currentVersion = currentFwVersion,
            deviceSerial = hubProvider.requireHub().serial
        ),
        analyticsAttributeId = UserActivityType.GET_FIRMWARE_RELEASE
    )

    override fun getFirmwareAttachments(
        releaseId: String,
        imei: String?,
        cellularTypeCode: String?,
        bootloaderRevisionCode: String?,
        voiceRevision: String?,
        voiceTypeCode: String?
    ): FirmwareAttachments {
        // Only the IMEI prefix is logged, never the full IMEI; the other codes appear as given,
        // including "null".
        log(
            "Get attachments for Release:$releaseId, " +
                    "cellCode:$cellularTypeCode, " +
                    "bootloaderCode:$bootloaderRevisionCode, " +
                    "voiceRevision:$voiceRevision, " +
                    "imeiPrefix:${getImeiPrefix(imei)}, " +
                    "voiceCode:$voiceTypeCode"
        )
        // getImeiPrefix runs a second time here, so the hub lookup can run twice in one call.
        return makeRequest(
            call = service.getFirmwareAttachments(
                authorization = token,
                releaseId = releaseId,
                imeiPrefix = getImeiPrefix(imei),
                cellularTypeCode = cellularTypeCode,
                bootloaderRevisionCode = bootloaderRevisionCode,
                voiceRevision = voiceRevision,
                voiceTypeCode = voiceTypeCode
            ),
            analyticsAttributeId = UserActivityType.GET_FIRMWARE_ATTACHMENTS
        )
    }

    /**
     * For example, "356938035643809" gives "3569". For null or "123", the result depends on the
     * hub type: central hubs give "0000", while any other type, or no hub or type, gives null.
     */
    private fun getImeiPrefix(imei: String?): String? {
        // Four characters are required before substring, so a shorter IMEI is never cut and falls
        // through to the hub-type check.
        if (imei != null && imei.length >= 4) {
            return imei.substring(0, 4)
        }
        return hubProvider.hub?.type?.let {
            if (it.isNessCentralOrNessCentralGen2()) {
                // Central hubs without a usable IMEI use a fixed prefix
                "0000"
            } else {
                null
            }
        }
    }

}
