/*
 * Carries two required navigation arguments, a ColorFlow and a SceneBuilder, between screens and
 * rebuilds them on the receiving side. toBundle and toSavedStateHandle write each value under the
 * keys "flow" and "sceneBuilder". They pick Parcelable or Serializable storage by checking the
 * declared class at runtime. fromBundle and fromSavedStateHandle read the same keys back, so
 * writers and readers must keep identical key strings. A missing or null value makes either reader
 * throw IllegalArgumentException instead of returning partial arguments.
 */
package com.fenletor.android.mezzo.scenes.screens

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.fenletor.android.mezzo.scenes.model.SceneBuilder
import com.fenletor.android.mezzo.scenes.screens.colours.roomgroup.ColorFlow
import java.io.Serializable

/**
 * Implementing NavArgs marks this as the navigation argument holder; both properties are non-null,
 * which is why the readers reject absent or null entries.
 */
data class SelectColourTypeFragmentArgs(
  val flow: ColorFlow,
  val sceneBuilder: SceneBuilder
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check is on the declared class ColorFlow, not the instance, so every call takes the same
    // branch; Parcelable is tried first, so a type implementing both interfaces is stored as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(ColorFlow::class.java)) {
      result.putParcelable("flow", this.flow as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ColorFlow::class.java)) {
      result.putSerializable("flow", this.flow as Serializable)
    } else {
      // Reached only if ColorFlow implements neither interface; the message mentions Enum because
      // Java enums are Serializable and so take the second branch.
      throw UnsupportedOperationException(ColorFlow::class.java.name +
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
   * Mirrors toBundle with the same keys, branch order and failure cases, but stores into a new
   * SavedStateHandle; the casts do not change the stored object.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(ColorFlow::class.java)) {
      result.set("flow", this.flow as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ColorFlow::class.java)) {
      result.set("flow", this.flow as Serializable)
    } else {
      throw UnsupportedOperationException(ColorFlow::class.java.name +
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
    fun fromBundle(bundle: Bundle): SelectColourTypeFragmentArgs {
      // Setting the class loader before any read lets the Bundle unparcel this app's own
      // Parcelable classes; without it, reading a custom Parcelable can fail with a
      // class-not-found error.
      bundle.classLoader = SelectColourTypeFragmentArgs::class.java.classLoader
      val __flow : ColorFlow?
      if (bundle.containsKey("flow")) {
        if (Parcelable::class.java.isAssignableFrom(ColorFlow::class.java) ||
            Serializable::class.java.isAssignableFrom(ColorFlow::class.java)) {
          // bundle.get returns the stored object whichever way it was put, so one read covers both
          // storage cases; the nullable cast lets a stored null reach the check below instead of
          // failing in the cast.
          __flow = bundle.get("flow") as ColorFlow?
        } else {
          throw UnsupportedOperationException(ColorFlow::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is reported separately from a missing key, so the
        // message says which case happened.
        if (__flow == null) {
          throw IllegalArgumentException("Argument \"flow\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"flow\" is missing and does not have an android:defaultValue")
      }
      val __sceneBuilder : SceneBuilder?
      if (bundle.containsKey("sceneBuilder")) {
        if (Parcelable::class.java.isAssignableFrom(SceneBuilder::class.java) ||
            Serializable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
          // Same pattern as flow; flow is read first, so when both arguments are bad the error
          // names flow.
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
      return SelectColourTypeFragmentArgs(__flow, __sceneBuilder)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SelectColourTypeFragmentArgs {
      val __flow : ColorFlow?
      if (savedStateHandle.contains("flow")) {
        if (Parcelable::class.java.isAssignableFrom(ColorFlow::class.java) ||
            Serializable::class.java.isAssignableFrom(ColorFlow::class.java)) {
          __flow = savedStateHandle.get<ColorFlow?>("flow")
        } else {
          throw UnsupportedOperationException(ColorFlow::class.java.name +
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
      // Reached only when both values were found and are non-null, so the constructor never
      // receives null.
      return SelectColourTypeFragmentArgs(__flow, __sceneBuilder)
    }
  }
}
