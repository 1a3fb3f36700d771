/*
 * Marks a healthy scene action that targets a Z-Wave device.
 */
package com.fenletor.android.mezzo.scenes.element

import com.fenletor.android.mezzo.scenes.devices.ZWaveSceneDevice

interface ZWaveAction : HealthySceneAction {
    val device: ZWaveSceneDevice
}
