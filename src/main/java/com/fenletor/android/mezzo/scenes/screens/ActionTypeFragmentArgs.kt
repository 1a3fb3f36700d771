/*
 * Navigation argument holder for ActionTypeFragment that carries one required SceneBuilder and
 * converts it to and from a Bundle or a SavedStateHandle under the key "sceneBuilder". Writers
 * choose Parcelable first, then Serializable, by checking SceneBuilder's declared class at run
 * time, and throw UnsupportedOperationException if it is neither. Readers accept either form but
 * reject a missing key or a null value with IllegalArgumentException. As a result, any instance
 * they return holds a non-null builder.
 */
package com.fenletor.android.mezzo.scenes.screens

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.fenletor.android.mezzo.scenes.model.SceneBuilder
import java.io.Serializable

data class ActionTypeFragmentArgs(
  val sceneBuilder: SceneBuilder
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The check is on the declared class, not on the object, so the branch is the same on every
    // call, and Parcelable wins if SceneBuilder implements both interfaces.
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
   * Uses the same key and the same type order as toBundle, so fromSavedStateHandle reads back what
   * this writes.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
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

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ActionTypeFragmentArgs {
      // Gives the bundle this app's class loader so a parcelled SceneBuilder can be rebuilt when
      // get reads it.
      bundle.setClassLoader(ActionTypeFragmentArgs::class.java.classLoader)
      val __sceneBuilder : SceneBuilder?
      if (bundle.containsKey("sceneBuilder")) {
        if (Parcelable::class.java.isAssignableFrom(SceneBuilder::class.java) ||
            Serializable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
          // The cast is to a nullable type, so a stored null gets past this line and is rejected
          // by the explicit check below with a clearer message.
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
      return ActionTypeFragmentArgs(__sceneBuilder)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ActionTypeFragmentArgs {
      val __sceneBuilder : SceneBuilder?
      if (savedStateHandle.contains("sceneBuilder")) {
        if (Parcelable::class.java.isAssignableFrom(SceneBuilder::class.java) ||
            Serializable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
          __sceneBuilder = savedStateHandle.get<SceneBuilder?>("sceneBuilder")
        } else {
          throw UnsupportedOperationException(SceneBuilder::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present key holding null and an absent key both end in IllegalArgumentException, but
        // with different messages, which tells the two cases apart.
        if (__sceneBuilder == null) {
          throw IllegalArgumentException("Argument \"sceneBuilder\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"sceneBuilder\" is missing and does not have an android:defaultValue")
      }
      return ActionTypeFragmentArgs(__sceneBuilder)
    }
  }
}
