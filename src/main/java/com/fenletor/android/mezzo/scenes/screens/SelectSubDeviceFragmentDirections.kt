/*
 * Builds the navigation action from the sub-device screen to the state-selection screen, carrying
 * an array of device states and the scene builder under action id R.id.toSelectStateFragment. Both
 * constructors are private, so the companion factory is the only way to get one.
 */
package com.fenletor.android.mezzo.scenes.screens

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.scenes.element.SceneDeviceState
import com.fenletor.android.mezzo.scenes.model.SceneBuilder
import java.io.Serializable

class SelectSubDeviceFragmentDirections private constructor() {
  private data class ToSelectStateFragment(
    val states: Array<SceneDeviceState>,
    val sceneBuilder: SceneBuilder
  ) : NavDirections {
    override val actionId: Int = R.id.toSelectStateFragment

    /**
     * The Bundle is built anew every time this property is read.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
          // putParcelableArray takes the array directly, so SceneDeviceState must be Parcelable,
          // while the scene builder goes through the Parcelable-first type check.
          result.putParcelableArray("states", this.states)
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
    fun toSelectStateFragment(states: Array<SceneDeviceState>, sceneBuilder: SceneBuilder):
        NavDirections = ToSelectStateFragment(states, sceneBuilder)
  }
}
