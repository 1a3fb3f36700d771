/*
 * Describes the move from the web action text screen to action creation, carrying a
 * HealthySceneAction and a SceneBuilder. Callers get the object from toActionCreation, and the
 * navigation component then reads actionId and arguments from it to switch screens and fill the
 * destination's arguments.
 */
package com.fenletor.android.mezzo.scenes.screens.web

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.scenes.element.HealthySceneAction
import com.fenletor.android.mezzo.scenes.model.SceneBuilder
import java.io.Serializable

class WebActionTextFragmentDirections private constructor() {
  companion object {
    fun toActionCreation(
      action: HealthySceneAction,
      sceneBuilder: SceneBuilder
    ): NavDirections = ToActionCreation(action, sceneBuilder)
  }

  /**
   * As a data class, two instances holding equal action and sceneBuilder values compare equal.
   */
  private data class ToActionCreation(
    val action: HealthySceneAction,
    val sceneBuilder: SceneBuilder
  ) : NavDirections {
    override val actionId: Int = R.id.toActionCreation

    /**
     * Builds a new Bundle on every read, storing each value under its key as Parcelable when its
     * declared type implements Parcelable, otherwise as Serializable; a type implementing both
     * goes in as Parcelable because that check runs first.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(HealthySceneAction::class.java)) {
          result.putParcelable("action", this.action as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(HealthySceneAction::class.java)) {
          result.putSerializable("action", this.action as Serializable)
        } else {
          throw UnsupportedOperationException(HealthySceneAction::class.java.name +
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
}
