/*
 * Packs four scene-editing values (a notification, an operand, a Z-Wave device and a scene
 * builder) into navigation arguments for the event-type selection screen, and unpacks them again.
 * toBundle and toSavedStateHandle write each value under a fixed string key. fromBundle and
 * fromSavedStateHandle read the same keys back, so the four key names must stay identical across
 * all four methods. Each value is stored as Parcelable or Serializable, depending on which
 * interface its declared class implements, and this is checked at runtime by reflection. Reading
 * throws if any key is absent or holds null, so all four arguments are required.
 */
package com.fenletor.android.mezzo.scenes.screens.notification

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.fenletor.android.mezzo.scenes.devices.ZWaveSceneDevice
import com.fenletor.android.mezzo.scenes.element.condition.Operand
import com.fenletor.android.mezzo.scenes.model.SceneBuilder
import com.fenletor.android.mezzo.scenes.model.SceneNotification
import java.io.Serializable

/**
 * Holds the four required arguments. As a data class it compares, hashes and copies by all four
 * values, and NavArgs marks it as an argument set the navigation library can hand to a screen.
 */
data class SelectEventTypeFragmentArgs(
    val notification: SceneNotification,
    val operand: Operand,
    val device: ZWaveSceneDevice,
    val sceneBuilder: SceneBuilder
) : NavArgs {
    /**
     * Builds a fresh Bundle on each call, writing the four values in a fixed order under the keys
     * fromBundle reads. For each value, Parcelable is tested before Serializable, so a class
     * implementing both is stored with putParcelable. A class implementing neither makes the
     * method throw UnsupportedOperationException, and no Bundle is returned at all.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        // The test runs against the declared class rather than the runtime object. Every instance
        // that reaches the cast below therefore already implements the interface, so the cast
        // cannot fail.
        if (Parcelable::class.java.isAssignableFrom(SceneNotification::class.java)) {
            result.putParcelable("notification", this.notification as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SceneNotification::class.java)) {
            result.putSerializable("notification", this.notification as Serializable)
        } else {
            throw UnsupportedOperationException(SceneNotification::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The operand gets the same Parcelable-first choice, stored under the key operand.
        if (Parcelable::class.java.isAssignableFrom(Operand::class.java)) {
            result.putParcelable("operand", this.operand as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Operand::class.java)) {
            result.putSerializable("operand", this.operand as Serializable)
        } else {
            throw UnsupportedOperationException(Operand::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The device uses the same choice as well. Its key string must match the one fromBundle
        // reads, or the round trip fails with a missing-argument error.
        if (Parcelable::class.java.isAssignableFrom(ZWaveSceneDevice::class.java)) {
            result.putParcelable("device", this.device as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ZWaveSceneDevice::class.java)) {
            result.putSerializable("device", this.device as Serializable)
        } else {
            throw UnsupportedOperationException(ZWaveSceneDevice::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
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
     * Mirrors toBundle but fills a new SavedStateHandle through set, using the same four keys and
     * the same Parcelable-first order. That lets fromSavedStateHandle rebuild the arguments from
     * the result.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(SceneNotification::class.java)) {
            result.set("notification", this.notification as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SceneNotification::class.java)) {
            result.set("notification", this.notification as Serializable)
        } else {
            throw UnsupportedOperationException(SceneNotification::class.java.name +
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
        return result
    }

    /**
     * Factory methods that rebuild the arguments. Both read the keys in the order notification,
     * operand, device, sceneBuilder and stop at the first problem, so an error always names the
     * earliest missing or null key in that order.
     */
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectEventTypeFragmentArgs {
            // The Bundle needs a class loader that can see the app's own classes to recreate
            // Parcelable or Serializable values held in it. Setting it before the first get avoids
            // a failure to find those classes when the Bundle is unpacked.
            bundle.classLoader = SelectEventTypeFragmentArgs::class.java.classLoader
            // Declared nullable so the null check below can run; after that check the compiler
            // treats the value as non-null.
            val __notification : SceneNotification?
            if (bundle.containsKey("notification")) {
                if (Parcelable::class.java.isAssignableFrom(SceneNotification::class.java) ||
                        Serializable::class.java.isAssignableFrom(SceneNotification::class.java)) {
                    // get returns an untyped value. Casting it to the nullable type lets a stored
                    // null pass through to the explicit check below, while a value of some other
                    // class throws ClassCastException here.
                    __notification = bundle.get("notification") as SceneNotification?
                } else {
                    throw UnsupportedOperationException(SceneNotification::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that exists but maps to null is rejected separately from a missing key.
                // Putting null under notification throws the non-null message, while leaving the
                // key out throws the missing-argument message below.
                if (__notification == null) {
                    throw IllegalArgumentException("Argument \"notification\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"notification\" is missing and does not have an android:defaultValue")
            }
            // Operand, device and sceneBuilder follow the same steps: presence check, interface
            // check, cast, then null check.
            val __operand : Operand?
            if (bundle.containsKey("operand")) {
                if (Parcelable::class.java.isAssignableFrom(Operand::class.java) ||
                        Serializable::class.java.isAssignableFrom(Operand::class.java)) {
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
            // All four locals are known to be non-null here, so they pass straight to the non-null
            // constructor parameters.
            return SelectEventTypeFragmentArgs(__notification, __operand, __device, __sceneBuilder)
        }

        /**
         * Runs the same validation as fromBundle, reading from a SavedStateHandle instead. No
         * class loader is set here, and get takes the expected type as a type argument instead of
         * a cast.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SelectEventTypeFragmentArgs {
            val __notification : SceneNotification?
            if (savedStateHandle.contains("notification")) {
                if (Parcelable::class.java.isAssignableFrom(SceneNotification::class.java) ||
                        Serializable::class.java.isAssignableFrom(SceneNotification::class.java)) {
                    // A stored null comes back as null and is caught by the check below. A missing
                    // key never reaches this line, because contains was tested first.
                    __notification = savedStateHandle.get<SceneNotification?>("notification")
                } else {
                    throw UnsupportedOperationException(SceneNotification::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__notification == null) {
                    throw IllegalArgumentException("Argument \"notification\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"notification\" is missing and does not have an android:defaultValue")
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
            // Builds the result from the four checked values in constructor order.
            return SelectEventTypeFragmentArgs(__notification, __operand, __device, __sceneBuilder)
        }
    }
}
