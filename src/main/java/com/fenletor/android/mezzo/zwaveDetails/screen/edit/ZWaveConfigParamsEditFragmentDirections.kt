/*
 * Gives the config params edit screen its route to manual params by passing the device id to the
 * details graph's action.
 */
package com.fenletor.android.mezzo.zwaveDetails.screen.edit

import androidx.navigation.NavDirections

import com.fenletor.android.mezzo.ZwaveDetailsGraphDirections

class ZWaveConfigParamsEditFragmentDirections private constructor() {
    companion object {
        fun toManualParams(deviceId: Long): NavDirections {
            return ZwaveDetailsGraphDirections.toManualParams(deviceId)
        }
    }
}
