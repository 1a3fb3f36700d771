package com.fenletor.android.mezzo.scenes.element

import com.fenletor.android.mezzo.scenes.devices.SceneDevice

/**
 * A stateful scene condition tied to one SceneDevice.
 */
interface SceneDeviceCondition: StatefulSceneCondition {

    val device: SceneDevice
}
