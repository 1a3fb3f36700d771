/*
 * Handles a central scene event by logging only; the device argument is neither read nor changed.
 */
package com.fenletor.android.mezzo.protocol.events.processing.zwave

import android.util.Log
import com.fenletor.android.mezzo.model.devices.ZWaveDevice
import com.fenletor.mezzo_core.model.zw.event.ZWaveCentralSceneEvent

fun ZWaveCentralSceneEvent.process(device: ZWaveDevice) {
    Log.d("ZWaveEventCatcher", "Scene: $sceneId was pressed: $keyAttr for device number: $deviceNumber")
}
