/*
 * Builds the navigation directions for the two routes that leave the select-users screen. The
 * companion factories wrap their arguments in private data classes. Each class's `arguments`
 * getter packs those values into a new Bundle under fixed string keys. Every non-array argument is
 * checked at runtime against its declared class: Parcelable is tried first, then Serializable, and
 * otherwise an UnsupportedOperationException is thrown. That exception happens when `arguments` is
 * read, not when the directions object is built. The users array goes straight into the Bundle as
 * a parcelable array.
 */
package com.fenletor.android.mezzo.scenes.screens

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.scenes.devices.GeofenceSceneEntity
import com.fenletor.android.mezzo.scenes.devices.SharedSceneEntity
import com.fenletor.android.mezzo.scenes.element.condition.Operand
import com.fenletor.android.mezzo.scenes.model.SceneBuilder
import com.fenletor.android.mezzo.scenes.screens.web.WebActionType
import java.io.Serializable

class SelectUsersFragmentDirections private constructor() {
  /**
   * Because this is a data class with an Array property, equals and hashCode compare `users` by
   * reference, so two instances with equal-content arrays are not equal.
   */
  private data class ToWebActionTextFragment(
    val type: WebActionType,
    val users: Array<SharedSceneEntity>,
    val sceneBuilder: SceneBuilder
  ) : NavDirections {
    override val actionId: Int get() = R.id.toWebActionTextFragment

    /**
     * Each read builds a fresh Bundle, so callers never share one instance.
     */
    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle get() {
      val result = Bundle()
      // The check runs on the declared class, not the runtime value; Parcelable wins when a type
      // implements both interfaces.
      if (Parcelable::class.java.isAssignableFrom(WebActionType::class.java)) {
        result.putParcelable("type", this.type as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(WebActionType::class.java)) {
        result.putSerializable("type", this.type as Serializable)
      } else {
        throw UnsupportedOperationException(WebActionType::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // No runtime branch is needed here because this call compiles only when SharedSceneEntity is
      // Parcelable.
      result.putParcelableArray("users", this.users)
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
  }

  /**
   * The factory passes constructor arguments in this same order; the Bundle keys, not the order,
   * identify each value.
   */
  private data class ToSelectGeofenceDirection(
    val sceneBuilder: SceneBuilder,
    val operand: Operand,
    val geofence: GeofenceSceneEntity,
    val users: Array<SharedSceneEntity>
  ) : NavDirections {
    override val actionId: Int get() = R.id.toSelectGeofenceDirection

    /**
     * The three single values go through the same Parcelable-then-Serializable check, in the order
     * sceneBuilder, operand, geofence; the first type that fails throws before the later values
     * are stored.
     */
    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle get() {
      val result = Bundle()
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
      // The users array is added last, after every typed check has passed.
      result.putParcelableArray("users", this.users)
      return result
    }
  }

  companion object {
    /**
     * Returns the interface type so the data class can stay private.
     */
    fun toWebActionTextFragment(
      type: WebActionType,
      users: Array<SharedSceneEntity>,
      sceneBuilder: SceneBuilder
    ): NavDirections = ToWebActionTextFragment(type, users, sceneBuilder)

    fun toSelectGeofenceDirection(
      sceneBuilder: SceneBuilder,
      operand: Operand,
      geofence: GeofenceSceneEntity,
      users: Array<SharedSceneEntity>
    ): NavDirections = ToSelectGeofenceDirection(sceneBuilder, operand, geofence, users)
  }
}
