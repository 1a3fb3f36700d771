/*
 * Holds the two required navigation arguments of the details screen and converts them to and from
 * a Bundle or a SavedStateHandle under the keys "deviceId" and "deviceName". The write methods and
 * read methods must use the same keys. Reading fails fast with IllegalArgumentException when
 * either key is absent or when deviceName is stored as null, so a built instance always has both
 * values.
 */
package com.fenletor.android.mezzo.zwaveDetails.screen.details

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ZWaveDetailsFragmentArgs(
    val deviceId: Long,
    val deviceName: String
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("deviceId", this.deviceId)
        result.putString("deviceName", this.deviceName)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("deviceId", this.deviceId)
        result.set("deviceName", this.deviceName)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ZWaveDetailsFragmentArgs {
            // Sets this class's loader on the bundle before any value is read from it.
            bundle.classLoader = ZWaveDetailsFragmentArgs::class.java.classLoader
            val __deviceId : Long
            // The key check is needed because getLong returns 0 for a missing key, and that could
            // not be told apart from a real device id of 0.
            if (bundle.containsKey("deviceId")) {
                __deviceId = bundle.getLong("deviceId")
            } else {
                throw IllegalArgumentException("Required argument \"deviceId\" is missing and does not have an android:defaultValue")
            }
            val __deviceName : String?
            if (bundle.containsKey("deviceName")) {
                __deviceName = bundle.getString("deviceName")
                // The key can be present but still hold null, which the non-null String property
                // cannot accept.
                if (__deviceName == null) {
                    throw IllegalArgumentException("Argument \"deviceName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"deviceName\" is missing and does not have an android:defaultValue")
            }
            return ZWaveDetailsFragmentArgs(__deviceId, __deviceName)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ZWaveDetailsFragmentArgs {
            // The id is read as a nullable boxed Long because the handle can store null under a
            // present key.
            val __deviceId : Long?
            if (savedStateHandle.contains("deviceId")) {
                __deviceId = savedStateHandle["deviceId"]
                if (__deviceId == null) {
                    throw IllegalArgumentException("Argument \"deviceId\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"deviceId\" is missing and does not have an android:defaultValue")
            }
            val __deviceName : String?
            if (savedStateHandle.contains("deviceName")) {
                __deviceName = savedStateHandle["deviceName"]
                if (__deviceName == null) {
                    throw IllegalArgumentException("Argument \"deviceName\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"deviceName\" is missing and does not have an android:defaultValue")
            }
            // After the checks above, both locals are known to be non-null, so they pass as Long
            // and String.
            return ZWaveDetailsFragmentArgs(__deviceId, __deviceName)
        }
    }
}
