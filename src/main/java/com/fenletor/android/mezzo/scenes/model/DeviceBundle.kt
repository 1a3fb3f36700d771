/*
 * Sealed parcelable base for bundles that expose a list of scene devices.
 */
package com.fenletor.android.mezzo.scenes.model

import android.os.Parcelable
import com.fenletor.android.mezzo.scenes.devices.SceneDevice

sealed class DeviceBundle : Parcelable {
    abstract val devices: List<SceneDevice>
}
