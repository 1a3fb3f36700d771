/*
 * Holds the two required arguments of the state selection screen and converts them to and from a
 * Bundle or a SavedStateHandle under the keys "states" and "sceneBuilder". On reading, a missing
 * key or a null value for either argument throws IllegalArgumentException. The scene builder is
 * stored as Parcelable if its class implements Parcelable, as Serializable if it implements only
 * that, and otherwise the conversion throws UnsupportedOperationException. This type check runs at
 * runtime against the declared SceneBuilder class, not against the actual object.
 */
package com.fenletor.android.mezzo.scenes.screens

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.fenletor.android.mezzo.scenes.element.SceneDeviceState
import com.fenletor.android.mezzo.scenes.model.SceneBuilder
import java.io.Serializable

/**
 * Because this is a data class with an Array property, the generated equals and hashCode compare
 * states by array reference, not by their contents.
 */
data class SelectStateFragmentArgs(
  val states: Array<SceneDeviceState>,
  val sceneBuilder: SceneBuilder
) : NavArgs {

  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val __result = Bundle()
    __result.putParcelableArray("states", this.states)
    // Parcelable is checked first, so a builder class that implements both interfaces is always
    // written with putParcelable.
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

  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toSavedStateHandle(): SavedStateHandle {
    val __result = SavedStateHandle()
    // The array object itself is stored, and fromSavedStateHandle casts it back to
    // Array<Parcelable>.
    __result.set("states", this.states)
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

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): SelectStateFragmentArgs {
      // The class loader has to be set before reading, so that unparceling can find the app's
      // SceneDeviceState and SceneBuilder classes.
      bundle.setClassLoader(SelectStateFragmentArgs::class.java.classLoader)
      val __value : Array<SceneDeviceState>
      if (bundle.containsKey("states")) {
        val __array = bundle.getParcelableArray("states")
        if (__array != null) {
          // getParcelableArray returns an array of Parcelable, so each element is cast on its own;
          // an element that is not a SceneDeviceState throws ClassCastException.
          val __typedArray = Array(__array.size, {__i -> __array[__i] as SceneDeviceState})
          __value = __typedArray
        } else {
          throw IllegalArgumentException("Argument \"states\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"states\" is missing and does not have an android:defaultValue")
      }
      val __value1 : SceneBuilder?
      if (bundle.containsKey("sceneBuilder")) {
        if (Parcelable::class.java.isAssignableFrom(SceneBuilder::class.java) ||
            Serializable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
          // bundle.get returns the stored object whether it was put as Parcelable or as
          // Serializable, so a single read covers both cases.
          __value1 = bundle.get("sceneBuilder") as SceneBuilder?
          if (__value1 == null) {
            throw IllegalArgumentException("Argument \"sceneBuilder\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(SceneBuilder::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"sceneBuilder\" is missing and does not have an android:defaultValue")
      }
      // The null check above throws, so __value1 is smart-cast to a non-null SceneBuilder here.
      return SelectStateFragmentArgs(__value, __value1)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SelectStateFragmentArgs {
      val __value : Array<SceneDeviceState>
      if (savedStateHandle.contains("states")) {
        // An unchecked cast: if the stored value is not an array, it throws ClassCastException
        // instead of IllegalArgumentException.
        val __array = savedStateHandle["states"] as Array<Parcelable>?
        if (__array != null) {
          val __typedArray = Array(__array.size, {__i -> __array[__i] as SceneDeviceState})
          __value = __typedArray
        } else {
          throw IllegalArgumentException("Argument \"states\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"states\" is missing and does not have an android:defaultValue")
      }
      val __value1 : SceneBuilder?
      if (savedStateHandle.contains("sceneBuilder")) {
        if (Parcelable::class.java.isAssignableFrom(SceneBuilder::class.java) ||
            Serializable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
          // The type argument of get is inferred from the declared type of __value1, and the null
          // check that follows turns a stored null into IllegalArgumentException.
          __value1 = savedStateHandle.get("sceneBuilder")
          if (__value1 == null) {
            throw IllegalArgumentException("Argument \"sceneBuilder\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(SceneBuilder::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"sceneBuilder\" is missing and does not have an android:defaultValue")
      }
      return SelectStateFragmentArgs(__value, __value1)
    }
  }
}
