/*
 * Carries the two required arguments of the action creation screen, an action and a scene builder,
 * between a typed object and either a Bundle or a SavedStateHandle. toBundle and
 * toSavedStateHandle write the two values under the keys action and sceneBuilder, and fromBundle
 * and fromSavedStateHandle read them back under the same keys. A key change must therefore be made
 * in all four places and in the navigation requests that send them. Writing picks Parcelable
 * before Serializable for each type, and reading rejects a missing key or a stored null with
 * IllegalArgumentException.
 */
package com.fenletor.android.mezzo.scenes.screens.create.action

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.fenletor.android.mezzo.scenes.element.HealthySceneAction
import com.fenletor.android.mezzo.scenes.model.SceneBuilder
import java.io.Serializable
import kotlin.jvm.JvmStatic

/**
 * Both properties are non-null, and the companion readers enforce this before building an
 * instance.
 */
data class CreateActionFragmentArgs(
  val action: HealthySceneAction,
  val sceneBuilder: SceneBuilder
) : NavArgs {
  /**
   * Returns a new Bundle on each call. How each value is stored depends on its declared type,
   * which matches what fromBundle expects under each key.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(HealthySceneAction::class.java)) {
      result.putParcelable("action", this.action as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(HealthySceneAction::class.java)) {
      result.putSerializable("action", this.action as Serializable)
    } else {
      throw UnsupportedOperationException(HealthySceneAction::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // If SceneBuilder were neither Parcelable nor Serializable, this throws after action has
    // already been put, and the half-filled Bundle is never returned.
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
   * Writes the same values as toBundle, one for one, with the same type choices, into a fresh
   * SavedStateHandle.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(HealthySceneAction::class.java)) {
      result.set("action", this.action as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(HealthySceneAction::class.java)) {
      result.set("action", this.action as Serializable)
    } else {
      throw UnsupportedOperationException(HealthySceneAction::class.java.name +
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
    fun fromBundle(bundle: Bundle): CreateActionFragmentArgs {
      // Setting this class's loader before reading lets the Bundle find the app's own classes when
      // it unmarshals the stored values; without it, reading them may fail.
      bundle.setClassLoader(CreateActionFragmentArgs::class.java.classLoader)
      val __action : HealthySceneAction?
      if (bundle.containsKey("action")) {
        if (Parcelable::class.java.isAssignableFrom(HealthySceneAction::class.java) ||
            Serializable::class.java.isAssignableFrom(HealthySceneAction::class.java)) {
          // Bundle.get returns an untyped value, so this cast relies on the key holding a
          // HealthySceneAction. A stored null passes the cast, but a value of another type throws
          // ClassCastException.
          __action = bundle.get("action") as HealthySceneAction?
        } else {
          throw UnsupportedOperationException(HealthySceneAction::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present with a null value is rejected separately from a missing key, so
        // the two failures carry different messages.
        if (__action == null) {
          throw IllegalArgumentException("Argument \"action\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"action\" is missing and does not have an android:defaultValue")
      }
      // The sceneBuilder key is checked only after action has passed, so if a Bundle lacks both
      // keys the error names action.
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
      // Both locals smart-cast to non-null here, because every path that left one null has already
      // thrown.
      return CreateActionFragmentArgs(__action, __sceneBuilder)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CreateActionFragmentArgs {
      // Applies the same missing-key and null checks in the same order as fromBundle, but sets no
      // class loader, since it reads with get<HealthySceneAction> instead of an untyped Bundle
      // read.
      val __action : HealthySceneAction?
      if (savedStateHandle.contains("action")) {
        if (Parcelable::class.java.isAssignableFrom(HealthySceneAction::class.java) ||
            Serializable::class.java.isAssignableFrom(HealthySceneAction::class.java)) {
          __action = savedStateHandle.get<HealthySceneAction>("action")
        } else {
          throw UnsupportedOperationException(HealthySceneAction::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__action == null) {
          throw IllegalArgumentException("Argument \"action\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"action\" is missing and does not have an android:defaultValue")
      }
      val __sceneBuilder : SceneBuilder?
      if (savedStateHandle.contains("sceneBuilder")) {
        if (Parcelable::class.java.isAssignableFrom(SceneBuilder::class.java) ||
            Serializable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
          __sceneBuilder = savedStateHandle.get<SceneBuilder>("sceneBuilder")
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
      return CreateActionFragmentArgs(__action, __sceneBuilder)
    }
  }
}
