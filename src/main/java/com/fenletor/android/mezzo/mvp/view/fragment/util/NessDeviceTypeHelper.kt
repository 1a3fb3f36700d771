/*
 * Contract for two stored on/off overrides that force a device type, and for resolving a device
 * type from a serial.
 */
package com.fenletor.android.mezzo.mvp.view.fragment.util

import com.fenletor.android.mezzo.utils.NessDeviceType

interface NessDeviceTypeHelper {
    fun isNessCentralModeEnabled(): Boolean
    fun setNessCentralMode(isEnabled:Boolean)

    fun isNessCentralGen2ModeEnabled(): Boolean
    fun setNessCentraGen2lMode(isEnabled:Boolean)

    fun getNessDeviceType(serial: String): NessDeviceType
}
