/*
 * Carries the four required values a screen needs and converts them to and from an Android Bundle
 * and a SavedStateHandle. For each value the type's declared class decides the storage form:
 * Parcelable if it implements that interface, otherwise Serializable, otherwise an
 * UnsupportedOperationException. The companion's two readers check every key for presence and
 * non-null content, so an instance built from either container always has all four fields set. A
 * Bundle from toBundle or a handle from toSavedStateHandle reads back through the matching
 * from-method, because all four methods use the same keys.
 */
package com.fenletor.android.mezzo.scenes.screens

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.fenletor.android.mezzo.scenes.devices.ZWaveSceneDevice
import com.fenletor.android.mezzo.scenes.element.condition.Operand
import com.fenletor.android.mezzo.scenes.model.OptionBundle
import com.fenletor.android.mezzo.scenes.model.SceneBuilder
import java.io.Serializable

/**
 * Instances are equal when all four fields are equal. Every field is non-null, and the keys
 * "optionBundle", "operand", "device" and "sceneBuilder" are shared by all four conversion
 * methods, so renaming one key in only one method breaks the round trip.
 */
data class SelectOptionFragmentArgs(
  val optionBundle: OptionBundle,
  val operand: Operand,
  val device: ZWaveSceneDevice,
  val sceneBuilder: SceneBuilder
) : NavArgs {
  /**
   * Builds a fresh Bundle with exactly four entries. If a type implements both interfaces, the
   * Parcelable branch wins because it is tested first.
   */
  fun toBundle(): Bundle {
    val __result = Bundle()
    // The test is on the declared class OptionBundle and not on the runtime object, so each call
    // takes the same branch. If a type implements neither interface, the method throws before
    // returning, and the caller never receives a partly filled Bundle.
    if (Parcelable::class.java.isAssignableFrom(OptionBundle::class.java)) {
      __result.putParcelable("optionBundle", this.optionBundle as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(OptionBundle::class.java)) {
      __result.putSerializable("optionBundle", this.optionBundle as Serializable)
    } else {
      throw UnsupportedOperationException(OptionBundle::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // Same choice for Operand: once this branch is fixed by the class, a subclass instance is
    // still stored under the declared type's form.
    if (Parcelable::class.java.isAssignableFrom(Operand::class.java)) {
      __result.putParcelable("operand", this.operand as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Operand::class.java)) {
      __result.putSerializable("operand", this.operand as Serializable)
    } else {
      throw UnsupportedOperationException(Operand::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(ZWaveSceneDevice::class.java)) {
      __result.putParcelable("device", this.device as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ZWaveSceneDevice::class.java)) {
      __result.putSerializable("device", this.device as Serializable)
    } else {
      throw UnsupportedOperationException(ZWaveSceneDevice::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // sceneBuilder is written last. A failure here discards the three entries already put into the
    // local Bundle.
    if (Parcelable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
      __result.putParcelable("sceneBuilder", this.sceneBuilder as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
      __result.putSerializable("sceneBuilder", this.sceneBuilder as Serializable)
    } else {
      throw UnsupportedOperationException(SceneBuilder::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return __result
  }

  /**
   * Mirrors toBundle, storing each value with set under the same key and applying the same
   * Parcelable-before-Serializable order. fromSavedStateHandle reads the result back.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val __result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(OptionBundle::class.java)) {
      __result.set("optionBundle", this.optionBundle as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(OptionBundle::class.java)) {
      __result.set("optionBundle", this.optionBundle as Serializable)
    } else {
      throw UnsupportedOperationException(OptionBundle::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(Operand::class.java)) {
      __result.set("operand", this.operand as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Operand::class.java)) {
      __result.set("operand", this.operand as Serializable)
    } else {
      throw UnsupportedOperationException(Operand::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(ZWaveSceneDevice::class.java)) {
      __result.set("device", this.device as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ZWaveSceneDevice::class.java)) {
      __result.set("device", this.device as Serializable)
    } else {
      throw UnsupportedOperationException(ZWaveSceneDevice::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
      __result.set("sceneBuilder", this.sceneBuilder as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
      __result.set("sceneBuilder", this.sceneBuilder as Serializable)
    } else {
      throw UnsupportedOperationException(SceneBuilder::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return __result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SelectOptionFragmentArgs {
      // A Bundle needs a class loader that can see the app's classes to rebuild the custom
      // Parcelable or Serializable values. Without one, reading them can fail.
      bundle.setClassLoader(SelectOptionFragmentArgs::class.java.classLoader)
      val __optionBundle : OptionBundle?
      if (bundle.containsKey("optionBundle")) {
        if (Parcelable::class.java.isAssignableFrom(OptionBundle::class.java) ||
            Serializable::class.java.isAssignableFrom(OptionBundle::class.java)) {
          // The cast makes a value of some other type stored under this key fail with
          // ClassCastException, not with the IllegalArgumentException used for missing or null
          // values.
          __optionBundle = bundle.get("optionBundle") as OptionBundle?
        } else {
          throw UnsupportedOperationException(OptionBundle::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected separately from an absent key, so the
        // message tells the two cases apart.
        if (__optionBundle == null) {
          throw IllegalArgumentException("Argument \"optionBundle\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"optionBundle\" is missing and does not have an android:defaultValue")
      }
      // The values are read in a fixed order, and the first problem aborts the call. For example,
      // a Bundle holding only optionBundle and operand throws the "device" missing error, and
      // sceneBuilder is never examined.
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
      // Each local is known to be non-null past its checks, so the nullable locals can be passed
      // directly to the non-null constructor parameters.
      return SelectOptionFragmentArgs(__optionBundle, __operand, __device, __sceneBuilder)
    }

    /**
     * Same rules as fromBundle, but read through contains and get on the handle. No class loader
     * step is taken here, and a present key holding null is still rejected.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SelectOptionFragmentArgs {
      val __optionBundle : OptionBundle?
      if (savedStateHandle.contains("optionBundle")) {
        if (Parcelable::class.java.isAssignableFrom(OptionBundle::class.java) ||
            Serializable::class.java.isAssignableFrom(OptionBundle::class.java)) {
          __optionBundle = savedStateHandle.get<OptionBundle?>("optionBundle")
        } else {
          throw UnsupportedOperationException(OptionBundle::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__optionBundle == null) {
          throw IllegalArgumentException("Argument \"optionBundle\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"optionBundle\" is missing and does not have an android:defaultValue")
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
          // The device is looked up only after optionBundle and operand succeed, following the
          // same order as fromBundle.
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
      // Reaching this line means all four keys were present and non-null.
      return SelectOptionFragmentArgs(__optionBundle, __operand, __device, __sceneBuilder)
    }
  }
}
