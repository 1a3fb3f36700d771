/*
 * Holds the single navigation argument deviceModelId and moves it to and from a Bundle or a
 * SavedStateHandle under the key "deviceModelId". Reading from either source throws
 * IllegalArgumentException when the key is absent. The handle path also rejects a stored null,
 * because the field is a non-null Long.
 */
package com.fenletor.android.mezzo.mvi.view.fragments.colorSwitch

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import kotlin.jvm.JvmStatic

data class ZWaveSetColorMainFragmentArgs(
    val deviceModelId: Long
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // This key string must match the one read in fromBundle and fromSavedStateHandle.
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
        fun fromBundle(bundle: Bundle): ZWaveSetColorMainFragmentArgs {
            bundle.setClassLoader(ZWaveSetColorMainFragmentArgs::class.java.classLoader)
            val __deviceModelId : Long
            // Checked first because Bundle.getLong returns 0 for a missing key. Without the check,
            // a missing id would silently become device 0.
            if (bundle.containsKey("deviceModelId")) {
                __deviceModelId = bundle.getLong("deviceModelId")
            } else {
                throw IllegalArgumentException("Required argument \"deviceModelId\" is missing and does not have an android:defaultValue")
            }
            return ZWaveSetColorMainFragmentArgs(__deviceModelId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ZWaveSetColorMainFragmentArgs {
            // Nullable because the handle's get returns a nullable value, and a key can be present
            // with a null value.
            val __deviceModelId : Long?
            if (savedStateHandle.contains("deviceModelId")) {
                __deviceModelId = savedStateHandle["deviceModelId"]
                if (__deviceModelId == null) {
                    throw IllegalArgumentException("Argument \"deviceModelId\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"deviceModelId\" is missing and does not have an android:defaultValue")
            }
            // The null check above lets the value pass as a non-null Long here.
            return ZWaveSetColorMainFragmentArgs(__deviceModelId)
        }
    }
}
