/*
 * Packs four required navigation values (a sensor array, an operand, a device and a scene builder)
 * into a Bundle or a SavedStateHandle, and rebuilds them from either. Both writers use the same
 * string keys that the two readers look up, so a key renamed on one side must be renamed on the
 * other. Each single value is stored as Parcelable when its declared class allows it, else as
 * Serializable, else the call throws. The readers check the keys in a fixed order (sensors,
 * operand, device, sceneBuilder), and the first key that is missing or null ends the read with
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
import com.fenletor.android.mezzo.scenes.model.SceneMultilevelSensor
import java.io.Serializable
import kotlin.jvm.JvmStatic

/**
 * As a data class with an Array property, equals and hashCode compare sensors by reference, not by
 * contents. So two instances built from separate arrays holding the same sensors are not equal.
 */
public data class SelectSensorTypeFragmentArgs(
  public val sensors: Array<SceneMultilevelSensor>,
  public val operand: Operand,
  public val device: ZWaveSceneDevice,
  public val sceneBuilder: SceneBuilder
) : NavArgs {
  /**
   * Builds a fresh Bundle from the four properties. The result is meant to be read back by
   * fromBundle.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The array goes to putParcelableArray, so SceneMultilevelSensor has to be a Parcelable type
    // for this call to compile.
    result.putParcelableArray("sensors", this.sensors)
    // The test looks at the declared class, not at the runtime object. If Operand were both
    // Parcelable and Serializable, this branch wins and the value is parcelled.
    if (Parcelable::class.java.isAssignableFrom(Operand::class.java)) {
      result.putParcelable("operand", this.operand as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Operand::class.java)) {
      result.putSerializable("operand", this.operand as Serializable)
    } else {
      // The throw fires before anything is returned, so a Bundle that is already partly filled is
      // never handed to the caller.
      throw UnsupportedOperationException(Operand::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // Same Parcelable-then-Serializable choice as for operand, here applied to the device.
    if (Parcelable::class.java.isAssignableFrom(ZWaveSceneDevice::class.java)) {
      result.putParcelable("device", this.device as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ZWaveSceneDevice::class.java)) {
      result.putSerializable("device", this.device as Serializable)
    } else {
      throw UnsupportedOperationException(ZWaveSceneDevice::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // Same choice again for the scene builder, the last of the four values written.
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
   * Mirrors toBundle with the same keys and branch order, so fromSavedStateHandle can read the
   * result. The sensor array is set as is rather than through a typed putter.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("sensors", this.sensors)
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

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): SelectSensorTypeFragmentArgs {
      // A Bundle needs a class loader to rebuild app-defined Parcelable classes when it is
      // unparcelled. Setting it before any get call lets the sensors, operand, device and builder
      // be recreated.
      bundle.classLoader = SelectSensorTypeFragmentArgs::class.java.classLoader
      val __sensors : Array<SceneMultilevelSensor>?
      if (bundle.containsKey("sensors")) {
        // getParcelableArray yields an Array of Parcelable, so each element is cast to
        // SceneMultilevelSensor. An element of another type raises ClassCastException. An empty
        // stored array comes back as an empty array and is accepted; only a stored null reaches
        // the null check.
        __sensors = bundle.getParcelableArray("sensors")?.map { it as SceneMultilevelSensor }?.toTypedArray()
        if (__sensors == null) {
          throw IllegalArgumentException("Argument \"sensors\" is marked as non-null but was passed a null value.")
        }
      } else {
        // A missing key differs from a key stored with null. Both throw IllegalArgumentException,
        // but with different messages.
        throw IllegalArgumentException("Required argument \"sensors\" is missing and does not have an android:defaultValue")
      }
      val __operand : Operand?
      if (bundle.containsKey("operand")) {
        // This repeats the writer's type test, so a class that can be neither parcelled nor
        // serialized fails the same way on read as on write.
        if (Parcelable::class.java.isAssignableFrom(Operand::class.java) ||
            Serializable::class.java.isAssignableFrom(Operand::class.java)) {
          // The untyped get returns whatever the key holds, and the cast to Operand? raises
          // ClassCastException if the key holds something else.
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
          // Same untyped get and nullable cast as for operand. A null here is turned into
          // IllegalArgumentException just below.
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
          // The scene builder is read last, so the missing and null checks for the three earlier
          // keys have already passed by this point.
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
      // This point is reached only when all four values are present and non-null, which
      // smart-casts the nullable locals to the constructor's non-null types.
      return SelectSensorTypeFragmentArgs(__sensors, __operand, __device, __sceneBuilder)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SelectSensorTypeFragmentArgs {
      val __sensors : Array<SceneMultilevelSensor>?
      if (savedStateHandle.contains("sensors")) {
        // The typed get on SavedStateHandle does not check the element type. The map step then
        // casts each element to SceneMultilevelSensor, so a wrong element type surfaces there as
        // ClassCastException.
        __sensors = savedStateHandle.get<Array<Parcelable>>("sensors")?.map { it as SceneMultilevelSensor }?.toTypedArray()
        if (__sensors == null) {
          throw IllegalArgumentException("Argument \"sensors\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"sensors\" is missing and does not have an android:defaultValue")
      }
      val __operand : Operand?
      if (savedStateHandle.contains("operand")) {
        if (Parcelable::class.java.isAssignableFrom(Operand::class.java) ||
            Serializable::class.java.isAssignableFrom(Operand::class.java)) {
          // The indexing get takes its type from the declared type of __operand, so a value of
          // another type fails on the cast, not on the lookup.
          __operand = savedStateHandle["operand"]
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
          // Same inferred-type read as for operand. Unlike fromBundle, nothing is set on a class
          // loader here, because the handle holds the objects themselves.
          __device = savedStateHandle["device"]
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
          // The builder read follows the operand and device pattern. A null stored under the key
          // passes this line and is rejected by the check that follows.
          __sceneBuilder = savedStateHandle["sceneBuilder"]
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
      // Returns the same shape as fromBundle, so either source gives an equivalent args object for
      // the same stored values.
      return SelectSensorTypeFragmentArgs(__sensors, __operand, __device, __sceneBuilder)
    }
  }
}
