/*
 * Icon device whose display name comes from a string resource ID.
 */
package com.fenletor.android.mezzo.scenes.devices

import androidx.annotation.StringRes

interface VirtualDevice: IconDevice {
    @get:StringRes
    val nameRes: Int
}
