/*
 * Carries the select-device screen's single required navigation argument, a SelectDeviceDelegate,
 * and converts it to and from a Bundle or a SavedStateHandle under the key "delegate". The
 * to-methods write it, and the companion's from-methods read it back, rejecting a missing or null
 * value. All four methods branch on whether the delegate type is Parcelable or Serializable.
 * Because SelectDeviceDelegate extends Parcelable, the Parcelable path is the one taken.
 */
package com.fenletor.android.mezzo.scenes.screens.select.device

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.fenletor.android.mezzo.scenes.screens.select.device.delegates.SelectDeviceDelegate
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class SelectDeviceFragmentArgs(
        val delegate: SelectDeviceDelegate
) : NavArgs {
    /**
     * Builds a new Bundle that holds only the delegate. The cast matches the type check above it,
     * so the value goes through putParcelable and is read back by fromBundle under the same key.
     */
    fun toBundle(): Bundle {
        val __result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(SelectDeviceDelegate::class.java)) {
            __result.putParcelable("delegate", this.delegate as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SelectDeviceDelegate::class.java)) {
            __result.putSerializable("delegate", this.delegate as Serializable)
        } else {
            throw UnsupportedOperationException(SelectDeviceDelegate::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return __result
    }

    /**
     * Uses the same dispatch as toBundle but stores the delegate in a new SavedStateHandle, the
     * form that fromSavedStateHandle reads back.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val __result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(SelectDeviceDelegate::class.java)) {
            __result.set("delegate", this.delegate as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SelectDeviceDelegate::class.java)) {
            __result.set("delegate", this.delegate as Serializable)
        } else {
            throw UnsupportedOperationException(SelectDeviceDelegate::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return __result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectDeviceFragmentArgs {
            // Sets the bundle's class loader to this class's loader before reading, so the
            // parcelled delegate's concrete class, such as CommonSelectDeviceDelegate, can be
            // found when the value is unparcelled.
            bundle.classLoader = SelectDeviceFragmentArgs::class.java.classLoader
            val __delegate : SelectDeviceDelegate?
            if (bundle.containsKey("delegate")) {
                if (Parcelable::class.java.isAssignableFrom(SelectDeviceDelegate::class.java) ||
                        Serializable::class.java.isAssignableFrom(SelectDeviceDelegate::class.java)) {
                    __delegate = bundle.get("delegate") as SelectDeviceDelegate?
                } else {
                    throw UnsupportedOperationException(SelectDeviceDelegate::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The key may be present with a null value. That case is rejected separately from
                // a missing key, and both throw IllegalArgumentException, so no args object is
                // ever built with a null delegate.
                if (__delegate == null) {
                    throw IllegalArgumentException("Argument \"delegate\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"delegate\" is missing and does not have an android:defaultValue")
            }
            return SelectDeviceFragmentArgs(__delegate)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SelectDeviceFragmentArgs {
            val __delegate : SelectDeviceDelegate?
            if (savedStateHandle.contains("delegate")) {
                if (Parcelable::class.java.isAssignableFrom(SelectDeviceDelegate::class.java) ||
                        Serializable::class.java.isAssignableFrom(SelectDeviceDelegate::class.java)) {
                    __delegate = savedStateHandle.get<SelectDeviceDelegate?>("delegate")
                } else {
                    throw UnsupportedOperationException(SelectDeviceDelegate::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__delegate == null) {
                    throw IllegalArgumentException("Argument \"delegate\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"delegate\" is missing and does not have an android:defaultValue")
            }
            return SelectDeviceFragmentArgs(__delegate)
        }
    }
}
