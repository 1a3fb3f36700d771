/*
 * Holds the three required arguments of the sub-device screen, the scene builder, operand and
 * device, and converts them to and from a Bundle or SavedStateHandle under the keys
 * "sceneBuilder", "operand" and "device". Writers pick the Parcelable or Serializable form by
 * testing each declared class at runtime and throw UnsupportedOperationException when it is
 * neither. Readers need every key present with a non-null value and throw IllegalArgumentException
 * at the first argument that is not, checking scene builder, then operand, then device. The key
 * strings on both sides must stay identical for a round trip to work.
 */
package com.fenletor.android.mezzo.scenes.screens

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.fenletor.android.mezzo.scenes.devices.ZWaveSceneDevice
import com.fenletor.android.mezzo.scenes.element.condition.Operand
import com.fenletor.android.mezzo.scenes.model.SceneBuilder
import java.io.Serializable

data class SelectSubDeviceFragmentArgs constructor(
    val sceneBuilder: SceneBuilder,
    val operand: Operand,
    val device: ZWaveSceneDevice,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The test is on the declared class, not the runtime instance, and Parcelable wins when both
    // apply; for example, a SceneBuilder implementing both interfaces is stored with
    // putParcelable.
    if (Parcelable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
      result.putParcelable("sceneBuilder", this.sceneBuilder as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
      result.putSerializable("sceneBuilder", this.sceneBuilder as Serializable)
    } else {
      // Reached only if SceneBuilder implements neither interface, in which case every call throws
      // before operand or device is written.
      throw UnsupportedOperationException(SceneBuilder::class.java.name +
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
    // The device follows the same rule, so all three classes must be Parcelable or Serializable
    // for this method to return.
    if (Parcelable::class.java.isAssignableFrom(ZWaveSceneDevice::class.java)) {
      result.putParcelable("device", this.device as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ZWaveSceneDevice::class.java)) {
      result.putSerializable("device", this.device as Serializable)
    } else {
      throw UnsupportedOperationException(ZWaveSceneDevice::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Mirrors toBundle key for key, storing each value with set, so the same checks and exceptions
   * apply to a SavedStateHandle.
   */
  @SuppressLint("RestrictedApi")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
      result.set("sceneBuilder", this.sceneBuilder as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
      result.set("sceneBuilder", this.sceneBuilder as Serializable)
    } else {
      throw UnsupportedOperationException(SceneBuilder::class.java.name +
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
    return result
  }

  companion object {
    /**
     * navArgs in the fragment rebuilds the arguments through this method, the inverse of toBundle,
     * which relies on the same key strings.
     */
    @JvmStatic
    fun fromBundle(bundle: Bundle): SelectSubDeviceFragmentArgs {
      // Setting the class loader lets the Bundle unmarshal the app's own Parcelable or
      // Serializable classes when their values are read.
      bundle.setClassLoader(SelectSubDeviceFragmentArgs::class.java.getClassLoader())
      val __sceneBuilder : SceneBuilder?
      if (bundle.containsKey("sceneBuilder")) {
        // Only the declared type is checked here; which form the value was stored in does not
        // matter, because get returns whatever object the key holds.
        if (Parcelable::class.java.isAssignableFrom(SceneBuilder::class.java) ||
            Serializable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
          // A value of an unrelated type under this key fails the cast with ClassCastException
          // rather than IllegalArgumentException.
          __sceneBuilder = bundle.get("sceneBuilder") as SceneBuilder?
        } else {
          throw UnsupportedOperationException(SceneBuilder::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but mapped to null is reported apart from a missing key, so the
        // two messages tell the cases apart.
        if (__sceneBuilder == null) {
          throw IllegalArgumentException("Argument \"sceneBuilder\" is marked as non-null but was passed a null value.")
        }
      } else {
        // No default exists, so a missing scene builder ends the read before operand or device is
        // looked at.
        throw IllegalArgumentException("Required argument \"sceneBuilder\" is missing and does not have an android:defaultValue")
      }
      // The operand is read the same way, and only after the scene builder has passed.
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
      // The device is read last; for example, a Bundle with sceneBuilder and operand but no device
      // key still ends in IllegalArgumentException here.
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
      // All three locals are non-null at this point, since every other path threw.
      return SelectSubDeviceFragmentArgs(__sceneBuilder, __operand, __device)
    }

    /**
     * The inverse of toSavedStateHandle, with the same key order and null checks; unlike
     * fromBundle it sets no class loader and takes values as the handle holds them.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SelectSubDeviceFragmentArgs {
      val __sceneBuilder : SceneBuilder?
      if (savedStateHandle.contains("sceneBuilder")) {
        if (Parcelable::class.java.isAssignableFrom(SceneBuilder::class.java) ||
            Serializable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
          // The handle's get returns null for a stored null, which the next check turns into an
          // IllegalArgumentException.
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
      return SelectSubDeviceFragmentArgs(__sceneBuilder, __operand, __device)
    }
  }
}
