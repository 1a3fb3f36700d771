/*
 * Holds the three required arguments of a navigation destination (an Operand, a ZWaveSceneDevice
 * and a SceneBuilder) and converts them to and from a Bundle or a SavedStateHandle under the keys
 * "operand", "zWaveDevice" and "sceneBuilder". The writers are toBundle and toSavedStateHandle,
 * and the readers are the companion's fromBundle and fromSavedStateHandle. A round trip works only
 * because both sides use the same keys. For each type, the storage form is chosen at run time by
 * testing the declared class for Parcelable first and then Serializable. A type that is neither
 * causes UnsupportedOperationException, and reading rejects a missing or null value with
 * IllegalArgumentException.
 */
package com.fenletor.android.mezzo.scenes.screens

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.fenletor.android.mezzo.scenes.devices.ZWaveSceneDevice
import com.fenletor.android.mezzo.scenes.element.condition.Operand
import com.fenletor.android.mezzo.scenes.model.SceneBuilder
import java.io.Serializable

/**
 * Because this is a data class, equality, hashCode and copy cover exactly these three properties.
 * All three are non-null, so any instance can be written out without null checks.
 */
data class SecurityDeviceOptionsFragmentArgs(
    val operand: Operand,
    val zWaveDevice: ZWaveSceneDevice,
    val sceneBuilder: SceneBuilder
) : NavArgs {
    /**
     * Silences the cast warning for the casts below. Each cast only runs inside the branch where
     * isAssignableFrom has already confirmed that the declared class implements the target
     * interface.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested before Serializable, so a class that implements both is stored as
        // Parcelable. The test looks at the declared class Operand, not at the runtime class of
        // this.operand.
        if (Parcelable::class.java.isAssignableFrom(Operand::class.java)) {
            result.putParcelable("operand", this.operand as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Operand::class.java)) {
            result.putSerializable("operand", this.operand as Serializable)
        } else {
            throw UnsupportedOperationException(Operand::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Same selection as for operand. Only the key and the declared class ZWaveSceneDevice
        // change.
        if (Parcelable::class.java.isAssignableFrom(ZWaveSceneDevice::class.java)) {
            result.putParcelable("zWaveDevice", this.zWaveDevice as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ZWaveSceneDevice::class.java)) {
            result.putSerializable("zWaveDevice", this.zWaveDevice as Serializable)
        } else {
            throw UnsupportedOperationException(ZWaveSceneDevice::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The third argument follows the same rule. Because the blocks run in sequence, a failure
        // here happens after the first two entries were already put into the local bundle.
        if (Parcelable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
            result.putParcelable("sceneBuilder", this.sceneBuilder as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
            result.putSerializable("sceneBuilder", this.sceneBuilder as Serializable)
        } else {
            throw UnsupportedOperationException(SceneBuilder::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // On success the bundle holds exactly three entries. If any branch throws, the partly
        // filled bundle is discarded and never returned.
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        // Uses the same keys as toBundle, so fromSavedStateHandle can read back what this method
        // stores.
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Operand::class.java)) {
            // The same Parcelable-first precedence as in toBundle applies, so both targets store a
            // given type in the same form.
            result.set("operand", this.operand as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Operand::class.java)) {
            result.set("operand", this.operand as Serializable)
        } else {
            throw UnsupportedOperationException(Operand::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(ZWaveSceneDevice::class.java)) {
            result.set("zWaveDevice", this.zWaveDevice as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ZWaveSceneDevice::class.java)) {
            result.set("zWaveDevice", this.zWaveDevice as Serializable)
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
        fun fromBundle(bundle: Bundle): SecurityDeviceOptionsFragmentArgs {
            // The bundle needs the app's class loader to unmarshal the app's own Parcelable or
            // Serializable classes. Without it, reading may fail with ClassNotFoundException or
            // BadParcelableException.
            bundle.setClassLoader(SecurityDeviceOptionsFragmentArgs::class.java.classLoader)
            val __operand : Operand?
            if (bundle.containsKey("operand")) {
                // Either interface is accepted here because Bundle.get returns the stored object
                // whatever way it was put.
                if (Parcelable::class.java.isAssignableFrom(Operand::class.java) ||
                        Serializable::class.java.isAssignableFrom(Operand::class.java)) {
                    // The nullable cast accepts null but throws ClassCastException if the key
                    // holds an object of another type.
                    __operand = bundle.get("operand") as Operand?
                } else {
                    throw UnsupportedOperationException(Operand::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is reported separately from a missing key,
                // so the two messages tell apart "passed null" and "never passed".
                if (__operand == null) {
                    throw IllegalArgumentException("Argument \"operand\" is marked as non-null but was passed a null value.")
                }
            } else {
                // No default exists, so a caller must always supply this key.
                throw IllegalArgumentException("Required argument \"operand\" is missing and does not have an android:defaultValue")
            }
            val __zWaveDevice : ZWaveSceneDevice?
            if (bundle.containsKey("zWaveDevice")) {
                if (Parcelable::class.java.isAssignableFrom(ZWaveSceneDevice::class.java) ||
                        Serializable::class.java.isAssignableFrom(ZWaveSceneDevice::class.java)) {
                    // Same retrieval as for operand. The cast to ZWaveSceneDevice? fails only on a
                    // non-null value of another type.
                    __zWaveDevice = bundle.get("zWaveDevice") as ZWaveSceneDevice?
                } else {
                    throw UnsupportedOperationException(ZWaveSceneDevice::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__zWaveDevice == null) {
                    throw IllegalArgumentException("Argument \"zWaveDevice\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"zWaveDevice\" is missing and does not have an android:defaultValue")
            }
            // The last required argument is read the same way. Reading stops at the first missing
            // or null argument, in the order operand, zWaveDevice, sceneBuilder.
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
            // By this point all three locals have passed their null checks, so they are smart-cast
            // to non-null types for the constructor.
            return SecurityDeviceOptionsFragmentArgs(__operand, __zWaveDevice,
                    __sceneBuilder)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                SecurityDeviceOptionsFragmentArgs {
            // No class loader step is needed here, because SavedStateHandle keeps values as
            // objects in its own map.
            val __operand : Operand?
            if (savedStateHandle.contains("operand")) {
                // The interface test mirrors toSavedStateHandle, so a type that could not be
                // stored is rejected here with the same exception.
                if (Parcelable::class.java.isAssignableFrom(Operand::class.java) ||
                        Serializable::class.java.isAssignableFrom(Operand::class.java)) {
                    __operand = savedStateHandle.get<Operand?>("operand")
                } else {
                    throw UnsupportedOperationException(Operand::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Key present with a null value fails here, in the same way as in fromBundle.
                if (__operand == null) {
                    throw IllegalArgumentException("Argument \"operand\" is marked as non-null but was passed a null value")
                }
            } else {
                // A handle built by toSavedStateHandle always contains this key, so this error
                // only arises from a handle filled some other way.
                throw IllegalArgumentException("Required argument \"operand\" is missing and does not have an android:defaultValue")
            }
            val __zWaveDevice : ZWaveSceneDevice?
            if (savedStateHandle.contains("zWaveDevice")) {
                if (Parcelable::class.java.isAssignableFrom(ZWaveSceneDevice::class.java) ||
                        Serializable::class.java.isAssignableFrom(ZWaveSceneDevice::class.java)) {
                    // Reads zWaveDevice by key with the nullable type, so an absent value and a
                    // stored null are told apart by the contains check above, not by this call.
                    __zWaveDevice = savedStateHandle.get<ZWaveSceneDevice?>("zWaveDevice")
                } else {
                    throw UnsupportedOperationException(ZWaveSceneDevice::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__zWaveDevice == null) {
                    throw IllegalArgumentException("Argument \"zWaveDevice\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"zWaveDevice\" is missing and does not have an android:defaultValue")
            }
            // Read last. A handle missing both zWaveDevice and sceneBuilder therefore reports only
            // zWaveDevice.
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
            // Arguments are passed in declaration order, so the result equals an instance built
            // directly from the same three values.
            return SecurityDeviceOptionsFragmentArgs(__operand, __zWaveDevice,
                    __sceneBuilder)
        }
    }
}
