/*
 * Builds the navigation requests that leave the default colour set screen. One request sends an
 * action and a scene builder to the action creation destination. The other sends a
 * duration-wrapped element and a scene builder to the duration adjustment destination. Callers use
 * the two companion functions, and each returns a private data class. Its actionId picks the
 * destination, and its arguments Bundle is built fresh on every read, with the values under fixed
 * keys.
 */
package com.fenletor.android.mezzo.scenes.screens.colours.roomgroup

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.scenes.element.DurationActionWrap
import com.fenletor.android.mezzo.scenes.element.HealthySceneAction
import com.fenletor.android.mezzo.scenes.model.SceneBuilder
import java.io.Serializable

/**
 * The private constructor stops instances from being made, so only the companion functions are
 * called.
 */
class SelectDefaultColourSetFragmentDirections private constructor() {
  private data class ToActionCreation(
    val action: HealthySceneAction,
    val sceneBuilder: SceneBuilder
  ) : NavDirections {
    override val actionId: Int get() = R.id.toActionCreation

    /**
     * The isAssignableFrom checks below decide at runtime which cast runs, so the compiler's cast
     * warning is suppressed here.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
      val result = Bundle()
      // The test is made on the declared class HealthySceneAction, not on the runtime object, and
      // Parcelable is tried first. A type that implements both is stored with putParcelable, and a
      // type that implements neither makes every read of arguments throw.
      if (Parcelable::class.java.isAssignableFrom(HealthySceneAction::class.java)) {
        result.putParcelable("action", this.action as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(HealthySceneAction::class.java)) {
        result.putSerializable("action", this.action as Serializable)
      } else {
        throw UnsupportedOperationException(HealthySceneAction::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // SceneBuilder goes through the same Parcelable-then-Serializable choice under the key
      // sceneBuilder, which the receiving screen must read under that exact name.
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

  private data class ToAdjustDurationFragment(
    val sceneElement: DurationActionWrap,
    val sceneBuilder: SceneBuilder
  ) : NavDirections {
    /**
     * Follows the same pattern as ToActionCreation, but stores the element under the key
     * sceneElement instead of action.
     */
    override val actionId: Int get() = R.id.toAdjustDurationFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(DurationActionWrap::class.java)) {
        result.putParcelable("sceneElement", this.sceneElement as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(DurationActionWrap::class.java)) {
        result.putSerializable("sceneElement", this.sceneElement as Serializable)
      } else {
        throw UnsupportedOperationException(DurationActionWrap::class.java.name +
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
     * Only the NavDirections interface leaves this function, so callers can't read the fields
     * back, while data-class equality still compares both arguments.
     */
    fun toActionCreation(action: HealthySceneAction, sceneBuilder: SceneBuilder): NavDirections =
        ToActionCreation(action, sceneBuilder)

    fun toAdjustDurationFragment(sceneElement: DurationActionWrap, sceneBuilder: SceneBuilder):
        NavDirections = ToAdjustDurationFragment(sceneElement, sceneBuilder)
  }
}
