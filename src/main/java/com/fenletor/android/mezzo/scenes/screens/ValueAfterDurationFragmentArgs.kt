/*
 * Holds the three navigation arguments of the value-after-duration screen and converts them to and
 * from a Bundle and a SavedStateHandle under the keys "values", "action" and "sceneBuilder". When
 * writing, each of action and sceneBuilder is stored as Parcelable or Serializable, depending on
 * which interface its class implements at runtime. When reading, each key must be present with a
 * non-null value, or IllegalArgumentException is thrown. A type that is neither Parcelable nor
 * Serializable causes UnsupportedOperationException. The values array is stored as Parcelables and
 * rebuilt element by element into Array<IDurationValue> on read.
 */
package com.fenletor.android.mezzo.scenes.screens

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.fenletor.android.mezzo.scenes.element.EnumDurationAction
import com.fenletor.android.mezzo.scenes.element.action.data.IDurationValue
import com.fenletor.android.mezzo.scenes.model.SceneBuilder
import java.io.Serializable

/**
 * As a data class with an array property, its equals and hashCode compare values by array
 * reference, not by contents.
 */
data class ValueAfterDurationFragmentArgs(
  val values: Array<IDurationValue>,
  val action: EnumDurationAction,
  val sceneBuilder: SceneBuilder
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // The cast only works if the array's runtime element type is a Parcelable subtype, so every
    // IDurationValue put here must also be Parcelable.
    result.putParcelableArray("values", this.values as Array<out Parcelable>)
    // The check is made on the class rather than the instance, so the branch taken is the same for
    // every value of this type. A Java enum is Serializable, so an enum goes to the second branch
    // unless it also implements Parcelable.
    if (Parcelable::class.java.isAssignableFrom(EnumDurationAction::class.java)) {
      result.putParcelable("action", this.action as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(EnumDurationAction::class.java)) {
      result.putSerializable("action", this.action as Serializable)
    } else {
      throw UnsupportedOperationException(EnumDurationAction::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
      result.putParcelable("sceneBuilder", this.sceneBuilder as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
      result.putSerializable("sceneBuilder", this.sceneBuilder as Serializable)
    } else {
      throw UnsupportedOperationException(SceneBuilder::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // Unlike toBundle, the array is stored as-is here, with no cast to a Parcelable array.
    result.set("values", this.values)
    if (Parcelable::class.java.isAssignableFrom(EnumDurationAction::class.java)) {
      result.set("action", this.action as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(EnumDurationAction::class.java)) {
      result.set("action", this.action as Serializable)
    } else {
      throw UnsupportedOperationException(EnumDurationAction::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
      result.set("sceneBuilder", this.sceneBuilder as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
      result.set("sceneBuilder", this.sceneBuilder as Serializable)
    } else {
      throw UnsupportedOperationException(SceneBuilder::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    @Suppress("DEPRECATION")
    fun fromBundle(bundle: Bundle): ValueAfterDurationFragmentArgs {
      // Custom Parcelable classes are unparceled with this class's loader, so their classes can be
      // found when the bundle is read.
      bundle.classLoader = ValueAfterDurationFragmentArgs::class.java.classLoader
      if (bundle.containsKey("values")) {
        // getParcelableArray returns a Parcelable[] that cannot be cast directly to
        // IDurationValue[], so each element is cast on its own and copied into a typed array in
        // the same order. For example, three stored parcelables give an array of size 3. A
        // non-IDurationValue element throws ClassCastException.
        val values = bundle.getParcelableArray("values")?.map { it as IDurationValue }?.let { arrayListOfValues ->
          val values = Array(arrayListOfValues.size){ index ->
            arrayListOfValues[index]
          }
          values
        } ?: throw IllegalArgumentException("Argument \"values\" is marked as non-null but was passed a null value.")
        if (!bundle.containsKey("action")) {
          throw IllegalArgumentException("Required argument \"action\" is missing and does not have an android:defaultValue")
        }
        if (!Parcelable::class.java.isAssignableFrom(EnumDurationAction::class.java) &&
                        !Serializable::class.java.isAssignableFrom(EnumDurationAction::class.java)) {
          throw UnsupportedOperationException(EnumDurationAction::class.java.name +
                          " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The nullable cast lets a stored null reach the explicit check below instead of failing
        // inside the cast.
        val action = bundle.get("action") as EnumDurationAction?
        if (action == null) {
          throw IllegalArgumentException("Argument \"action\" is marked as non-null but was passed a null value.")
        }
        if (!bundle.containsKey("sceneBuilder")) {
          throw IllegalArgumentException("Required argument \"sceneBuilder\" is missing and does not have an android:defaultValue")
        }
        if (!Parcelable::class.java.isAssignableFrom(SceneBuilder::class.java) &&
                        !Serializable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
          throw UnsupportedOperationException(SceneBuilder::class.java.name +
                          " must implement Parcelable or Serializable or must be an Enum.")
        }
        val sceneBuilder = bundle.get("sceneBuilder") as SceneBuilder?
        if (sceneBuilder == null) {
          throw IllegalArgumentException("Argument \"sceneBuilder\" is marked as non-null but was passed a null value.")
        }
        return ValueAfterDurationFragmentArgs(values, action, sceneBuilder)
      }
      else {
        // Because "values" is checked first, a bundle missing all three keys reports "values" as
        // the missing argument.
        throw IllegalArgumentException("Required argument \"values\" is missing and does not have an android:defaultValue")
      }
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ValueAfterDurationFragmentArgs {
      val values : Array<IDurationValue>?
      if (savedStateHandle.contains("values")) {
        // This is read back as a Parcelable array and copied element by element, matching the form
        // written by toBundle.
        val tempValues = savedStateHandle.get<Array<Parcelable>>("values")?.map { it as IDurationValue }
        values = if (tempValues != null) {
          val arrayValues = Array(tempValues.size){ index ->  tempValues[index]}
          arrayValues
        } else {
          throw IllegalArgumentException("Argument \"values\" is marked as non-null but was passed a null value")
        }
      }
      else {
        throw IllegalArgumentException("Required argument \"values\" is missing and does not have an android:defaultValue")
      }
      if (!savedStateHandle.contains("action")) {
        throw IllegalArgumentException("Required argument \"action\" is missing and does not have an android:defaultValue")
      }
      if (!Parcelable::class.java.isAssignableFrom(EnumDurationAction::class.java) &&
                      !Serializable::class.java.isAssignableFrom(EnumDurationAction::class.java)) {
        throw UnsupportedOperationException(EnumDurationAction::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
      }
      // The typed get performs an unchecked cast, so a value of another type under this key shows
      // up only when action is used.
      val action : EnumDurationAction?  = savedStateHandle["action"]
      if (action == null) {
        throw IllegalArgumentException("Argument \"action\" is marked as non-null but was passed a null value")
      }
      val sceneBuilder : SceneBuilder?
      if (savedStateHandle.contains("sceneBuilder")) {
        if (!Parcelable::class.java.isAssignableFrom(SceneBuilder::class.java) &&
                        !Serializable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
          throw UnsupportedOperationException(SceneBuilder::class.java.name +
                          " must implement Parcelable or Serializable or must be an Enum.")
        }
        sceneBuilder = savedStateHandle["sceneBuilder"]
        if (sceneBuilder == null) {
          throw IllegalArgumentException("Argument \"sceneBuilder\" is marked as non-null but was passed a null value")
        }
      }
      else {
        throw IllegalArgumentException("Required argument \"sceneBuilder\" is missing and does not have an android:defaultValue")
      }
      // Reaching this line means all three arguments were found and are non-null.
      return ValueAfterDurationFragmentArgs(values, action, sceneBuilder)
    }
  }
}
