/*
 * Carries the four required arguments of the geofence-direction screen (a scene builder, an
 * operand, a geofence and an array of shared users) into and out of a `Bundle` or a
 * `SavedStateHandle`. The writers `toBundle` and `toSavedStateHandle` store each field under the
 * keys "sceneBuilder", "operand", "geofence" and "users". The readers `fromBundle` and
 * `fromSavedStateHandle` read those same keys back, so a key renamed on one side must be renamed
 * on the other. Each reader throws `IllegalArgumentException` when a key is absent or holds null.
 * For the three single objects, a runtime class check picks between `Parcelable` and
 * `Serializable` storage.
 */
package com.fenletor.android.mezzo.scenes.screens

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.fenletor.android.mezzo.scenes.devices.GeofenceSceneEntity
import com.fenletor.android.mezzo.scenes.devices.SharedSceneEntity
import com.fenletor.android.mezzo.scenes.element.condition.Operand
import com.fenletor.android.mezzo.scenes.model.SceneBuilder
import java.io.Serializable

/**
 * Because `users` is an `Array`, the data-class `equals` and `hashCode` compare it by reference,
 * so two instances with equal user contents are equal only if they share the same array.
 */
data class SelectGeofenceDirectionFragmentArgs(
  val sceneBuilder: SceneBuilder,
  val operand: Operand,
  val geofence: GeofenceSceneEntity,
  val users: Array<SharedSceneEntity>
) : NavArgs {
  /**
   * Each cast below is reached only after `isAssignableFrom` confirms that the declared type
   * implements that interface, so it holds at runtime; the suppression silences the static cast
   * warning.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // `Parcelable` is tested before `Serializable`, so a type implementing both is stored as
    // `Parcelable`.
    if (Parcelable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
      result.putParcelable("sceneBuilder", this.sceneBuilder as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
      result.putSerializable("sceneBuilder", this.sceneBuilder as Serializable)
    } else {
      throw UnsupportedOperationException(SceneBuilder::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(Operand::class.java)) {
      result.putParcelable("operand", this.operand as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Operand::class.java)) {
      result.putSerializable("operand", this.operand as Serializable)
    } else {
      throw UnsupportedOperationException(Operand::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(GeofenceSceneEntity::class.java)) {
      result.putParcelable("geofence", this.geofence as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(GeofenceSceneEntity::class.java)) {
      result.putSerializable("geofence", this.geofence as Serializable)
    } else {
      throw UnsupportedOperationException(GeofenceSceneEntity::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // The users go straight into `putParcelableArray` with no runtime branch, so
    // `SharedSceneEntity` must already be a `Parcelable` type for this to compile.
    result.putParcelableArray("users", this.users)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    // The same keys and the same `Parcelable`-first choice as `toBundle` are used here, so
    // `fromSavedStateHandle` can read this handle back.
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
      result.set("sceneBuilder", this.sceneBuilder as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
      result.set("sceneBuilder", this.sceneBuilder as Serializable)
    } else {
      throw UnsupportedOperationException(SceneBuilder::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(Operand::class.java)) {
      result.set("operand", this.operand as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Operand::class.java)) {
      result.set("operand", this.operand as Serializable)
    } else {
      throw UnsupportedOperationException(Operand::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(GeofenceSceneEntity::class.java)) {
      result.set("geofence", this.geofence as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(GeofenceSceneEntity::class.java)) {
      result.set("geofence", this.geofence as Serializable)
    } else {
      throw UnsupportedOperationException(GeofenceSceneEntity::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // The array is stored as-is; `fromSavedStateHandle` copies it element by element when reading.
    result.set("users", this.users)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SelectGeofenceDirectionFragmentArgs {
      // Setting the class loader before any read lets the `Bundle` unmarshal this app's own
      // `Parcelable` classes; without it, reading them from a parceled `Bundle` can fail with
      // `ClassNotFoundException`.
      bundle.classLoader = SelectGeofenceDirectionFragmentArgs::class.java.classLoader
      val __sceneBuilder : SceneBuilder?
      if (bundle.containsKey("sceneBuilder")) {
        if (Parcelable::class.java.isAssignableFrom(SceneBuilder::class.java) ||
            Serializable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
          // `get` returns an untyped value, so a value of some other type stored under this key
          // fails here with `ClassCastException` rather than later.
          __sceneBuilder = bundle.get("sceneBuilder") as SceneBuilder?
        } else {
          throw UnsupportedOperationException(SceneBuilder::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present key can still map to null; this check turns that case into the same
        // `IllegalArgumentException` style as a missing key.
        if (__sceneBuilder == null) {
          throw IllegalArgumentException("Argument \"sceneBuilder\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"sceneBuilder\" is missing and does not have an android:defaultValue")
      }
      // `operand` repeats the `sceneBuilder` sequence: key check, type check, cast, then null
      // check.
      val __operand : Operand?
      if (bundle.containsKey("operand")) {
        if (Parcelable::class.java.isAssignableFrom(Operand::class.java) ||
            Serializable::class.java.isAssignableFrom(Operand::class.java)) {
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
      // `geofence` follows the same sequence; reading stops at the first argument that fails.
      val __geofence : GeofenceSceneEntity?
      if (bundle.containsKey("geofence")) {
        if (Parcelable::class.java.isAssignableFrom(GeofenceSceneEntity::class.java) ||
            Serializable::class.java.isAssignableFrom(GeofenceSceneEntity::class.java)) {
          __geofence = bundle.get("geofence") as GeofenceSceneEntity?
        } else {
          throw UnsupportedOperationException(GeofenceSceneEntity::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__geofence == null) {
          throw IllegalArgumentException("Argument \"geofence\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"geofence\" is missing and does not have an android:defaultValue")
      }
      val __users : Array<SharedSceneEntity>?
      if (bundle.containsKey("users")) {
        val __usersArr =
            bundle.getParcelableArray("users")
        if (__usersArr != null) {
          // For example, three stored users give a new array of size 3, with each element cast in
          // turn; any element that is not a `SharedSceneEntity` throws `ClassCastException`.
          __users = Array(__usersArr.size) { __usersArr[it] as SharedSceneEntity }
        } else {
          // A present key holding null lands here and is rejected just below.
          __users = null
        }
        if (__users == null) {
          throw IllegalArgumentException("Argument \"users\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"users\" is missing and does not have an android:defaultValue")
      }
      // All four locals are proven non-null by the checks above, so they smart-cast to the
      // non-null constructor parameters.
      return SelectGeofenceDirectionFragmentArgs(__sceneBuilder, __operand, __geofence, __users)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        SelectGeofenceDirectionFragmentArgs {
      // This reader mirrors `fromBundle` key for key but sets no class loader, since it reads from
      // the handle rather than unparceling a `Bundle`.
      val __sceneBuilder : SceneBuilder?
      if (savedStateHandle.contains("sceneBuilder")) {
        if (Parcelable::class.java.isAssignableFrom(SceneBuilder::class.java) ||
            Serializable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
          // The generic `get` performs no checked cast, so a wrong-typed value surfaces only when
          // it is used as a `SceneBuilder`.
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
      val __geofence : GeofenceSceneEntity?
      if (savedStateHandle.contains("geofence")) {
        if (Parcelable::class.java.isAssignableFrom(GeofenceSceneEntity::class.java) ||
            Serializable::class.java.isAssignableFrom(GeofenceSceneEntity::class.java)) {
          __geofence = savedStateHandle.get<GeofenceSceneEntity?>("geofence")
        } else {
          throw UnsupportedOperationException(GeofenceSceneEntity::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__geofence == null) {
          throw IllegalArgumentException("Argument \"geofence\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"geofence\" is missing and does not have an android:defaultValue")
      }
      val __users : Array<SharedSceneEntity>?
      if (savedStateHandle.contains("users")) {
        // Reading as `Array<Parcelable>` and then copying yields a properly typed
        // `Array<SharedSceneEntity>` whatever the runtime element type of the stored array, as
        // long as every element is a `SharedSceneEntity`.
        val __usersArr : Array<Parcelable>? =
            savedStateHandle.get<Array<Parcelable>>("users")
        if (__usersArr != null) {
          __users = Array(__usersArr.size) { __usersArr[it] as SharedSceneEntity }
        } else {
          __users = null
        }
        if (__users == null) {
          throw IllegalArgumentException("Argument \"users\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"users\" is missing and does not have an android:defaultValue")
      }
      return SelectGeofenceDirectionFragmentArgs(__sceneBuilder, __operand, __geofence, __users)
    }
  }
}
