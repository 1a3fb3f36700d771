/*
 * Holds the two required arguments of the geofence-selection screen and moves them to and from a
 * Bundle or a SavedStateHandle under the keys "sceneBuilder" and "operand". The writers pick
 * Parcelable or Serializable storage by checking at run time which interface each declared class
 * implements, testing Parcelable first. The readers accept either form and cast the stored value
 * back. Every path throws UnsupportedOperationException if a type implements neither interface,
 * and the readers throw IllegalArgumentException for a missing key or a null value, so a returned
 * instance always has both values.
 */
package com.fenletor.android.mezzo.scenes.screens

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.fenletor.android.mezzo.scenes.element.condition.Operand
import com.fenletor.android.mezzo.scenes.model.SceneBuilder
import java.io.Serializable

data class SelectGeofenceFragmentArgs(
  val sceneBuilder: SceneBuilder,
  val operand: Operand
) : NavArgs {
  /**
   * The checks look at the declared classes SceneBuilder and Operand, not at the runtime class of
   * the values held, so the chosen branch is the same for every instance.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    // If SceneBuilder implemented both interfaces, the value would be stored as Parcelable because
    // that test comes first.
    if (Parcelable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
      result.putParcelable("sceneBuilder", this.sceneBuilder as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
      result.putSerializable("sceneBuilder", this.sceneBuilder as Serializable)
    } else {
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
    return result
  }

  /**
   * Uses the same branching and key names as toBundle but writes into a fresh SavedStateHandle, so
   * fromSavedStateHandle can read the result back.
   */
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
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SelectGeofenceFragmentArgs {
      // The class loader is set before any get, so stored Parcelable or Serializable values can be
      // resolved to this app's classes when the bundle is unparcelled.
      bundle.setClassLoader(SelectGeofenceFragmentArgs::class.java.classLoader)
      val __sceneBuilder : SceneBuilder?
      if (bundle.containsKey("sceneBuilder")) {
        if (Parcelable::class.java.isAssignableFrom(SceneBuilder::class.java) ||
            Serializable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
          // A plain get returns whichever form was stored, so one cast covers both the Parcelable
          // and the Serializable case; a value of an unrelated type would throw ClassCastException
          // here.
          __sceneBuilder = bundle.get("sceneBuilder") as SceneBuilder?
        } else {
          throw UnsupportedOperationException(SceneBuilder::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null gets its own message, separate from the missing-key
        // message below.
        if (__sceneBuilder == null) {
          throw IllegalArgumentException("Argument \"sceneBuilder\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"sceneBuilder\" is missing and does not have an android:defaultValue")
      }
      // Operand is read only after sceneBuilder has passed its checks, so a bundle missing both
      // keys reports sceneBuilder.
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
      return SelectGeofenceFragmentArgs(__sceneBuilder, __operand)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SelectGeofenceFragmentArgs {
      // Follows the same order and checks as fromBundle, but queries the handle with contains and
      // a typed get and sets no class loader.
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
      return SelectGeofenceFragmentArgs(__sceneBuilder, __operand)
    }
  }
}
