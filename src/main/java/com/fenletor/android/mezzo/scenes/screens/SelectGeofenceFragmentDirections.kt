/*
 * Describes the single navigation action from the geofence screen to the user-selection screen.
 * The private constructor prevents instances of the outer class, so callers use the companion's
 * toSelectUsersFragment. That call returns a NavDirections with the action id
 * R.id.toSelectUsersFragment and an arguments bundle carrying usersBundle and sceneBuilder.
 */
package com.fenletor.android.mezzo.scenes.screens

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.scenes.model.SceneBuilder
import com.fenletor.android.mezzo.scenes.transition.UsersBundle
import java.io.Serializable

class SelectGeofenceFragmentDirections private constructor() {
  private data class ToSelectUsersFragment(
    val usersBundle: UsersBundle,
    val sceneBuilder: SceneBuilder
  ) : NavDirections {
    override val actionId: Int = R.id.toSelectUsersFragment

    /**
     * The bundle is rebuilt on each read. Each value is stored as Parcelable if its declared type
     * implements that interface, otherwise as Serializable, otherwise an exception is thrown. The
     * receiving screen must read the same keys.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(UsersBundle::class.java)) {
          result.putParcelable("usersBundle", this.usersBundle as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UsersBundle::class.java)) {
          result.putSerializable("usersBundle", this.usersBundle as Serializable)
        } else {
          throw UnsupportedOperationException(UsersBundle::class.java.name +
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
  }

  companion object {
    /**
     * The parameter is typed as UsersBundle, so SelectGeofenceFragment can pass its
     * GeofenceUsersBundle here; the value is stored under the usersBundle key.
     */
    fun toSelectUsersFragment(usersBundle: UsersBundle, sceneBuilder: SceneBuilder):
        NavDirections = ToSelectUsersFragment(usersBundle, sceneBuilder)
  }
}
