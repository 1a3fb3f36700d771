/*
 * Defines what the select-device screen needs from its caller: the device bundle, the scene
 * builder, and methods turning a chosen room group or device into the next destination. Extending
 * Parcelable lets it travel as a navigation argument.
 */
package com.fenletor.android.mezzo.scenes.screens.select.device.delegates

import android.os.Parcelable
import androidx.navigation.NavDirections
import com.fenletor.android.mezzo.scenes.devices.SceneDevice
import com.fenletor.android.mezzo.scenes.devices.SceneRoomGroup
import com.fenletor.android.mezzo.scenes.model.DeviceBundle
import com.fenletor.android.mezzo.scenes.model.SceneBuilder

interface SelectDeviceDelegate : Parcelable {

    val sceneBuilder: SceneBuilder

    fun getRoomGroupDirections(roomGroup: SceneRoomGroup): NavDirections

    fun getDeviceDirections(device: SceneDevice): NavDirections

    val deviceBundle: DeviceBundle

}
