/*
 * Holds the two required arguments of SelectRoomGroupActionTypeFragment and converts them to and
 * from a Bundle or a SavedStateHandle, under the keys "roomGroup" and "sceneBuilder". When
 * writing, each value's type is checked at runtime for Parcelable first and then Serializable, and
 * UnsupportedOperationException is thrown if it is neither. When reading, both keys must be
 * present with non-null values, or IllegalArgumentException is thrown. The key strings must stay
 * identical across all four methods, because each reader looks up exactly what the writers stored.
 */
package com.fenletor.android.mezzo.scenes.screens

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.fenletor.android.mezzo.scenes.devices.SceneRoomGroup
import com.fenletor.android.mezzo.scenes.model.SceneBuilder
import java.io.Serializable

data class SelectRoomGroupActionTypeFragmentArgs(
  val roomGroup: SceneRoomGroup,
  val sceneBuilder: SceneBuilder
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested before Serializable, so a type implementing both is always stored as a
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(SceneRoomGroup::class.java)) {
      // The cast only succeeds because the check above proved that SceneRoomGroup itself
      // implements Parcelable.
      result.putParcelable("roomGroup", this.roomGroup as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SceneRoomGroup::class.java)) {
      result.putSerializable("roomGroup", this.roomGroup as Serializable)
    } else {
      throw UnsupportedOperationException(SceneRoomGroup::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // The sceneBuilder goes through the same Parcelable-then-Serializable check, independently of
    // which branch roomGroup took.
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
   * Mirrors toBundle but writes into a fresh SavedStateHandle, using the same keys and the same
   * type checks in the same order.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(SceneRoomGroup::class.java)) {
      result.set("roomGroup", this.roomGroup as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SceneRoomGroup::class.java)) {
      result.set("roomGroup", this.roomGroup as Serializable)
    } else {
      throw UnsupportedOperationException(SceneRoomGroup::class.java.name +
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

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): SelectRoomGroupActionTypeFragmentArgs {
      // Setting the class loader lets the Bundle resolve this module's Parcelable and Serializable
      // classes when it unpacks the stored values.
      bundle.setClassLoader(SelectRoomGroupActionTypeFragmentArgs::class.java.getClassLoader())
      val __roomGroup : SceneRoomGroup?
      if (bundle.containsKey("roomGroup")) {
        // On reading, either interface is accepted, because bundle.get returns whichever form
        // toBundle stored.
        if (Parcelable::class.java.isAssignableFrom(SceneRoomGroup::class.java) ||
            Serializable::class.java.isAssignableFrom(SceneRoomGroup::class.java)) {
          // A value of some other type under this key would fail this cast with ClassCastException
          // rather than IllegalArgumentException.
          __roomGroup = bundle.get("roomGroup") as SceneRoomGroup?
        } else {
          throw UnsupportedOperationException(SceneRoomGroup::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected here, separately from the missing-key
        // case below.
        if (__roomGroup == null) {
          throw IllegalArgumentException("Argument \"roomGroup\" is marked as non-null but was passed a null value.")
        }
      } else {
        // No default exists, so a Bundle without this key can never produce an instance.
        throw IllegalArgumentException("Required argument \"roomGroup\" is missing and does not have an android:defaultValue")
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
      // Both locals are smart-cast to non-null here, because every null or missing path above has
      // already thrown.
      return SelectRoomGroupActionTypeFragmentArgs(__roomGroup, __sceneBuilder)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        SelectRoomGroupActionTypeFragmentArgs {
      // Unlike fromBundle, no class loader is set here; the handle returns its stored objects
      // directly.
      val __roomGroup : SceneRoomGroup?
      if (savedStateHandle.contains("roomGroup")) {
        if (Parcelable::class.java.isAssignableFrom(SceneRoomGroup::class.java) ||
            Serializable::class.java.isAssignableFrom(SceneRoomGroup::class.java)) {
          // The typed get is unchecked, so a mismatched stored type surfaces only later, when the
          // value is used as a SceneRoomGroup.
          __roomGroup = savedStateHandle.get<SceneRoomGroup?>("roomGroup")
        } else {
          throw UnsupportedOperationException(SceneRoomGroup::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__roomGroup == null) {
          throw IllegalArgumentException("Argument \"roomGroup\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"roomGroup\" is missing and does not have an android:defaultValue")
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
        // As for roomGroup, an explicitly stored null sceneBuilder is an error rather than falling
        // back to any default.
        if (__sceneBuilder == null) {
          throw IllegalArgumentException("Argument \"sceneBuilder\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"sceneBuilder\" is missing and does not have an android:defaultValue")
      }
      // The instance is returned only after both required values have been found and checked.
      return SelectRoomGroupActionTypeFragmentArgs(__roomGroup, __sceneBuilder)
    }
  }
}
