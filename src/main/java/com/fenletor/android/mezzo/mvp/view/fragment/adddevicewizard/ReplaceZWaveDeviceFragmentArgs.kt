/*
 * Converts the screen's one required navigation argument, the device model id as a Long, between a
 * typed object and either a Bundle or a SavedStateHandle. Every conversion uses the same
 * "deviceModelId" key.
 */
package com.fenletor.android.mezzo.mvp.view.fragment.adddevicewizard

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ReplaceZWaveDeviceFragmentArgs(
    val deviceModelId: Long
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // This key must match the one fromBundle reads, or the round trip throws.
        result.putLong("deviceModelId", this.deviceModelId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("deviceModelId", this.deviceModelId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReplaceZWaveDeviceFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.setClassLoader(ReplaceZWaveDeviceFragmentArgs::class.java.classLoader)
            val __deviceModelId : Long
            if (bundle.containsKey("deviceModelId")) {
                __deviceModelId = bundle.getLong("deviceModelId")
            } else {
                // An absent key throws, since the argument has no default value.
                throw IllegalArgumentException("Required argument \"deviceModelId\" is missing and does not have an android:defaultValue")
            }
            return ReplaceZWaveDeviceFragmentArgs(__deviceModelId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ReplaceZWaveDeviceFragmentArgs {
            val __deviceModelId : Long?
            if (savedStateHandle.contains("deviceModelId")) {
                // The handle returns a nullable Long. An explicit null stored under the key is
                // therefore rejected separately from a missing key.
                __deviceModelId = savedStateHandle["deviceModelId"]
                if (__deviceModelId == null) {
                    throw IllegalArgumentException("Argument \"deviceModelId\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"deviceModelId\" is missing and does not have an android:defaultValue")
            }
            return ReplaceZWaveDeviceFragmentArgs(__deviceModelId)
        }
    }
}
