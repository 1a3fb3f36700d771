/*
 * Packs three navigation arguments into a Bundle or a SavedStateHandle, and rebuilds them from
 * either one. The arguments are an Operand, an array of ConditionViewType and a SceneBuilder.
 * Writers and readers share the keys "operand", "conditionTypes" and "sceneBuilder", so toBundle
 * pairs with fromBundle and toSavedStateHandle pairs with fromSavedStateHandle. Before each single
 * object is stored or read, its declared class is checked for Parcelable and then for
 * Serializable. The readers check the arguments in field order and throw on the first one that is
 * missing or null, so a partly filled container never yields an instance.
 */
package com.fenletor.android.mezzo.scenes.screens

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.fenletor.android.mezzo.scenes.ConditionViewType
import com.fenletor.android.mezzo.scenes.element.condition.Operand
import com.fenletor.android.mezzo.scenes.model.SceneBuilder
import java.io.Serializable

/**
 * All three properties are non-null, and the companion readers enforce this for incoming data.
 * Because this is a data class with an array property, equals and hashCode compare conditionTypes
 * by reference, not by content.
 */
data class ConditionTypeFragmentArgs(
  val operand: Operand,
  val conditionTypes: Array<ConditionViewType>,
  val sceneBuilder: SceneBuilder
) : NavArgs {
  /**
   * The put call for each object is chosen from its declared class. Parcelable wins when both
   * checks apply, and a class that is neither makes the call throw UnsupportedOperationException
   * before any Bundle is returned. The test is on the static type, so in a given build the same
   * branch is always taken.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(Operand::class.java)) {
      result.putParcelable("operand", this.operand as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Operand::class.java)) {
      result.putSerializable("operand", this.operand as Serializable)
    } else {
      throw UnsupportedOperationException(Operand::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // This call compiles only because ConditionViewType is a Parcelable type. Readers get back an
    // untyped parcelable array and must copy it into a typed one.
    result.putParcelableArray("conditionTypes", this.conditionTypes)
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
   * Uses the same per-class dispatch as toBundle, but writes into a fresh SavedStateHandle, whose
   * set checks that each value is of a savable type.
   */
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
    // The array is stored as it stands. fromSavedStateHandle reads it back as Array<Parcelable>
    // and copies it.
    result.set("conditionTypes", this.conditionTypes)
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
    fun fromBundle(bundle: Bundle): ConditionTypeFragmentArgs {
      // Sets the class loader before any read so the bundle can find the app's own Parcelable
      // classes when it unparcels them.
      bundle.setClassLoader(ConditionTypeFragmentArgs::class.java.getClassLoader())
      val __operand : Operand?
      if (bundle.containsKey("operand")) {
        if (Parcelable::class.java.isAssignableFrom(Operand::class.java) ||
            Serializable::class.java.isAssignableFrom(Operand::class.java)) {
          // Bundle.get returns an untyped value. The cast throws ClassCastException if another
          // type sits under this key, while a stored null passes the cast and is rejected just
          // below.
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
      val __conditionTypes : Array<ConditionViewType>?
      if (bundle.containsKey("conditionTypes")) {
        // getParcelableArray yields Array<Parcelable>, which cannot be cast as a whole to
        // Array<ConditionViewType>. Each element is therefore cast into a new typed array of the
        // same size: three stored entries give three, and a foreign element throws
        // ClassCastException.
        val _parcelables =
            bundle.getParcelableArray("conditionTypes")
        if (_parcelables != null) {
          __conditionTypes = Array<ConditionViewType>(_parcelables.size) {_conditionTypesIndex ->
              _parcelables[_conditionTypesIndex] as ConditionViewType
          }
        } else {
          __conditionTypes = null
        }
        if (__conditionTypes == null) {
          throw IllegalArgumentException("Argument \"conditionTypes\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"conditionTypes\" is missing and does not have an android:defaultValue")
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
      // This line is reached only when all three values are non-null, so smart casts let them fill
      // the non-null properties.
      return ConditionTypeFragmentArgs(__operand, __conditionTypes, __sceneBuilder)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ConditionTypeFragmentArgs {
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
      val __conditionTypes : Array<ConditionViewType>?
      if (savedStateHandle.contains("conditionTypes")) {
        val _parcelables =
            savedStateHandle.get<Array<Parcelable>>("conditionTypes")
        if (_parcelables != null) {
          __conditionTypes = Array<ConditionViewType>(_parcelables.size) {_conditionTypesIndex ->
              _parcelables[_conditionTypesIndex] as ConditionViewType
          }
        } else {
          __conditionTypes = null
        }
        if (__conditionTypes == null) {
          throw IllegalArgumentException("Argument \"conditionTypes\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"conditionTypes\" is missing and does not have an android:defaultValue")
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
      return ConditionTypeFragmentArgs(__operand, __conditionTypes, __sceneBuilder)
    }
  }
}
