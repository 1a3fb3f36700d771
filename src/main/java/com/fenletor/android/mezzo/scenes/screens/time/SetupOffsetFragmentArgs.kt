/*
 * Carries the three required navigation arguments of the offset screen, the operand, the sun
 * position and the scene builder, and converts them to and from a Bundle or a SavedStateHandle
 * under the keys "operand", "type" and "sceneBuilder". Each value is stored as Parcelable when its
 * class implements Parcelable, otherwise as Serializable, and a class implementing neither throws
 * UnsupportedOperationException. Reading reverses this, and a missing key or a null value throws
 * IllegalArgumentException, so the writing and reading sides must agree on the keys. The fragment
 * reads these through navArgs.
 */
package com.fenletor.android.mezzo.scenes.screens.time

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.fenletor.android.mezzo.scenes.element.condition.Operand
import com.fenletor.android.mezzo.scenes.element.condition.data.SunPosition
import com.fenletor.android.mezzo.scenes.model.SceneBuilder
import java.io.Serializable
import kotlin.jvm.JvmStatic

/**
 * All three properties are non-null and have no defaults, so every way of building the arguments
 * must supply each one.
 */
public data class SetupOffsetFragmentArgs(
  public val operand: com.fenletor.android.mezzo.scenes.element.condition.Operand,
  public val type: com.fenletor.android.mezzo.scenes.element.condition.data.SunPosition,
  public val sceneBuilder: com.fenletor.android.mezzo.scenes.model.SceneBuilder
) : NavArgs {
  /**
   * Fills a new Bundle one argument at a time; if a later argument throws, the partly filled
   * Bundle is dropped along with the exception.
   */
  public fun toBundle(): android.os.Bundle {
    val result = Bundle()
    // The check looks at the declared class, not the runtime value, so the same branch runs on
    // every call; Parcelable is tried first, so a class implementing both interfaces is always
    // parcelled.
    if (Parcelable::class.java.isAssignableFrom(Operand::class.java)) {
      result.putParcelable("operand", this.operand as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Operand::class.java)) {
      result.putSerializable("operand", this.operand as Serializable)
    } else {
      // Reached only when the class implements neither Parcelable nor Serializable.
      throw UnsupportedOperationException(Operand::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // Same order of checks for the sun position, stored under the key "type".
    if (Parcelable::class.java.isAssignableFrom(SunPosition::class.java)) {
      result.putParcelable("type", this.type as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SunPosition::class.java)) {
      result.putSerializable("type", this.type as Serializable)
    } else {
      throw UnsupportedOperationException(SunPosition::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // Same order of checks for the scene builder, under the key "sceneBuilder".
    if (Parcelable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
      result.putParcelable("sceneBuilder", this.sceneBuilder as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
      result.putSerializable("sceneBuilder", this.sceneBuilder as Serializable)
    } else {
      throw UnsupportedOperationException(SceneBuilder::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // The Bundle now holds exactly the three keys that fromBundle reads back.
    return result
  }


  /**
   * Mirrors toBundle but fills a SavedStateHandle, with the same keys, the same Parcelable-first
   * choice and the same exception.
   */
  public fun toSavedStateHandle(): androidx.lifecycle.SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(Operand::class.java)) {
      result.set("operand", this.operand as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Operand::class.java)) {
      result.set("operand", this.operand as Serializable)
    } else {
      throw UnsupportedOperationException(Operand::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(SunPosition::class.java)) {
      result.set("type", this.type as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SunPosition::class.java)) {
      result.set("type", this.type as Serializable)
    } else {
      throw UnsupportedOperationException(SunPosition::class.java.name +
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
    // Holds the same three keys that fromSavedStateHandle expects.
    return result
  }

  public companion object {
    /**
     * Rebuilds the arguments from a Bundle, checking operand, type and sceneBuilder in that order
     * and throwing on the first one that is absent or null.
     */
    @JvmStatic
    public fun fromBundle(bundle: Bundle): SetupOffsetFragmentArgs {
      // Set before any read so that Parcelable values of this app's own classes can be
      // unmarshalled with a class loader that knows them.
      bundle.classLoader = SetupOffsetFragmentArgs::class.java.classLoader
      val __operand : Operand?
      if (bundle.containsKey("operand")) {
        if (Parcelable::class.java.isAssignableFrom(Operand::class.java) ||
            Serializable::class.java.isAssignableFrom(Operand::class.java)) {
          // A stored null passes the cast to the nullable type and is rejected by the check below;
          // a value of some other type fails the cast with ClassCastException instead.
          __operand = bundle.get("operand") as Operand?
        } else {
          throw UnsupportedOperationException(Operand::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null gives this error, distinct from the missing-key
        // error further down.
        if (__operand == null) {
          throw IllegalArgumentException("Argument \"operand\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"operand\" is missing and does not have an android:defaultValue")
      }
      val __type : SunPosition?
      if (bundle.containsKey("type")) {
        if (Parcelable::class.java.isAssignableFrom(SunPosition::class.java) ||
            Serializable::class.java.isAssignableFrom(SunPosition::class.java)) {
          // Same read and cast as for the operand; a stored value of another type fails here with
          // ClassCastException.
          __type = bundle.get("type") as SunPosition?
        } else {
          throw UnsupportedOperationException(SunPosition::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__type == null) {
          throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
      }
      val __sceneBuilder : SceneBuilder?
      if (bundle.containsKey("sceneBuilder")) {
        if (Parcelable::class.java.isAssignableFrom(SceneBuilder::class.java) ||
            Serializable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
          // Last of the three reads; it runs only after operand and type have both passed.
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
      // Reached only after all three values passed their checks, so the non-null constructor
      // parameters are satisfied.
      return SetupOffsetFragmentArgs(__operand, __type, __sceneBuilder)
    }

    /**
     * Applies the same checks as fromBundle to a SavedStateHandle, in the same order, but sets no
     * class loader first.
     */
    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SetupOffsetFragmentArgs {
      val __operand : Operand?
      if (savedStateHandle.contains("operand")) {
        if (Parcelable::class.java.isAssignableFrom(Operand::class.java) ||
            Serializable::class.java.isAssignableFrom(Operand::class.java)) {
          // Reads the stored object under the same key that toSavedStateHandle wrote, with the
          // same nullable cast as in fromBundle.
          __operand = savedStateHandle.get<Operand?>("operand") as Operand?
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
      val __type : SunPosition?
      if (savedStateHandle.contains("type")) {
        if (Parcelable::class.java.isAssignableFrom(SunPosition::class.java) ||
            Serializable::class.java.isAssignableFrom(SunPosition::class.java)) {
          __type = savedStateHandle.get<SunPosition?>("type") as SunPosition?
        } else {
          throw UnsupportedOperationException(SunPosition::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__type == null) {
          throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
      }
      val __sceneBuilder : SceneBuilder?
      if (savedStateHandle.contains("sceneBuilder")) {
        if (Parcelable::class.java.isAssignableFrom(SceneBuilder::class.java) ||
            Serializable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
          __sceneBuilder = savedStateHandle.get<SceneBuilder?>("sceneBuilder") as SceneBuilder?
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
      // As in fromBundle, every value here has passed both the presence and the null check.
      return SetupOffsetFragmentArgs(__operand, __type, __sceneBuilder)
    }
  }
}
