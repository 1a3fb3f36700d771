/*
 * Holds three required navigation arguments (a scene flow, a device and a scene builder) and
 * converts them to and from a Bundle or a SavedStateHandle. toBundle and toSavedStateHandle write
 * each value under the keys "flow", "device" and "sceneBuilder", and fromBundle and
 * fromSavedStateHandle read the same keys back. The key strings must therefore match in all four
 * methods for a round trip to work. Each value is stored as Parcelable when its declared class
 * implements Parcelable, as Serializable when it implements only Serializable, and otherwise the
 * call throws. The readers check flow, then device, then sceneBuilder, and reject a missing key or
 * a null value with IllegalArgumentException.
 */
package com.fenletor.android.mezzo.scenes.screens

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.fenletor.android.mezzo.scenes.devices.ZWaveSceneDevice
import com.fenletor.android.mezzo.scenes.model.SceneBuilder
import com.fenletor.android.mezzo.scenes.model.SceneFlow
import java.io.Serializable
import kotlin.jvm.JvmStatic

/**
 * All three properties are non-null, so the readers must throw instead of building an instance
 * when any argument is absent or stored as null.
 */
data class SelectCapabilityFragmentArgs(
    val flow: SceneFlow,
    val device: ZWaveSceneDevice,
    val sceneBuilder: SceneBuilder
) : NavArgs {
    /**
     * The cast warning is suppressed because the compiler cannot prove these types implement
     * Parcelable or Serializable; the isAssignableFrom checks at run time choose which cast is
     * executed.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        // A fresh Bundle is built on each call, so the caller owns the result and later changes to
        // it do not affect this instance.
        val result = Bundle()
        // Parcelable is tested before Serializable, so a class implementing both is stored with
        // putParcelable. The test uses the declared class, not the runtime object, so in a given
        // build it takes the same branch on every call.
        if (Parcelable::class.java.isAssignableFrom(SceneFlow::class.java)) {
            result.putParcelable("flow", this.flow as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SceneFlow::class.java)) {
            result.putSerializable("flow", this.flow as Serializable)
        } else {
            // Kotlin and Java enums implement Serializable and take the branch above, so this
            // branch is reached only for a type that is neither Parcelable nor Serializable.
            throw UnsupportedOperationException(SceneFlow::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Same rule as for flow, under the key "device"; the order of the three blocks only
        // decides which type's exception surfaces first.
        if (Parcelable::class.java.isAssignableFrom(ZWaveSceneDevice::class.java)) {
            result.putParcelable("device", this.device as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ZWaveSceneDevice::class.java)) {
            result.putSerializable("device", this.device as Serializable)
        } else {
            throw UnsupportedOperationException(ZWaveSceneDevice::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Same rule under "sceneBuilder", which is the last check, so a failure here comes after
        // flow and device were already put into the Bundle.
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
     * Mirrors toBundle but stores the values in a new SavedStateHandle with set; the keys and the
     * Parcelable-first order match what fromSavedStateHandle reads.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(SceneFlow::class.java)) {
            result.set("flow", this.flow as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SceneFlow::class.java)) {
            result.set("flow", this.flow as Serializable)
        } else {
            throw UnsupportedOperationException(SceneFlow::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(ZWaveSceneDevice::class.java)) {
            result.set("device", this.device as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ZWaveSceneDevice::class.java)) {
            result.set("device", this.device as Serializable)
        } else {
            throw UnsupportedOperationException(ZWaveSceneDevice::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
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
        fun fromBundle(bundle: Bundle): SelectCapabilityFragmentArgs {
            // The class loader is set before any read so that the app's Parcelable and
            // Serializable classes can be unmarshalled from the Bundle; without it, loading
            // SceneFlow or the other types can fail.
            bundle.classLoader = SelectCapabilityFragmentArgs::class.java.classLoader
            val __flow : SceneFlow?
            if (bundle.containsKey("flow")) {
                if (Parcelable::class.java.isAssignableFrom(SceneFlow::class.java) ||
                        Serializable::class.java.isAssignableFrom(SceneFlow::class.java)) {
                    // bundle.get returns an untyped value, so this cast fails with
                    // ClassCastException if an object of another type was stored under "flow".
                    __flow = bundle.get("flow") as SceneFlow?
                    if (__flow == null) {
                        throw IllegalArgumentException("Argument \"flow\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(SceneFlow::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // No default value exists for any of the three arguments, so every caller must
                // supply all of them.
                throw IllegalArgumentException("Required argument \"flow\" is missing and does not have an android:defaultValue")
            }
            val __device : ZWaveSceneDevice?
            if (bundle.containsKey("device")) {
                if (Parcelable::class.java.isAssignableFrom(ZWaveSceneDevice::class.java) ||
                        Serializable::class.java.isAssignableFrom(ZWaveSceneDevice::class.java)) {
                    __device = bundle.get("device") as ZWaveSceneDevice?
                    if (__device == null) {
                        throw IllegalArgumentException("Argument \"device\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(ZWaveSceneDevice::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"device\" is missing and does not have an android:defaultValue")
            }
            val __sceneBuilder : SceneBuilder?
            if (bundle.containsKey("sceneBuilder")) {
                if (Parcelable::class.java.isAssignableFrom(SceneBuilder::class.java) ||
                        Serializable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
                    __sceneBuilder = bundle.get("sceneBuilder") as SceneBuilder?
                    if (__sceneBuilder == null) {
                        throw IllegalArgumentException("Argument \"sceneBuilder\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(SceneBuilder::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"sceneBuilder\" is missing and does not have an android:defaultValue")
            }
            // This line is reached only when all three values are non-null, so the smart-cast
            // locals satisfy the constructor's non-null parameters.
            return SelectCapabilityFragmentArgs(__flow,__device,__sceneBuilder)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SelectCapabilityFragmentArgs {
            // Runs the same missing, null and unsupported-type checks as fromBundle, in the same
            // order, but does not set a class loader.
            val __flow : SceneFlow?
            if (savedStateHandle.contains("flow")) {
                if (Parcelable::class.java.isAssignableFrom(SceneFlow::class.java) ||
                        Serializable::class.java.isAssignableFrom(SceneFlow::class.java)) {
                    __flow = savedStateHandle.get<SceneFlow?>("flow")
                    if (__flow == null) {
                        throw IllegalArgumentException("Argument \"flow\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(SceneFlow::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"flow\" is missing and does not have an android:defaultValue")
            }
            val __device : ZWaveSceneDevice?
            if (savedStateHandle.contains("device")) {
                if (Parcelable::class.java.isAssignableFrom(ZWaveSceneDevice::class.java) ||
                        Serializable::class.java.isAssignableFrom(ZWaveSceneDevice::class.java)) {
                    __device = savedStateHandle.get<ZWaveSceneDevice?>("device")
                    if (__device == null) {
                        throw IllegalArgumentException("Argument \"device\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(ZWaveSceneDevice::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"device\" is missing and does not have an android:defaultValue")
            }
            val __sceneBuilder : SceneBuilder?
            if (savedStateHandle.contains("sceneBuilder")) {
                if (Parcelable::class.java.isAssignableFrom(SceneBuilder::class.java) ||
                        Serializable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
                    __sceneBuilder = savedStateHandle.get<SceneBuilder?>("sceneBuilder")
                    if (__sceneBuilder == null) {
                        throw IllegalArgumentException("Argument \"sceneBuilder\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(SceneBuilder::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"sceneBuilder\" is missing and does not have an android:defaultValue")
            }
            // As in fromBundle, a value is returned only after flow, device and sceneBuilder have
            // all passed their checks.
            return SelectCapabilityFragmentArgs(__flow,__device,__sceneBuilder)
        }
    }
}
