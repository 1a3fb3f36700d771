/*
 * Carries three required navigation arguments (a TimerDevicesBundle, an array of RealDevice and a
 * SceneBuilder) between a typed data class and either a Bundle or a SavedStateHandle. toBundle and
 * toSavedStateHandle write each value under the keys "timerBundle", "devices" and "sceneBuilder",
 * and fromBundle and fromSavedStateHandle read the same keys back, so those strings must stay
 * identical in all four methods. Object values are stored as Parcelable when their class
 * implements it, else as Serializable, and any other type raises UnsupportedOperationException.
 * Reading raises IllegalArgumentException when a key is absent or holds null, because no argument
 * has a default.
 */
package com.fenletor.android.mezzo.scenes.screens.timers

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.fenletor.android.mezzo.scenes.model.SceneBuilder
import java.io.Serializable

/**
 * Because devices is an Array, the data-class equals and hashCode compare it by reference, so two
 * instances holding distinct arrays with the same elements are not equal.
 */
data class RetriggeringDevicesFragmentArgs(
    val timerBundle: TimerDevicesBundle,
    val devices: Array<com.fenletor.android.mezzo.scenes.devices.RealDevice>,
    val sceneBuilder: com.fenletor.android.mezzo.scenes.model.SceneBuilder
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is made on the declared class, not on the runtime value, and Parcelable is
        // tried first, so a type implementing both interfaces is always stored with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(TimerDevicesBundle::class.java)) {
            result.putParcelable("timerBundle", this.timerBundle as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TimerDevicesBundle::class.java)) {
            result.putSerializable("timerBundle", this.timerBundle as Serializable)
        } else {
            // Reached only when TimerDevicesBundle implements neither interface; the Bundle built
            // so far is then discarded.
            throw UnsupportedOperationException(TimerDevicesBundle::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The array goes straight to putParcelableArray with no type branch, which only compiles
        // because RealDevice is itself Parcelable.
        result.putParcelableArray("devices", this.devices)
        if (Parcelable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
            result.putParcelable("sceneBuilder", this.sceneBuilder as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
            result.putSerializable("sceneBuilder", this.sceneBuilder as Serializable)
        } else {
            throw UnsupportedOperationException(SceneBuilder::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Mirrors toBundle with the same keys and the same branch order, but hands each object to
     * SavedStateHandle.set instead of a typed put call.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(TimerDevicesBundle::class.java)) {
            result.set("timerBundle", this.timerBundle as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TimerDevicesBundle::class.java)) {
            result.set("timerBundle", this.timerBundle as Serializable)
        } else {
            throw UnsupportedOperationException(TimerDevicesBundle::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The array is stored as given, so fromSavedStateHandle later copies it element by element
        // rather than reading it back as this same object.
        result.set("devices", this.devices)
        if (Parcelable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
            result.set("sceneBuilder", this.sceneBuilder as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
            result.set("sceneBuilder", this.sceneBuilder as Serializable)
        } else {
            throw UnsupportedOperationException(SceneBuilder::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RetriggeringDevicesFragmentArgs {
            // Assigning the class loader first lets the Bundle unmarshal Parcelable values whose
            // classes belong to the app when they are read below.
            bundle.classLoader = RetriggeringDevicesFragmentArgs::class.java.classLoader
            val __timerBundle : TimerDevicesBundle?
            if (bundle.containsKey("timerBundle")) {
                if (Parcelable::class.java.isAssignableFrom(TimerDevicesBundle::class.java) ||
                        Serializable::class.java.isAssignableFrom(TimerDevicesBundle::class.java)) {
                    // The interface check only guards the declared type; a stored value of some
                    // other class still fails here with ClassCastException.
                    __timerBundle = bundle.get("timerBundle") as TimerDevicesBundle?
                } else {
                    throw UnsupportedOperationException(TimerDevicesBundle::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but maps to null is rejected separately from a key that is
                // missing.
                if (__timerBundle == null) {
                    throw IllegalArgumentException("Argument \"timerBundle\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"timerBundle\" is missing and does not have an android:defaultValue")
            }
            val __devices : Array<com.fenletor.android.mezzo.scenes.devices.RealDevice>?
            if (bundle.containsKey("devices")) {
                __devices = @Suppress("UNCHECKED_CAST")
                // Reading the array back can yield a plain Parcelable array, so each element is
                // cast to RealDevice and copied into a new typed array. For example, two stored
                // devices give a new array of size 2, while an empty stored array gives an empty
                // result, not an error.
                bundle.getParcelableArray("devices")?.map {
                    it as com.fenletor.android.mezzo.scenes.devices.RealDevice }?.toTypedArray()
                // Null here means either that the key held null or that getParcelableArray could
                // not return an array for it.
                if (__devices == null) {
                    throw IllegalArgumentException("Argument \"devices\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"devices\" is missing and does not have an android:defaultValue")
            }
            val __sceneBuilder : SceneBuilder?
            if (bundle.containsKey("sceneBuilder")) {
                if (Parcelable::class.java.isAssignableFrom(SceneBuilder::class.java) ||
                        Serializable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
                    __sceneBuilder = bundle.get("sceneBuilder") as SceneBuilder?
                } else {
                    throw UnsupportedOperationException(SceneBuilder::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__sceneBuilder == null) {
                    throw IllegalArgumentException("Argument \"sceneBuilder\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"sceneBuilder\" is missing and does not have an android:defaultValue")
            }
            // At this point all three values have passed their null checks, so they are smart-cast
            // to non-null types for the constructor.
            return RetriggeringDevicesFragmentArgs(__timerBundle, __devices, __sceneBuilder)
        }

        /**
         * Applies the same presence, type and null rules as fromBundle, using contains and typed
         * get in place of containsKey and get, and does not set a class loader.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                RetriggeringDevicesFragmentArgs {
            val __timerBundle : TimerDevicesBundle?
            if (savedStateHandle.contains("timerBundle")) {
                if (Parcelable::class.java.isAssignableFrom(TimerDevicesBundle::class.java) ||
                        Serializable::class.java.isAssignableFrom(TimerDevicesBundle::class.java)) {
                    __timerBundle = savedStateHandle.get<TimerDevicesBundle?>("timerBundle")
                } else {
                    throw UnsupportedOperationException(TimerDevicesBundle::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__timerBundle == null) {
                    throw IllegalArgumentException("Argument \"timerBundle\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"timerBundle\" is missing and does not have an android:defaultValue")
            }
            val __devices : Array<com.fenletor.android.mezzo.scenes.devices.RealDevice>?
            if (savedStateHandle.contains("devices")) {
                __devices = @Suppress("UNCHECKED_CAST")
                // The get is unchecked against the element type, so a wrong element type shows up
                // only in the per-element cast inside map.
                savedStateHandle.get<Array<Parcelable>>("devices")?.map {
                    it as com.fenletor.android.mezzo.scenes.devices.RealDevice }?.toTypedArray()
                if (__devices == null) {
                    throw IllegalArgumentException("Argument \"devices\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"devices\" is missing and does not have an android:defaultValue")
            }
            val __sceneBuilder : SceneBuilder?
            if (savedStateHandle.contains("sceneBuilder")) {
                if (Parcelable::class.java.isAssignableFrom(SceneBuilder::class.java) ||
                        Serializable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
                    __sceneBuilder = savedStateHandle.get<SceneBuilder?>("sceneBuilder")
                } else {
                    throw UnsupportedOperationException(SceneBuilder::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__sceneBuilder == null) {
                    throw IllegalArgumentException("Argument \"sceneBuilder\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"sceneBuilder\" is missing and does not have an android:defaultValue")
            }
            return RetriggeringDevicesFragmentArgs(__timerBundle, __devices, __sceneBuilder)
        }
    }
}
