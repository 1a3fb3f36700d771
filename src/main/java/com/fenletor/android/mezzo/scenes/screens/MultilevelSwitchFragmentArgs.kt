/*
 * Carries the two required arguments of the multilevel switch screen, a flow and a scene builder,
 * and converts them to and from a Bundle or a SavedStateHandle under the keys "flow" and
 * "sceneBuilder". The write methods choose how to store each value by testing whether its declared
 * type implements Parcelable, then Serializable, and throw UnsupportedOperationException if
 * neither matches. The companion's read methods require both keys to be present and non-null,
 * checking flow before sceneBuilder, and then rebuild the data class. A Bundle produced by
 * toBundle therefore carries exactly the keys that fromBundle looks for.
 */
package com.fenletor.android.mezzo.scenes.screens

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.fenletor.android.mezzo.scenes.model.SceneBuilder
import java.io.Serializable
import kotlin.jvm.JvmStatic

/**
 * Both properties are non-null, so every instance holds a flow and a scene builder; data-class
 * equality compares the two together.
 */
data class MultilevelSwitchFragmentArgs(
  val flow: ExtendedSceneFlow,
  val sceneBuilder: SceneBuilder
) : NavArgs {
  /**
   * Each call builds a new Bundle. The test is made on the declared class ExtendedSceneFlow, not
   * on the runtime class of the value, so every instance takes the same branch; a type that
   * implements both interfaces is stored as Parcelable because that check comes first.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(ExtendedSceneFlow::class.java)) {
      result.putParcelable("flow", this.flow as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ExtendedSceneFlow::class.java)) {
      result.putSerializable("flow", this.flow as Serializable)
    } else {
      // When this throws, the method exits before sceneBuilder is considered, so no partial Bundle
      // is returned.
      throw UnsupportedOperationException(ExtendedSceneFlow::class.java.name +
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
   * Mirrors toBundle with the same keys and type tests, but stores the values in a fresh
   * SavedStateHandle through set instead of typed put calls.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(ExtendedSceneFlow::class.java)) {
      result.set("flow", this.flow as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ExtendedSceneFlow::class.java)) {
      result.set("flow", this.flow as Serializable)
    } else {
      throw UnsupportedOperationException(ExtendedSceneFlow::class.java.name +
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
    fun fromBundle(bundle: Bundle): MultilevelSwitchFragmentArgs {
      // The class loader is set before any read so that Parcelable values are unmarshalled with a
      // loader that can find this app's classes; without it, reading them can fail with
      // ClassNotFoundException.
      bundle.classLoader = MultilevelSwitchFragmentArgs::class.java.classLoader
      val __flow : ExtendedSceneFlow?
      if (bundle.containsKey("flow")) {
        if (Parcelable::class.java.isAssignableFrom(ExtendedSceneFlow::class.java) ||
            Serializable::class.java.isAssignableFrom(ExtendedSceneFlow::class.java)) {
          // The cast throws ClassCastException, not IllegalArgumentException, if a value of
          // another type is stored under "flow".
          __flow = bundle.get("flow") as ExtendedSceneFlow?
        } else {
          throw UnsupportedOperationException(ExtendedSceneFlow::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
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
      // Both locals are non-null at this point because each null or missing case has already
      // thrown above.
      return MultilevelSwitchFragmentArgs(__flow, __sceneBuilder)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        MultilevelSwitchFragmentArgs {
      // Applies the same checks in the same order as fromBundle, using contains to test presence
      // and get to read the value; unlike fromBundle, this method has no class-loader step.
      val __flow : ExtendedSceneFlow?
      if (savedStateHandle.contains("flow")) {
        if (Parcelable::class.java.isAssignableFrom(ExtendedSceneFlow::class.java) ||
            Serializable::class.java.isAssignableFrom(ExtendedSceneFlow::class.java)) {
          __flow = savedStateHandle.get<ExtendedSceneFlow?>("flow")
        } else {
          throw UnsupportedOperationException(ExtendedSceneFlow::class.java.name +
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
      return MultilevelSwitchFragmentArgs(__flow, __sceneBuilder)
    }
  }
}
