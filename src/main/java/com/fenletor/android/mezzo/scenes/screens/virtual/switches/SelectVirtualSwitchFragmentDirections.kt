/*
 * Offers the single route out of the virtual switch screen, toStateSelection, as a NavDirections
 * object. Its action id is R.id.toStateSelection, and its argument bundle holds the states array
 * and the scene builder. The private constructor means the class cannot be created; callers use
 * only the companion factory.
 */
package com.fenletor.android.mezzo.scenes.screens.virtual.switches

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.scenes.element.SceneDeviceState
import com.fenletor.android.mezzo.scenes.model.SceneBuilder
import java.io.Serializable

class SelectVirtualSwitchFragmentDirections private constructor() {
  /**
   * Because this is a data class holding an array, two directions are equal only if they share the
   * same states array instance.
   */
  private data class ToStateSelection(
    val states: Array<SceneDeviceState>,
    val sceneBuilder: SceneBuilder
  ) : NavDirections {
    override val actionId: Int = R.id.toStateSelection

    /**
     * The Bundle is built anew on each access, so later changes to the builder object are
     * included.
     */
    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The states are stored as a parcelable array under "states"; the warning suppression on
        // the getter covers this cast.
        result.putParcelableArray("states", this.states as Array<Parcelable>)
        // The builder goes through the same Parcelable-then-Serializable check as in the argument
        // class.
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
    fun toStateSelection(states: Array<SceneDeviceState>, sceneBuilder: SceneBuilder): NavDirections
        = ToStateSelection(states, sceneBuilder)
  }
}
