/*
 * Adds a wireless device by its TXID: it checks the TXID's format, looks the TXID up in the
 * devices database to get the device type, then registers the device with the hub through the
 * wireless socket requester and returns the new device's id. All of tryToAddDevice runs inside
 * runWithContextAndCatch on the injected dispatcher, which wraps the id in a Result. Validation
 * errors are thrown inside that block, with messages taken from string resources.
 */
package com.fenletor.android.mezzo.mvi.useCase.addDevice

import androidx.annotation.VisibleForTesting
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.api.events.EventProcessing
import com.fenletor.android.mezzo.api.request.AddWirelessDeviceRequest
import com.fenletor.android.mezzo.api.requester.requesters.interfaces.IDevicesDatabaseApi
import com.fenletor.android.mezzo.api.requester.wireless.IWirelessSocketRequester
import com.fenletor.android.mezzo.api.response.json.TwrDevice
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.mezzo.sharedAndroidUI.strings.StringProvider
import com.fenletor.mezzo.sharedCore.utils.Result
import com.fenletor.mezzo.sharedCore.utils.runWithContextAndCatch
import kotlinx.coroutines.CoroutineDispatcher

class AddWirelessDeviceUseCase(
    private val dispatcher: CoroutineDispatcher,
    @get:VisibleForTesting
    internal val devicesApiRequester: IDevicesDatabaseApi,
    private val wirelessRequester: IWirelessSocketRequester,
    @get:VisibleForTesting
    internal val stringProvider: StringProvider
): ILoggable {

    suspend fun tryToAddDevice(txid: String): Result<Long> = runWithContextAndCatch(dispatcher) {
        // Rejects anything other than 2 to 8 letters, digits or hyphens. For example, "AB-1"
        // passes, while "A", "ABCDEFGHI" (9 characters) and "AB_1" fail. The regex also rejects an
        // empty string, because it needs at least one character.
        if (!TXID_REGEX.matches(txid) ||
            txid.length < 2 ||
            txid.length > TXID_LENGTH
        ) {
            throw IllegalArgumentException(
                stringProvider.getString(
                    R.string.settings_add_device_txid_bar,
                    txid
                )
            )
        }
        val response = devicesApiRequester.getTWRDeviceResponse(txid)
        log("Check TXID success. Response:$response")
        val type = response.device.type
        // A type of 0 in the database record is treated as an unknown TXID, so nothing is sent to
        // the hub.
        if (type == 0) {
            throw IllegalStateException(
                stringProvider.getString(
                    R.string.settings_add_device_invalid_txid_message
                )
            )
        }
        addDevice(response.device, txid, type)
    }

    @VisibleForTesting
    internal fun addDevice(device: TwrDevice, txid: String, deviceType: Int): Long {
        // The default name is "Device " followed by the TXID. Option and radio siren option are
        // copied from the database record.
        val request = AddWirelessDeviceRequest(
            "Device ${txid}",
            txid,
            deviceType,
            device.option,
            0,
            0,
            device.radioSirenOption
        )
        val response = wirelessRequester.addWirelessDevice(request)
        log("Add wireless device success. Device[txid:$txid, type:${response.patch.type}, " +
                "isDetector:${response.patch.isDetector}, option:${response.patch.option}]")
        // The add response is processed before any detector update, so the new device is handled
        // even if that update fails.
        EventProcessing.processResponse(response)
        if (response.model.isDetector) {
            // A failed detector state refresh is only logged, and the id is still returned.
            try {
                EventProcessing.processResponse(wirelessRequester.updateSingleDetectorState(response.model))
            } catch (e: Throwable) {
                log("Update detector:$txid state failed. Error:$e")
            }
        }
        return response.model.id
    }

    companion object {
        internal val TXID_REGEX = "[A-Za-z0-9-]+".toRegex()
        const val TXID_LENGTH = 8
    }
}
