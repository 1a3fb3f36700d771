/*
 * Exposes the toManualParams navigation action by delegating to ZwaveDetailsGraphDirections with
 * the same deviceId. The private constructor means it is used only through the companion.
 */
package com.fenletor.android.mezzo.zwaveDetails.screen.manual

import androidx.navigation.NavDirections
import com.fenletor.android.mezzo.ZwaveDetailsGraphDirections

class ZwManualConfigParamsFragmentDirections private constructor() {
    companion object {
        fun toManualParams(deviceId:Long): NavDirections {
            return ZwaveDetailsGraphDirections.toManualParams(deviceId)
        }
    }
}
