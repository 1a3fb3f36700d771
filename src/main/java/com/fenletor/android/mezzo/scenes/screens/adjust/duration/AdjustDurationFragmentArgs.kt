/*
 * Passes two required navigation arguments, a DurationActionWrap and a SceneBuilder, by converting
 * them to and from a Bundle or a SavedStateHandle under the keys "sceneElement" and
 * "sceneBuilder". The writers and the readers must use the same key strings, because renaming a
 * key on one side means the other side no longer finds it. Each value is stored as Parcelable when
 * its class implements Parcelable, otherwise as Serializable, and otherwise the method throws
 * UnsupportedOperationException. The readers reject a missing key or a stored null with
 * IllegalArgumentException, so every instance they return has both fields set.
 */
package com.fenletor.android.mezzo.scenes.screens.adjust.duration

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.fenletor.android.mezzo.scenes.element.DurationActionWrap
import com.fenletor.android.mezzo.scenes.model.SceneBuilder
import java.io.Serializable

/**
 * Both properties are non-null and required, and as a data class its equality compares the pair.
 */
data class AdjustDurationFragmentArgs(
  val sceneElement: DurationActionWrap,
  val sceneBuilder: SceneBuilder
) : NavArgs {
  /**
   * The suppressed warning concerns the casts to Parcelable or Serializable, and each cast runs
   * only inside the branch whose isAssignableFrom check passed for that class.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested before Serializable, so a class implementing both interfaces is written
    // with putParcelable.
    if (Parcelable::class.java.isAssignableFrom(DurationActionWrap::class.java)) {
      result.putParcelable("sceneElement", this.sceneElement as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(DurationActionWrap::class.java)) {
      result.putSerializable("sceneElement", this.sceneElement as Serializable)
    } else {
      throw UnsupportedOperationException(DurationActionWrap::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // sceneBuilder follows the same Parcelable-first order; if its class implements neither
    // interface, the throw happens after sceneElement is already in the Bundle, and that partly
    // filled Bundle is never returned.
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
    // Uses the same keys and the same order of checks as toBundle, but stores the values with set
    // on a new SavedStateHandle.
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(DurationActionWrap::class.java)) {
      result.set("sceneElement", this.sceneElement as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(DurationActionWrap::class.java)) {
      result.set("sceneElement", this.sceneElement as Serializable)
    } else {
      throw UnsupportedOperationException(DurationActionWrap::class.java.name +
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
    fun fromBundle(bundle: Bundle): AdjustDurationFragmentArgs {
      // The class loader is set before any read so that Parcelable values of application classes
      // can be rebuilt from this bundle.
      bundle.setClassLoader(AdjustDurationFragmentArgs::class.java.classLoader)
      val __sceneElement : DurationActionWrap?
      if (bundle.containsKey("sceneElement")) {
        if (Parcelable::class.java.isAssignableFrom(DurationActionWrap::class.java) ||
            Serializable::class.java.isAssignableFrom(DurationActionWrap::class.java)) {
          // get returns whichever form was stored, and the cast back to DurationActionWrap? covers
          // both the Parcelable and the Serializable path.
          __sceneElement = bundle.get("sceneElement") as DurationActionWrap?
        } else {
          throw UnsupportedOperationException(DurationActionWrap::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null gets its own message, separate from the missing-key
        // case below.
        if (__sceneElement == null) {
          throw IllegalArgumentException("Argument \"sceneElement\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"sceneElement\" is missing and does not have an android:defaultValue")
      }
      val __sceneBuilder : SceneBuilder?
      if (bundle.containsKey("sceneBuilder")) {
        if (Parcelable::class.java.isAssignableFrom(SceneBuilder::class.java) ||
            Serializable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
          // Read the same way as sceneElement, after sceneElement has already passed its checks,
          // so a bad sceneElement is reported first.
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
      // Both locals are non-null here because every null or missing path above threw.
      return AdjustDurationFragmentArgs(__sceneElement, __sceneBuilder)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AdjustDurationFragmentArgs {
      // Unlike fromBundle, there is no class loader step here; values come straight from the
      // handle by key.
      val __sceneElement : DurationActionWrap?
      if (savedStateHandle.contains("sceneElement")) {
        if (Parcelable::class.java.isAssignableFrom(DurationActionWrap::class.java) ||
            Serializable::class.java.isAssignableFrom(DurationActionWrap::class.java)) {
          // The type argument only sets the expected type of the returned value, and a
          // missing-but-contained null is caught by the check below.
          __sceneElement = savedStateHandle.get<DurationActionWrap?>("sceneElement")
        } else {
          throw UnsupportedOperationException(DurationActionWrap::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__sceneElement == null) {
          throw IllegalArgumentException("Argument \"sceneElement\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"sceneElement\" is missing and does not have an android:defaultValue")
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
      // Reached only after both keys were found with non-null values.
      return AdjustDurationFragmentArgs(__sceneElement, __sceneBuilder)
    }
  }
}
