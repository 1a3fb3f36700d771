/*
 * Holds the SceneBuilder argument of the web action type screen and converts it to and from a
 * Bundle or a SavedStateHandle, always under the key "sceneBuilder". The to-methods write the
 * value, preferring Parcelable over Serializable by its declared type. The from-methods read it
 * back and reject a missing key, a null value, or a type that is neither. A Bundle written by
 * toBundle is read by fromBundle, and the handle pair works the same way.
 */
package com.fenletor.android.mezzo.scenes.screens.web

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.fenletor.android.mezzo.scenes.model.SceneBuilder
import java.io.Serializable

data class WebActionTypeFragmentArgs(
  val sceneBuilder: SceneBuilder
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check is on the declared class SceneBuilder, not the runtime object, so every instance
    // takes the same branch.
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
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): WebActionTypeFragmentArgs {
      // Set before reading so the Bundle can unmarshal SceneBuilder with the class loader that
      // loaded this class.
      bundle.classLoader = WebActionTypeFragmentArgs::class.java.classLoader
      val __sceneBuilder : SceneBuilder?
      if (bundle.containsKey("sceneBuilder")) {
        if (Parcelable::class.java.isAssignableFrom(SceneBuilder::class.java) ||
            Serializable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
          // A non-null value of another type under this key fails here with a ClassCastException
          // rather than one of the messages below.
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
      return WebActionTypeFragmentArgs(__sceneBuilder)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): WebActionTypeFragmentArgs {
      val __sceneBuilder : SceneBuilder?
      if (savedStateHandle.contains("sceneBuilder")) {
        if (Parcelable::class.java.isAssignableFrom(SceneBuilder::class.java) ||
            Serializable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
          // No class loader is set here, unlike fromBundle.
          __sceneBuilder = savedStateHandle["sceneBuilder"]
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
      return WebActionTypeFragmentArgs(__sceneBuilder)
    }
  }
}
