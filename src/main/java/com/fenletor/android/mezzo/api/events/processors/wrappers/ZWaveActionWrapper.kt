/*
 * Reacts to database actions on Z-Wave devices by passing two handlers to the DBActionWrapper base
 * through init. The first gives stub names, on ADD or UPDATE, to the device and, when it is
 * multichannel, to each of its sub-devices. The second keeps sub-device rows and additional data
 * in step with a multichannel parent. On DELETE, the second handler also calls the requester's
 * releaseZWaveDevice in the background. Sub-devices are saved through their own updateDb, while
 * deletions go through the processing's provider compartment.
 */
package com.fenletor.android.mezzo.api.events.processors.wrappers

import com.fenletor.android.mezzo.api.events.EventProcessing
import com.fenletor.android.mezzo.api.events.processors.ZwaveProcessor
import com.fenletor.android.mezzo.api.events.processors.util.DBAction
import com.fenletor.android.mezzo.api.requester.requesters.ZwaveApiRequester
import com.fenletor.android.mezzo.db.MezzoContentProvider
import com.fenletor.android.mezzo.model.devices.ZWaveDevice
import com.fenletor.android.mezzo.utils.HubManager
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.android.mezzo.utils.getIoThread
import com.fenletor.android.mezzo.utils.single
import io.reactivex.rxjava3.kotlin.subscribeBy

class ZWaveActionWrapper : DBActionWrapper<ZWaveDevice>(), ILoggable {

    private val requester: ZwaveApiRequester = ZwaveApiRequester()

    init {
        val stubNameHandler = { device: ZWaveDevice, action: DBAction, processing: EventProcessing ->
            when (action) {
                DBAction.ADD, DBAction.UPDATE -> {
                    ZwaveProcessor.stubName(device)

                    //if device is multichannel need to create fake names for his sub-devices
                    if (device.isMultichannel) {
                        device.subDevices?.forEach {
                            ZwaveProcessor.stubName(it)
                        }
                    }
                }
                else -> {

                }
            }
        }
        // Multichannel bookkeeping runs first, then DELETE also triggers the remote release; a
        // non-multichannel DELETE only does the release.
        val deviceChangeHandler = { device: ZWaveDevice, action: DBAction, eventProcessing: EventProcessing ->
            if (device.isMultichannel) {
                processMultichannelDevice(device, action, eventProcessing)
            }

            if (action == DBAction.DELETE) {
                removeZWaveDeviceFromSphere(device)
            }
        }
        super.init(stubNameHandler, deviceChangeHandler)
    }


    private fun removeZWaveDeviceFromSphere(device: ZWaveDevice) {
        // The request runs on the IO scheduler and the handler returns before it finishes; success
        // and failure are only logged.
        single { requester.releaseZWaveDevice(device.deviceNumber) }
                .subscribeOn(getIoThread())
                .subscribeBy(
                        onError = { log("failed to delete device from sphere", it) },
                        onSuccess = { log("Z-Wave was deleted from sphere: ${device.deviceNumber}") }
                )

    }

    private fun processMultichannelDevice(device: ZWaveDevice, action: DBAction, eventProcessing: EventProcessing) {
        when (action) {
            DBAction.ADD -> addDevices(device)
            // Both actions remove sub-device rows and additional data keyed by the parent's id,
            // without writing sub-devices back.
            DBAction.DELETE, DBAction.REPLACE -> {
                removeSubDevices(device.id, eventProcessing)
                removeAdditionalData(device.id, eventProcessing)
            }
            DBAction.UPDATE -> {
                // loadSubDevices replaces device.subDevices with the stored list, so the incoming
                // list is kept here and restored right after.
                val oldSubDevices = device.subDevices

                device.loadSubDevices()
                val updatedSubDevices = device.subDevices
                device.subDevices = oldSubDevices
                //the incoming sub-devices are re-inserted without ids; hidden state and position
                //are carried over from the loaded sub-device with the same number

                oldSubDevices?.map {

                    it.id = null

                    // Matching is by subDeviceNumber. For example, stored #2 hidden at position 5
                    // makes incoming #2 hidden at 5. An incoming sub-device with no stored match
                    // keeps its own values.
                    updatedSubDevices
                            ?.firstOrNull { updated -> updated.subDeviceNumber == it.subDeviceNumber }
                            ?.run {
                                it.setHidden(this.isHidden)
                                it.position = this.position
                            }
                }

                // Old rows are deleted before the incoming list is written, so sub-devices missing
                // from the new list do not remain.
                removeSubDevices(device.id, eventProcessing)
                addDevices(device)
            }
        }
    }

    /**
     * Each sub-device is linked to the parent id and the current hub id before saving; a null list
     * saves nothing.
     */
    private fun addDevices(device: ZWaveDevice) {
        device.subDevices?.forEach {
            it.parentDeviceId = device.id
            it.mezzoId = HubManager.requireHub().id
            it.updateDb()
        }
    }

    /**
     * Deletes every sub-device row whose parent_device_id equals the given id.
     */
    private fun removeSubDevices(deviceModelId: Long, processing: EventProcessing) {
        processing.providerCompartment
                .delete(MezzoContentProvider.CONTENT_URI_ZW_SUB_DEVICES, "parent_device_id = ?", deviceModelId.toString())
    }

    /**
     * Deletes additional-data rows whose deviceId column matches the given id.
     */
    private fun removeAdditionalData(deviceModelId: Long, processing: EventProcessing) {
            processing
                    .providerCompartment
                    .delete(
                            MezzoContentProvider.CONTENT_URI_ZW_ADDITIONAL, "deviceId = ?", deviceModelId.toString())
    }

}
