/*
 * Produces fallback display names for Z-Wave devices and sub-devices from their numeric ids, for
 * example id 7 giving "ZWaveDevice_7".
 */
package com.fenletor.android.mezzo.api.utils

import com.fenletor.android.mezzo.model.types.ZWaveSubDeviceType

class ZwDeviceDefaultNameResolver {

    fun getZwaveDeviceDefaultName(id: Long) = "ZWaveDevice_$id"

    fun getZwaveSubDeviceDefaultName(subDeviceId: Long, zwType: ZWaveSubDeviceType): String {
        // Sub-devices of generic class 24 are named as buttons
        return if (zwType.generic == 24) {
            "Button$subDeviceId"
        } else {
            "Device $subDeviceId"
        }
    }

}
