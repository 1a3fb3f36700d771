/*
 * Supplies what a firmware upgrade needs: the hub's local address, the firmware file to download,
 * and a way to record the installed version afterwards. Each public call runs on the injected
 * background dispatcher. The file lookup reads stored program options for the current version and
 * the device details, asks the factory API for the release matching that version, then requests
 * that release's attachments. After an upgrade the new version is saved and a disconnect is queued
 * on the client facade.
 */
package com.fenletor.android.mezzo.interactors

import com.fenletor.android.mezzo.api.connection.ClientFacade
import com.fenletor.android.mezzo.api.connection.ConnectionCommand
import com.fenletor.android.mezzo.api.requester.requesters.interfaces.IFactoryApiRequester
import com.fenletor.android.mezzo.utils.HlkSearchHelper
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.android.mezzo.utils.interfaces.HubProvider
import com.fenletor.android.mezzo.utils.programOptions.ProgramOption
import com.fenletor.android.mezzo.utils.programOptions.enums.Po1374Type
import com.fenletor.mezzo.firmwareUpgrade.dtos.FirmwareFileInfo
import com.fenletor.mezzo.firmwareUpgrade.dtos.MezzoInfo
import com.fenletor.mezzo.firmwareUpgrade.interactors.FirmwareUpgradeInteractor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class FirmwareUpgradeInteractorImpl(
    private val backgroundDispatcher: CoroutineDispatcher,
    private val apiRequester: IFactoryApiRequester,
    private val hubProvider: HubProvider
) : FirmwareUpgradeInteractor, ILoggable {

    /**
     * If there is no hub or its ssid is null, mezzoInfo stays null and the call fails with "Cannot
     * find hub ssid". If the ssid is known but the search returns null, it fails with "Cannot find
     * the Device" instead.
     */
    override suspend fun getMezzoInfoForFirmwareUpgrade() = withContext(backgroundDispatcher) {
        var mezzoInfo: MezzoInfo? = null
        hubProvider.getHub()?.let { hub ->
            hub.ssid?.let { ssid ->
                val hubData = HlkSearchHelper.searchHub(ssid, false)
                    ?: throw RuntimeException("Cannot find the Device")
                mezzoInfo = MezzoInfo(
                    ip = hubData.ip,
                    port = hubData.port
                )
            }
        }
        mezzoInfo ?: throw RuntimeException("Cannot find hub ssid")
    }

    override suspend fun getFileInfoForFirmwareUpgrade() = withContext(backgroundDispatcher) {
        val fwVersion = getFwVersion()
        // The release found for the current version supplies both the release id and the customer
        // voice type for the attachment query.
        val firmwareRelease = apiRequester.getFirmwareRelease(fwVersion)
        val firmwareAttachmentList = apiRequester.getFirmwareAttachments(
            releaseId = firmwareRelease.releaseId,
            imei = getImei(),
            cellularType = getCellularTypeCode(),
            bootloader = getBootloaderTypeCode(),
            voiceRevision = getVoiceRevision(),
            voiceType = firmwareRelease.customerType.voiceTypeCode
        )
        // No attachments means nothing newer exists, so this is thrown as an error rather than
        // returned as an empty result.
        if (firmwareAttachmentList.attachments.isEmpty()) {
            throw IllegalStateException("You have the latest firmware version.")
        }
        // Only the first attachment is used, in the order the API returned them.
        val attachment = firmwareAttachmentList.attachments.first()
        return@withContext FirmwareFileInfo(
            fileUrl = attachment.url,
            fileName = attachment.fileName,
            versionName = attachment.versionCode
        )
    }

    override suspend fun updateFirmwareVersionInApp(newVersion: String) {
        withContext(backgroundDispatcher) {
            ProgramOption.FirmwareVersion.saveValue(newVersion)
            // The version is saved before the disconnect command is queued.
            ClientFacade.addCommand(ConnectionCommand.DISCONNECT)
        }
    }


    /**
     * A missing or blank stored version becomes "00.00.00", so the release lookup always gets a
     * version string.
     */
    private fun getFwVersion(): String {
        return ProgramOption.FirmwareVersion.get().let {
            if (it.isNullOrBlank()) {
                "00.00.00"
            } else {
                it
            }
        }
    }

    /**
     * An empty value gives null, and so does a value Po1374Type does not recognise. A
     * whitespace-only value is not empty, so it still goes to findTypeByValue.
     */
    private fun getCellularTypeCode(): String? {
        val cellularType = ProgramOption.CellularType.get()
        return if (cellularType.isNullOrEmpty()) {
            null
        } else {
            Po1374Type.findTypeByValue(cellularType)?.value
        }
    }

    /**
     * A blank revision becomes null, so the attachment query gets null rather than empty text.
     */
    private fun getBootloaderTypeCode(): String? {
        val bootloaderVersion = ProgramOption.BootLoaderRevision.get()
        return if (bootloaderVersion.isNullOrBlank()) {
            null
        } else {
            bootloaderVersion
        }
    }

    /**
     * A blank voice revision is sent as null.
     */
    private fun getVoiceRevision(): String? {
        val voiceRevision = ProgramOption.VoiceFileRevision.get()
        return if (voiceRevision.isNullOrBlank()) {
            null
        } else {
            voiceRevision
        }
    }

    /**
     * A blank IMEI is sent as null.
     */
    private fun getImei(): String? {
        val imei = ProgramOption.CellularImeiNumber.get()
        return if (imei.isNullOrBlank()) {
            null
        } else {
            imei
        }
    }
}
