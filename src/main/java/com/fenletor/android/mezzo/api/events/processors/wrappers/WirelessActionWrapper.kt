/*
 * Attaches naming and remote-sync side effects to local wireless device changes. The first
 * callback gives an added device with an empty name a default one built from its number. The
 * second sends the device info to the API on add or update, and releases the device by number on
 * delete. Each call runs as a Single on the computation scheduler, and its result is only logged.
 * REPLACE throws IllegalArgumentException.
 */
package com.fenletor.android.mezzo.api.events.processors.wrappers

import android.text.TextUtils
import com.fenletor.android.mezzo.api.events.EventProcessing
import com.fenletor.android.mezzo.api.events.processors.util.DBAction
import com.fenletor.android.mezzo.api.request.WirelessDeviceRequest
import com.fenletor.android.mezzo.api.requester.requesters.WirelessDeviceApiRequester
import com.fenletor.android.mezzo.model.devices.WirelessDevice
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.android.mezzo.utils.computationThread
import com.fenletor.android.mezzo.utils.single
import io.reactivex.rxjava3.kotlin.subscribeBy

class WirelessActionWrapper : DBActionWrapper<WirelessDevice>(), ILoggable {

    init {
        init({ model, action, _ ->
            if (action == DBAction.ADD) {
                // TextUtils.isEmpty treats null and an empty name alike; e.g. device number 5 with
                // no name becomes WirelessDevice_5.
                if (TextUtils.isEmpty(model.name)) {
                    model.name = "WirelessDevice_${model.number}"
                }
            }
        }, { model: WirelessDevice, action: DBAction, _: EventProcessing ->
            when (action) {
                // Add and update take the same path, sending the whole current model to the API.
                DBAction.ADD -> {
                    updateTwrDeviceInfo(model)
                }
                DBAction.UPDATE -> {
                    updateTwrDeviceInfo(model)
                }
                DBAction.DELETE -> {
                    releaseTwrDevice(model)
                }
                DBAction.REPLACE -> {
                    throw IllegalArgumentException("Received unsupported action $action")
                }
            }
        })
    }

    private fun releaseTwrDevice(model: WirelessDevice) {
        // The subscription returns at once and failures are only logged, so nothing here undoes
        // the local delete if the release fails.
        single { WirelessDeviceApiRequester.releaseWirelessDevice(model.number) }
                .subscribeOn(computationThread)
                .subscribeBy(
                        onError = { log("Can't release twr device", it) },
                        onSuccess = { log("Twr was released ${model.number}") }
                )
    }

    private fun updateTwrDeviceInfo(model: WirelessDevice) {
        // The request is built from the whole model. The success log reads the name from the
        // returned twrDevice, not from the model.
        single { WirelessDeviceApiRequester.updateWirelessDeviceInfo(WirelessDeviceRequest(model)) }
                .subscribeOn(computationThread)
                .subscribeBy(
                        onError = { log("Can't update twr device info", it) },
                        onSuccess = { log("Twr info was updated ${it.twrDevice.name}") }
                )
    }
}
