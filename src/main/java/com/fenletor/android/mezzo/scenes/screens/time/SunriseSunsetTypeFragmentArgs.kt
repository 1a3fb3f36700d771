/*
 * Holds the two required arguments for the sunrise/sunset screen, an Operand and a SceneBuilder,
 * and converts them to and from Bundle and SavedStateHandle. All four conversions use the keys
 * "operand" and "sceneBuilder". Writing chooses between Parcelable and Serializable storage from
 * the declared types, not from the runtime objects. Reading accepts a value only when its key
 * exists and holds non-null. A missing key or a null value throws IllegalArgumentException, and a
 * type that implements neither interface throws UnsupportedOperationException.
 */
package com.fenletor.android.mezzo.scenes.screens.time

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.fenletor.android.mezzo.scenes.element.condition.Operand
import com.fenletor.android.mezzo.scenes.model.SceneBuilder
import java.io.Serializable

/**
 * As a data class, it gets equals, hashCode and copy over both fields.
 */
data class SunriseSunsetTypeFragmentArgs(
  val operand: Operand,
  val sceneBuilder: SceneBuilder
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested before Serializable, so a type that implements both is stored as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(Operand::class.java)) {
      result.putParcelable("operand", this.operand as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Operand::class.java)) {
      result.putSerializable("operand", this.operand as Serializable)
    } else {
      throw UnsupportedOperationException(Operand::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // The operand is written first. If its type check throws, sceneBuilder is never written and no
    // bundle is returned.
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
    fun fromBundle(bundle: Bundle): SunriseSunsetTypeFragmentArgs {
      // The class loader is set before any read so that Parcelable or Serializable app classes
      // inside the bundle can be unmarshalled; otherwise the bundle's default loader may not find
      // them.
      bundle.setClassLoader(SunriseSunsetTypeFragmentArgs::class.java.classLoader)
      val __operand : Operand?
      if (bundle.containsKey("operand")) {
        // On read, either interface is enough, because bundle.get returns whichever form was
        // stored. A value of some other type makes the cast to Operand? throw ClassCastException.
        if (Parcelable::class.java.isAssignableFrom(Operand::class.java) ||
            Serializable::class.java.isAssignableFrom(Operand::class.java)) {
          __operand = bundle.get("operand") as Operand?
        } else {
          throw UnsupportedOperationException(Operand::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected separately from a missing key, so the
        // message says which case occurred.
        if (__operand == null) {
          throw IllegalArgumentException("Argument \"operand\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"operand\" is missing and does not have an android:defaultValue")
      }
      // The scene builder is read only after the operand succeeds, so if both are bad, the
      // operand's error is the one reported.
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
      // Both locals are non-null here, because each path that would leave them null has already
      // thrown.
      return SunriseSunsetTypeFragmentArgs(__operand, __sceneBuilder)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SunriseSunsetTypeFragmentArgs {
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
      return SunriseSunsetTypeFragmentArgs(__operand, __sceneBuilder)
    }
  }
}
