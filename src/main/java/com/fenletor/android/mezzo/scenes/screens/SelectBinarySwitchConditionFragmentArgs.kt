/*
 * Holds the three values this screen needs: an Operand, a ZWaveSceneDevice and a SceneBuilder. It
 * moves them into and out of a Bundle or a SavedStateHandle under the fixed keys "operand",
 * "device" and "sceneBuilder". The two writers store each value as Parcelable when its declared
 * class implements Parcelable, otherwise as Serializable, and throw UnsupportedOperationException
 * when it implements neither. The companion readers check the same condition for each key. They
 * demand that every key is present and non-null, so a container produced by a writer can be read
 * back by the matching reader.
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

data class SelectBinarySwitchConditionFragmentArgs(
  
  @get:JvmName("getOperand")
  val operand: Operand,
  
  @get:JvmName("getDevice")
  val device: ZWaveSceneDevice,
  
  @get:JvmName("getSceneBuilder")
  val sceneBuilder: SceneBuilder,
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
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
    // The keys written here must match the strings fromBundle looks up, or reading the bundle back
    // fails with "Required argument ... is missing".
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

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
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
    @JvmStatic
    fun fromBundle(bundle: Bundle): SelectBinarySwitchConditionFragmentArgs {
      // The bundle's class loader is set before any get, so the app's own classes stored as
      // Parcelable or Serializable can be resolved when the values are unpacked.
      bundle.classLoader = SelectBinarySwitchConditionFragmentArgs::class.java.classLoader
      // Each argument goes through the same checks in order. A missing key gives
      // IllegalArgumentException, a type that is neither Parcelable nor Serializable gives
      // UnsupportedOperationException, and a key present but holding null gives
      // IllegalArgumentException.
      val __operand : Operand?
      if (bundle.containsKey("operand")) {
        if (Parcelable::class.java.isAssignableFrom(Operand::class.java) ||
            Serializable::class.java.isAssignableFrom(Operand::class.java)) {
          // bundle.get returns the stored object untyped, and the cast to Operand? throws
          // ClassCastException if the key holds an object of another class. containsKey is also
          // true for a key stored with a null value, which is why the null check follows.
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
      // Arguments are checked in the order operand, device, sceneBuilder. A bundle lacking both
      // device and sceneBuilder therefore reports only device.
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
      // Every local is known to be non-null here, because each null case threw above.
      return SelectBinarySwitchConditionFragmentArgs(__operand, __device, __sceneBuilder)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        SelectBinarySwitchConditionFragmentArgs {
      // Unlike fromBundle, no class loader is set here. Values are read with the typed get, and
      // the error messages otherwise match fromBundle except for the missing final period.
      val __operand : Operand?
      if (savedStateHandle.contains("operand")) {
        if (Parcelable::class.java.isAssignableFrom(Operand::class.java) ||
            Serializable::class.java.isAssignableFrom(Operand::class.java)) {
          __operand = savedStateHandle.get<Operand?>("operand")
          // contains only reports that the key exists, so a key set to null still passes it and is
          // rejected here instead.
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
      return SelectBinarySwitchConditionFragmentArgs(__operand, __device, __sceneBuilder)
    }
  }
}
