/*
 * Holds the four required navigation arguments (sensor, operand, device and scene builder) and
 * converts them to and from a Bundle or a SavedStateHandle. toBundle and toSavedStateHandle write
 * each value under a fixed string key, and fromBundle and fromSavedStateHandle read those same
 * keys back, so the keys on both sides must stay identical. Each value is stored as Parcelable
 * when its declared class is Parcelable, as Serializable when it is only Serializable, and
 * otherwise the conversion throws. The readers accept no missing or null value and fail with
 * IllegalArgumentException on the first bad argument, checking them in the order sensor, operand,
 * device, sceneBuilder.
 */
package com.fenletor.android.mezzo.scenes.screens.multilevel

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.fenletor.android.mezzo.scenes.devices.ZWaveSceneDevice
import com.fenletor.android.mezzo.scenes.element.condition.Operand
import com.fenletor.android.mezzo.scenes.model.SceneBuilder
import com.fenletor.android.mezzo.scenes.model.SceneMultilevelSensor
import java.io.Serializable

/**
 * As a data class, two instances are equal when all four values are equal, and each value is
 * required because no parameter has a default.
 */
data class CommonMultilevelFragmentArgs(
    val sensor: SceneMultilevelSensor,
    val operand: Operand,
    val device: ZWaveSceneDevice,
    val sceneBuilder: SceneBuilder
) : NavArgs {
    /**
     * Builds a new Bundle with all four values; it either returns a Bundle with every key set or
     * throws before returning, so no partly filled Bundle reaches the caller.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        // The test is on the declared class, not on the runtime object, so every call takes the
        // same branch; a class that is both Parcelable and Serializable is stored as Parcelable
        // because this check comes first.
        if (Parcelable::class.java.isAssignableFrom(SceneMultilevelSensor::class.java)) {
            result.putParcelable("sensor", this.sensor as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SceneMultilevelSensor::class.java)) {
            // Enum classes reach this branch, because every enum is Serializable.
            result.putSerializable("sensor", this.sensor as Serializable)
        } else {
            // Reached only when the declared class is neither Parcelable nor Serializable, and
            // then every call of toBundle fails here.
            throw UnsupportedOperationException(SceneMultilevelSensor::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Same rule as for sensor, under the key "operand" that fromBundle reads.
        if (Parcelable::class.java.isAssignableFrom(Operand::class.java)) {
            result.putParcelable("operand", this.operand as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Operand::class.java)) {
            result.putSerializable("operand", this.operand as Serializable)
        } else {
            throw UnsupportedOperationException(Operand::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Same rule again, under the key "device".
        if (Parcelable::class.java.isAssignableFrom(ZWaveSceneDevice::class.java)) {
            result.putParcelable("device", this.device as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ZWaveSceneDevice::class.java)) {
            result.putSerializable("device", this.device as Serializable)
        } else {
            throw UnsupportedOperationException(ZWaveSceneDevice::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // This is the last value; if this check throws, the three values already put are discarded
        // together with the local Bundle.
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
     * Mirrors toBundle key for key, with the same Parcelable-before-Serializable choice, writing
     * into a new SavedStateHandle that fromSavedStateHandle can read back.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(SceneMultilevelSensor::class.java)) {
            result.set("sensor", this.sensor as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SceneMultilevelSensor::class.java)) {
            result.set("sensor", this.sensor as Serializable)
        } else {
            throw UnsupportedOperationException(SceneMultilevelSensor::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(Operand::class.java)) {
            result.set("operand", this.operand as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Operand::class.java)) {
            result.set("operand", this.operand as Serializable)
        } else {
            throw UnsupportedOperationException(Operand::class.java.name +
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
        // The returned handle holds exactly the four keys and nothing else.
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CommonMultilevelFragmentArgs {
            // Setting the class loader before any read lets the Bundle resolve this app's own
            // classes when it unparcels the stored values.
            bundle.classLoader = CommonMultilevelFragmentArgs::class.java.classLoader
            // Each value passes three checks in turn: the key must be present, the declared class
            // must be Parcelable or Serializable, and the stored value must not be null; the first
            // failure throws.
            val __sensor : SceneMultilevelSensor?
            if (bundle.containsKey("sensor")) {
                if (Parcelable::class.java.isAssignableFrom(SceneMultilevelSensor::class.java) ||
                        Serializable::class.java.isAssignableFrom(SceneMultilevelSensor::class.java)) {
                    // The cast throws ClassCastException if something other than a
                    // SceneMultilevelSensor was stored under "sensor"; a stored null passes the
                    // cast and is caught just below.
                    __sensor = bundle.get("sensor") as SceneMultilevelSensor?
                } else {
                    throw UnsupportedOperationException(SceneMultilevelSensor::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is told apart from a missing key, so the
                // two cases give different messages.
                if (__sensor == null) {
                    throw IllegalArgumentException("Argument \"sensor\" is marked as non-null but was passed a null value.")
                }
            } else {
                // No default exists, so a Bundle without "sensor" never yields an instance; for
                // example, an empty Bundle fails here before any other key is looked at, while a
                // Bundle from toBundle always has this key.
                throw IllegalArgumentException("Required argument \"sensor\" is missing and does not have an android:defaultValue")
            }
            val __operand : Operand?
            if (bundle.containsKey("operand")) {
                if (Parcelable::class.java.isAssignableFrom(Operand::class.java) ||
                        Serializable::class.java.isAssignableFrom(Operand::class.java)) {
                    // Same read and cast as for sensor, for the key "operand".
                    __operand = bundle.get("operand") as Operand?
                } else {
                    throw UnsupportedOperationException(Operand::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__operand == null) {
                    throw IllegalArgumentException("Argument \"operand\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"operand\" is missing and does not have an android:defaultValue")
            }
            val __device : ZWaveSceneDevice?
            if (bundle.containsKey("device")) {
                if (Parcelable::class.java.isAssignableFrom(ZWaveSceneDevice::class.java) ||
                        Serializable::class.java.isAssignableFrom(ZWaveSceneDevice::class.java)) {
                    // Same read and cast, for the key "device".
                    __device = bundle.get("device") as ZWaveSceneDevice?
                } else {
                    throw UnsupportedOperationException(ZWaveSceneDevice::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__device == null) {
                    throw IllegalArgumentException("Argument \"device\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"device\" is missing and does not have an android:defaultValue")
            }
            val __sceneBuilder : SceneBuilder?
            if (bundle.containsKey("sceneBuilder")) {
                if (Parcelable::class.java.isAssignableFrom(SceneBuilder::class.java) ||
                        Serializable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
                    // Same read and cast, for the key "sceneBuilder", which is the last one
                    // checked.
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
            // All four locals are known to be non-null here because every null or missing case
            // above has thrown, so they can be passed to the non-null constructor parameters.
            return CommonMultilevelFragmentArgs(__sensor, __operand, __device, __sceneBuilder)
        }

        /**
         * Reads the same four keys from a SavedStateHandle with the same presence, type and null
         * checks as fromBundle, but sets no class loader.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CommonMultilevelFragmentArgs {
            val __sensor : SceneMultilevelSensor?
            if (savedStateHandle.contains("sensor")) {
                if (Parcelable::class.java.isAssignableFrom(SceneMultilevelSensor::class.java) ||
                        Serializable::class.java.isAssignableFrom(SceneMultilevelSensor::class.java)) {
                    // Looked up only after contains has confirmed the key, so a null result here
                    // means a null was stored under the key.
                    __sensor = savedStateHandle.get<SceneMultilevelSensor?>("sensor")
                } else {
                    throw UnsupportedOperationException(SceneMultilevelSensor::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A null stored through set still counts as present for contains, so it ends up
                // here and not in the missing-key branch.
                if (__sensor == null) {
                    throw IllegalArgumentException("Argument \"sensor\" is marked as non-null but was passed a null value")
                }
            } else {
                // An empty handle fails here, on sensor, before operand, device or sceneBuilder is
                // checked.
                throw IllegalArgumentException("Required argument \"sensor\" is missing and does not have an android:defaultValue")
            }
            val __operand : Operand?
            if (savedStateHandle.contains("operand")) {
                if (Parcelable::class.java.isAssignableFrom(Operand::class.java) ||
                        Serializable::class.java.isAssignableFrom(Operand::class.java)) {
                    __operand = savedStateHandle.get<Operand?>("operand")
                } else {
                    throw UnsupportedOperationException(Operand::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__operand == null) {
                    throw IllegalArgumentException("Argument \"operand\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"operand\" is missing and does not have an android:defaultValue")
            }
            val __device : ZWaveSceneDevice?
            if (savedStateHandle.contains("device")) {
                if (Parcelable::class.java.isAssignableFrom(ZWaveSceneDevice::class.java) ||
                        Serializable::class.java.isAssignableFrom(ZWaveSceneDevice::class.java)) {
                    __device = savedStateHandle.get<ZWaveSceneDevice?>("device")
                } else {
                    throw UnsupportedOperationException(ZWaveSceneDevice::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__device == null) {
                    throw IllegalArgumentException("Argument \"device\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"device\" is missing and does not have an android:defaultValue")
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
            // As in fromBundle, this is reached only when all four arguments were found and
            // non-null.
            return CommonMultilevelFragmentArgs(__sensor, __operand, __device, __sceneBuilder)
        }
    }
}
