/*
 * Applies an alarm-system registration event to the stored Z-Wave device it names, then saves that
 * device. If no device is stored under the event's device id, the event is dropped.
 */
package com.fenletor.android.mezzo.api.events.processors

import com.fenletor.android.mezzo.api.events.EventProcessor
import com.fenletor.android.mezzo.api.response.MezzoAlarmSystemResponse
import com.fenletor.android.mezzo.db.MezzoContentProvider
import com.fenletor.android.mezzo.model.devices.ZWaveDevice

class MezzoAlarmSystemChangeProcessor : EventProcessor<MezzoAlarmSystemResponse> {

    override fun process(event: MezzoAlarmSystemResponse) {
        ZWaveDevice.byId(MezzoContentProvider.CONTENT_URI_ZW_DEVICES, event.deviceId, ZWaveDevice::class.java)?.let { device ->
            device.alarmSystemData.apply {
                isAdded = event.isRegistered
                canBeAdded = true
                // The option is taken over only for a registered device, so unregistering leaves
                // the previous option in place.
                if (isAdded) option = event.option
            }
            device.updateDb()
        }
    }
}
