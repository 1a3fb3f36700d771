/*
 * Carries the four required navigation arguments of one screen (a sensor type, an operand, a
 * device and a scene builder) and converts them to and from a Bundle or a SavedStateHandle.
 * toBundle and toSavedStateHandle write each value under a fixed string key, and fromBundle and
 * fromSavedStateHandle read the same keys back, so the keys on both sides must stay identical. For
 * every value the storage route is picked from its declared class: Parcelable first, then
 * Serializable, otherwise an UnsupportedOperationException. Reading rejects a missing key or a
 * null value with an IllegalArgumentException, checking the four keys in a fixed order and
 * stopping at the first failure.
 */
package com.fenletor.android.mezzo.scenes.screens.multilevel

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.fenletor.android.mezzo.model.devices.zw.multilevelsensor.MultilevelSensorType
import com.fenletor.android.mezzo.scenes.devices.ZWaveSceneDevice
import com.fenletor.android.mezzo.scenes.element.condition.Operand
import com.fenletor.android.mezzo.scenes.model.SceneBuilder
import java.io.Serializable

/**
 * Being a data class, equality, hashCode and copy cover all four properties, and all four are
 * non-null, which the readers below enforce before they call this constructor.
 */
data class MultilevelMainFragmentArgs(
  val sensorType: MultilevelSensorType,
  val operand: Operand,
  val device: ZWaveSceneDevice,
  val sceneBuilder: SceneBuilder
) : NavArgs {
  /**
   * Builds a fresh Bundle holding the four values under the keys sensorType, operand, device and
   * sceneBuilder, which are exactly the keys fromBundle expects. A value whose class is neither
   * Parcelable nor Serializable aborts the whole call with an exception, so no partly filled
   * Bundle is ever returned.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    // The test looks at the declared class, not the runtime object, so the branch taken is fixed
    // per type. A class implementing both interfaces goes through putParcelable because that check
    // comes first, and a Kotlin enum lands in the Serializable branch since every enum is
    // Serializable.
    if (Parcelable::class.java.isAssignableFrom(MultilevelSensorType::class.java)) {
      result.putParcelable("sensorType", this.sensorType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(MultilevelSensorType::class.java)) {
      result.putSerializable("sensorType", this.sensorType as Serializable)
    } else {
      throw UnsupportedOperationException(MultilevelSensorType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(Operand::class.java)) {
      result.putParcelable("operand", this.operand as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Operand::class.java)) {
      result.putSerializable("operand", this.operand as Serializable)
    } else {
      throw UnsupportedOperationException(Operand::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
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
   * Mirror of toBundle that stores the same four keys in a new SavedStateHandle, so
   * fromSavedStateHandle can rebuild the arguments from it; the Parcelable-or-Serializable check
   * still decides which cast is applied before set is called.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(MultilevelSensorType::class.java)) {
      result.set("sensorType", this.sensorType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(MultilevelSensorType::class.java)) {
      result.set("sensorType", this.sensorType as Serializable)
    } else {
      throw UnsupportedOperationException(MultilevelSensorType::class.java.name +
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

  companion object {
    /**
     * Rebuilds the arguments from a Bundle written with the four keys above. Checks run per key in
     * the order sensorType, operand, device, sceneBuilder, and the first failure throws; for
     * example a Bundle holding only sensorType and operand fails on device with the
     * missing-argument error and never looks at sceneBuilder.
     */
    @JvmStatic
    fun fromBundle(bundle: Bundle): MultilevelMainFragmentArgs {
      // Setting the class loader before any read lets the Bundle instantiate this app's own
      // Parcelable classes when it unmarshals them; without it, reading a parceled value could
      // fail to find the class.
      bundle.classLoader = MultilevelMainFragmentArgs::class.java.classLoader
      val __sensorType : MultilevelSensorType?
      if (bundle.containsKey("sensorType")) {
        if (Parcelable::class.java.isAssignableFrom(MultilevelSensorType::class.java) ||
            Serializable::class.java.isAssignableFrom(MultilevelSensorType::class.java)) {
          // bundle.get returns an untyped value, so this cast is where a value of the wrong type
          // stored under the key surfaces as a ClassCastException rather than an
          // IllegalArgumentException.
          __sensorType = bundle.get("sensorType") as MultilevelSensorType?
          if (__sensorType == null) {
            // A key that is present but maps to null is rejected just like a missing one, which
            // keeps every property non-null.
            throw IllegalArgumentException("Argument \"sensorType\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(MultilevelSensorType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // Reached when the key is absent; none of the four arguments has a fallback value.
        throw IllegalArgumentException("Required argument \"sensorType\" is missing and does not have an android:defaultValue")
      }
      val __operand : Operand?
      if (bundle.containsKey("operand")) {
        if (Parcelable::class.java.isAssignableFrom(Operand::class.java) ||
            Serializable::class.java.isAssignableFrom(Operand::class.java)) {
          __operand = bundle.get("operand") as Operand?
          if (__operand == null) {
            throw IllegalArgumentException("Argument \"operand\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(Operand::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"operand\" is missing and does not have an android:defaultValue")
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
      // Only reached when all four reads succeeded, so the nullable locals are smart-cast to the
      // non-null constructor parameters.
      return MultilevelMainFragmentArgs(__sensorType, __operand, __device, __sceneBuilder)
    }

    /**
     * Same key order and error rules as fromBundle, read from a SavedStateHandle instead; no class
     * loader is set before reading.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MultilevelMainFragmentArgs {
      val __sensorType : MultilevelSensorType?
      if (savedStateHandle.contains("sensorType")) {
        if (Parcelable::class.java.isAssignableFrom(MultilevelSensorType::class.java) ||
            Serializable::class.java.isAssignableFrom(MultilevelSensorType::class.java)) {
          __sensorType = savedStateHandle.get<MultilevelSensorType?>("sensorType")
          if (__sensorType == null) {
            // A key that was set to null still passes contains, so this separate check is what
            // rejects it.
            throw IllegalArgumentException("Argument \"sensorType\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(MultilevelSensorType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"sensorType\" is missing and does not have an android:defaultValue")
      }
      val __operand : Operand?
      if (savedStateHandle.contains("operand")) {
        if (Parcelable::class.java.isAssignableFrom(Operand::class.java) ||
            Serializable::class.java.isAssignableFrom(Operand::class.java)) {
          __operand = savedStateHandle.get<Operand?>("operand")
          if (__operand == null) {
            throw IllegalArgumentException("Argument \"operand\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(Operand::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"operand\" is missing and does not have an android:defaultValue")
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
      return MultilevelMainFragmentArgs(__sensorType, __operand, __device, __sceneBuilder)
    }
  }
}
