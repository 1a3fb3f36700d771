/*
 * Parcelable device bundle for actions, carrying its scene devices as the overridden devices list.
 */
package com.fenletor.android.mezzo.scenes.model

import com.fenletor.android.mezzo.scenes.devices.SceneDevice
import kotlinx.parcelize.Parcelize

@Parcelize
data class ActionDeviceBundle(override val devices: List<SceneDevice>):
    DeviceBundle()
