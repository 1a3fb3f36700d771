/*
 * Carries the required Long deviceId for the manual configuration-parameters screen. toBundle and
 * toSavedStateHandle write it under the key "deviceId", and the companion's fromBundle and
 * fromSavedStateHandle read that same key back. Both readers throw IllegalArgumentException when
 * the value is absent, because it has no default.
 */
package com.fenletor.android.mezzo.zwaveDetails.screen.manual

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ZwManualConfigParamsFragmentArgs(
    val deviceId: Long
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("deviceId", this.deviceId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("deviceId", this.deviceId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ZwManualConfigParamsFragmentArgs {
            bundle.setClassLoader(ZwManualConfigParamsFragmentArgs::class.java.classLoader)
            val __deviceId : Long
            if (bundle.containsKey("deviceId")) {
                // getLong returns 0 for a missing key, so the containsKey check is what turns an
                // absent id into an error instead of device 0.
                __deviceId = bundle.getLong("deviceId")
            } else {
                throw IllegalArgumentException("Required argument \"deviceId\" is missing and does not have an android:defaultValue")
            }
            return ZwManualConfigParamsFragmentArgs(__deviceId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ZwManualConfigParamsFragmentArgs {
            val __deviceId : Long?
            if (savedStateHandle.contains("deviceId")) {
                __deviceId = savedStateHandle["deviceId"]
                // A key that is present but holds null is rejected too, since deviceId is
                // non-null.
                if (__deviceId == null) {
                    throw IllegalArgumentException("Argument \"deviceId\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"deviceId\" is missing and does not have an android:defaultValue")
            }
            return ZwManualConfigParamsFragmentArgs(__deviceId)
        }
    }
}
