package com.fenletor.android.mezzo.scenes.element

import com.fenletor.android.mezzo.scenes.devices.ActionDevice

/**
 * A scene action aimed at a single ActionDevice.
 */
interface SceneDeviceAction : HealthySceneAction{
    val device: ActionDevice
}
