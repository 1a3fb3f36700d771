/*
 * Holds the edit screen's two navigation arguments, device id and parameter number. It converts
 * them to and from a Bundle or a SavedStateHandle under the keys "deviceId" and "paramNumber".
 * Both keys are required, and reading throws IllegalArgumentException when either is absent. The
 * SavedStateHandle path also throws when a key is present but holds null.
 */
package com.fenletor.android.mezzo.zwaveDetails.screen.edit

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ZWaveConfigParamsEditFragmentArgs(
    val deviceId: Long,
    val paramNumber: Int
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("deviceId", this.deviceId)
        result.putInt("paramNumber", this.paramNumber)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("deviceId", this.deviceId)
        result.set("paramNumber", this.paramNumber)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ZWaveConfigParamsEditFragmentArgs {
            // This is set before any read so the Bundle unparcels its contents with this class's
            // loader.
            bundle.setClassLoader(ZWaveConfigParamsEditFragmentArgs::class.java.classLoader)
            val __deviceId : Long
            // Checking the key first matters, because getLong returns 0 for a missing key and
            // would silently produce a device id of 0.
            if (bundle.containsKey("deviceId")) {
                __deviceId = bundle.getLong("deviceId")
            } else {
              throw IllegalArgumentException("Required argument \"deviceId\" is missing and does not have an android:defaultValue")
            }
            val __paramNumber : Int
            if (bundle.containsKey("paramNumber")) {
                __paramNumber = bundle.getInt("paramNumber")
            } else {
              throw IllegalArgumentException("Required argument \"paramNumber\" is missing and does not have an android:defaultValue")
            }
            return ZWaveConfigParamsEditFragmentArgs(__deviceId, __paramNumber)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
            ZWaveConfigParamsEditFragmentArgs {
            val __deviceId : Long?
            if (savedStateHandle.contains("deviceId")) {
                // The value comes through the generic getter typed as Long?, so a present key
                // holding null is rejected separately below.
                __deviceId = savedStateHandle["deviceId"]
                if (__deviceId == null) {
                    throw IllegalArgumentException("Argument \"deviceId\" of type long does not support null values")
                }
            } else {
              throw IllegalArgumentException("Required argument \"deviceId\" is missing and does not have an android:defaultValue")
            }
            val __paramNumber : Int?
            if (savedStateHandle.contains("paramNumber")) {
                __paramNumber = savedStateHandle["paramNumber"]
                if (__paramNumber == null) {
                    throw IllegalArgumentException("Argument \"paramNumber\" of type integer does not support null values")
                }
            } else {
              throw IllegalArgumentException("Required argument \"paramNumber\" is missing and does not have an android:defaultValue")
            }
            // Both locals are non-null after the checks, so smart casts let them reach the
            // constructor. For example, a handle built by toSavedStateHandle() from (42, 7) reads
            // back as equal args.
            return ZWaveConfigParamsEditFragmentArgs(__deviceId, __paramNumber)
        }
    }
}
