/*
 * Holds the two required arguments of the virtual switch screen and converts them to and from a
 * Bundle and a SavedStateHandle, under the keys "flow" and "sceneBuilder". When writing, each
 * argument's declared type is checked at runtime: Parcelable is used if the type supports it,
 * otherwise Serializable, and UnsupportedOperationException is thrown if it supports neither. When
 * reading, the same type check is made, and IllegalArgumentException is thrown if a key is absent
 * or holds null. The key strings must stay the same in every writer and reader, or the values will
 * not be found.
 */
package com.fenletor.android.mezzo.scenes.screens.virtual.switches

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.fenletor.android.mezzo.scenes.model.SceneBuilder
import com.fenletor.android.mezzo.scenes.model.SceneFlow
import java.io.Serializable

data class SelectVirtualSwitchFragmentArgs(
  val flow: SceneFlow,
  val sceneBuilder: SceneBuilder
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check is on the declared class, not on the runtime object, so the same branch is taken
    // for every flow value; Parcelable wins when a type supports both.
    if (Parcelable::class.java.isAssignableFrom(SceneFlow::class.java)) {
      result.putParcelable("flow", this.flow as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SceneFlow::class.java)) {
      result.putSerializable("flow", this.flow as Serializable)
    } else {
      throw UnsupportedOperationException(SceneFlow::class.java.name +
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
   * This mirrors toBundle step for step but stores the values in a SavedStateHandle, for example
   * so that a ViewModel can read them.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(SceneFlow::class.java)) {
      result.set("flow", this.flow as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SceneFlow::class.java)) {
      result.set("flow", this.flow as Serializable)
    } else {
      throw UnsupportedOperationException(SceneFlow::class.java.name +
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
    fun fromBundle(bundle: Bundle): SelectVirtualSwitchFragmentArgs {
      // The class loader is set before any value is read, so that the app's Parcelable or
      // Serializable classes can be rebuilt from the bundle.
      bundle.classLoader = SelectVirtualSwitchFragmentArgs::class.java.classLoader
      val __flow : SceneFlow?
      if (bundle.containsKey("flow")) {
        if (Parcelable::class.java.isAssignableFrom(SceneFlow::class.java) ||
            Serializable::class.java.isAssignableFrom(SceneFlow::class.java)) {
          // A value of the wrong type under "flow" fails here with a cast error rather than with
          // IllegalArgumentException.
          __flow = bundle.get("flow") as SceneFlow?
        } else {
          throw UnsupportedOperationException(SceneFlow::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that exists but maps to null is rejected, just as a missing key is.
        if (__flow == null) {
          throw IllegalArgumentException("Argument \"flow\" is marked as non-null but was passed a null value.")
        }
      } else {
        // No default value exists, so a bundle without "flow" cannot produce arguments.
        throw IllegalArgumentException("Required argument \"flow\" is missing and does not have an android:defaultValue")
      }
      val __sceneBuilder : SceneBuilder?
      if (bundle.containsKey("sceneBuilder")) {
        if (Parcelable::class.java.isAssignableFrom(SceneBuilder::class.java) ||
            Serializable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
          // "sceneBuilder" goes through the same checks as "flow": it must be present, of a
          // supported type and not null.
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
      // Both values are known to be non-null here, so they pass into the non-null constructor
      // parameters.
      return SelectVirtualSwitchFragmentArgs(__flow, __sceneBuilder)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        SelectVirtualSwitchFragmentArgs {
      val __flow : SceneFlow?
      if (savedStateHandle.contains("flow")) {
        if (Parcelable::class.java.isAssignableFrom(SceneFlow::class.java) ||
            Serializable::class.java.isAssignableFrom(SceneFlow::class.java)) {
          // The typed get still returns a nullable value, so the null check below is still needed.
          __flow = savedStateHandle.get<SceneFlow?>("flow")
        } else {
          throw UnsupportedOperationException(SceneFlow::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__flow == null) {
          throw IllegalArgumentException("Argument \"flow\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"flow\" is missing and does not have an android:defaultValue")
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
      // The result matches fromBundle for the same stored values.
      return SelectVirtualSwitchFragmentArgs(__flow, __sceneBuilder)
    }
  }
}
