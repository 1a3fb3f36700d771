/*
 * Carries one required boolean, keyBackButtonEnabled, for navigation, converting it to and from a
 * Bundle or a SavedStateHandle under the same key. The to-methods write the flag and the companion
 * from-methods read it back. Both readers throw IllegalArgumentException when the key is absent,
 * and the handle reader also throws when it holds null, so every caller must supply the flag.
 */
package com.fenletor.android.mezzo.mvi.view.fragments.cameraSettings

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class CameraSettingsFragmentArgs(
    val keyBackButtonEnabled: Boolean
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("keyBackButtonEnabled", this.keyBackButtonEnabled)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("keyBackButtonEnabled", this.keyBackButtonEnabled)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CameraSettingsFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read.
            bundle.setClassLoader(CameraSettingsFragmentArgs::class.java.classLoader)
            val __keyBackButtonEnabled : Boolean
            // Presence is checked first because getBoolean alone would quietly return false for a
            // missing key instead of failing.
            if (bundle.containsKey("keyBackButtonEnabled")) {
                __keyBackButtonEnabled = bundle.getBoolean("keyBackButtonEnabled")
            } else {
                throw IllegalArgumentException("Required argument \"keyBackButtonEnabled\" is missing and does not have an android:defaultValue")
            }
            return CameraSettingsFragmentArgs(__keyBackButtonEnabled)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CameraSettingsFragmentArgs {
            val __keyBackButtonEnabled : Boolean?
            if (savedStateHandle.contains("keyBackButtonEnabled")) {
                __keyBackButtonEnabled = savedStateHandle["keyBackButtonEnabled"]
                if (__keyBackButtonEnabled == null) {
                    throw IllegalArgumentException("Argument \"keyBackButtonEnabled\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"keyBackButtonEnabled\" is missing and does not have an android:defaultValue")
            }
            // After the null check the nullable local smart-casts to Boolean for the constructor.
            return CameraSettingsFragmentArgs(__keyBackButtonEnabled)
        }
    }
}
