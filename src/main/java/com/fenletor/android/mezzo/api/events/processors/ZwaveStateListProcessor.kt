/*
 * Applies a batch of Z-Wave state reports to the local devices of the current mezzo. When the
 * processor is built, it loads every Z-Wave device of that mezzo along with its sub-devices. Each
 * reported state is routed by its isSubDevice flag and matched by device number, plus sub-device
 * number where needed. The matched entity drops its pending change, takes the reported state and
 * is written back. An unknown device number posts a sync notification that opens the app's
 * settings, while an unknown sub-device is only logged.
 */
package com.fenletor.android.mezzo.api.events.processors

import android.util.Log
import androidx.navigation.NavDeepLinkBuilder
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.api.events.EventProcessing
import com.fenletor.android.mezzo.api.events.processors.base.BaseProcessor
import com.fenletor.android.mezzo.api.response.ZwaveStateListResponse
import com.fenletor.android.mezzo.db.MezzoContentProvider
import com.fenletor.android.mezzo.getAppContext
import com.fenletor.android.mezzo.getStringBy
import com.fenletor.android.mezzo.model.devices.ZWaveDevice
import com.fenletor.android.mezzo.mvp.view.activity.MainActivity
import com.fenletor.android.mezzo.utils.interfaces.HubProvider
import com.fenletor.android.mezzo.utils.pushes.NotificationTag
import com.fenletor.android.mezzo.utils.pushes.notify

class ZwaveStateListProcessor(
    private val hubProvider: HubProvider
) : BaseProcessor<ZwaveStateListResponse>() {

    companion object {
        private const val TAG = "TAG_ZwaveStateListProce"
    }

    /**
     * This list is loaded once, in the constructor. A device added to the database after the
     * processor is built is not in it and takes the not-found path.
     */
    private val zwaveList = ZWaveDevice.getAllByCurrentMezzo(
        MezzoContentProvider.CONTENT_URI_ZW_DEVICES,
        ZWaveDevice::class.java
    ).onEach { it.loadSubDevices() }

    override fun processEvent(
        event: ZwaveStateListResponse,
        processing: EventProcessing
    ) {
        event.states.forEach {
            if (it.isSubDevice) {
                processSubDeviceState(it)
            } else {
                processDeviceState(it)
            }
        }
    }

    private fun processDeviceState(statePatch: ZwaveStateListResponse.StatePatch) {
        // Matches on deviceNumber, not on the database id. If numbers repeat, the first match
        // wins.
        val zwaveDevice = zwaveList.firstOrNull { it.deviceNumber == statePatch.id }
        if (zwaveDevice != null) {
            // The report is the confirmed state, so the in-progress flag and pending nextValue are
            // cleared before it is applied.
            zwaveDevice.isProgress = false
            zwaveDevice.nextValue = null
            zwaveDevice.setValue(statePatch.state)
            zwaveDevice.updateDb()
        } else {
            Log.e(TAG, "processEvent: cant find device with number ${statePatch.id}")
            // hub may be null, in which case the notification text gets an empty string in place
            // of the SSID.
            val hub = hubProvider.hub
            notify(
                getStringBy(
                    R.string.notifications_needs_sync_all,
                    hub?.ssid ?: ""
                ),
                tag = NotificationTag.SYNC
            ) {
                //Open settings
                it.setContentIntent(
                    NavDeepLinkBuilder(getAppContext())
                        .setGraph(R.navigation.main_graph)
                        .setDestination(R.id.application_settings_graph)
                        .setComponentName(MainActivity::class.java)
                        .createPendingIntent()
                )
                // The notification is removed once the user taps it.
                it.setAutoCancel(true)
            }
        }
    }

    private fun processSubDeviceState(statePatch: ZwaveStateListResponse.StatePatch) {
        // Both lookups must succeed. A missing parent device number or a missing sub-device number
        // both give null.
        val subDevice = zwaveList.firstOrNull { it.deviceNumber == statePatch.id }?.subDevices?.firstOrNull {
            it.subDeviceNumber == statePatch.subDeviceid
        }
        if (subDevice == null) {
            // Unlike the device case, no notification is posted here. The log shows the parent
            // device id, not the sub-device id.
            Log.e(TAG, "processEvent: cant find sub device with id ${statePatch.id}")
        } else {
            subDevice.isProgress = false
            subDevice.nextValue = null
            subDevice.setValue(statePatch.state)
            subDevice.updateDb()
        }
    }
}
