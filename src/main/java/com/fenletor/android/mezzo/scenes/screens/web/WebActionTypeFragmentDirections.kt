/*
 * Builds the navigation request that follows the toSelectUsersFragment action and carries a users
 * bundle and a scene builder as arguments. Callers obtain it only through the companion factory
 * and pass it to the navigation controller, which reads actionId for the destination and arguments
 * for the values handed over.
 */
package com.fenletor.android.mezzo.scenes.screens.web

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.scenes.model.SceneBuilder
import com.fenletor.android.mezzo.scenes.transition.UsersBundle
import java.io.Serializable

class WebActionTypeFragmentDirections private constructor() {
  private data class ToSelectUsersFragment(
    val usersBundle: UsersBundle,
    val sceneBuilder: SceneBuilder
  ) : NavDirections {
    override val actionId: Int = R.id.toSelectUsersFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Each value is stored under its own key. Parcelable is tested before Serializable, so a
        // type that implements both is stored as a Parcelable. A type that implements neither
        // throws when the arguments are read, not when the object is created.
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
     * It returns the interface type, so the private data class stays hidden. Because that class is
     * a data class, two directions built from equal arguments compare as equal.
     */
    fun toSelectUsersFragment(usersBundle: UsersBundle, sceneBuilder: SceneBuilder): NavDirections =
        ToSelectUsersFragment(usersBundle, sceneBuilder)
  }
}
