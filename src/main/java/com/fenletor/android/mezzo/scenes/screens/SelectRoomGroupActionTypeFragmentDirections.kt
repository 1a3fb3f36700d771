/*
 * Builds the navigation actions that leave the room-group action-type screen, one toward state
 * selection and one toward colour type. Each private data class pairs a fixed action id with an
 * `arguments` getter that packs its fields into a fresh `Bundle` under fixed string keys. For each
 * object argument, the getter checks at runtime whether the declared class is `Parcelable` or
 * `Serializable` and stores it that way, or throws `UnsupportedOperationException` if it is
 * neither. Callers go through the companion factories and get back only the `NavDirections`
 * interface.
 */
package com.fenletor.android.mezzo.scenes.screens

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.scenes.element.SceneDeviceState
import com.fenletor.android.mezzo.scenes.model.SceneBuilder
import com.fenletor.android.mezzo.scenes.screens.colours.roomgroup.ColorFlow
import java.io.Serializable

/**
 * The private constructor means the class is never instantiated; the companion functions are the
 * only entry point.
 */
class SelectRoomGroupActionTypeFragmentDirections private constructor() {
  @SuppressLint("RestrictedApi")
  private data class ToStateSelection(
    val states: Array<SceneDeviceState>,
    val sceneBuilder: SceneBuilder
  ) : NavDirections {
    /**
     * The navigation controller uses this id to find the action, and from that the destination.
     */
    override val actionId: Int = R.id.toStateSelection

    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle
      get() {
        // A new `Bundle` is built on every read, so later changes to the fields show up in later
        // reads.
        val result = Bundle()
        // The states array is stored as a Parcelable array under "states", so its element type
        // must be usable as `Parcelable`.
        result.putParcelableArray("states", this.states as Array<out Parcelable>)
        // `Parcelable` is tested before `Serializable`, so a class that implements both is stored
        // as a parcelable.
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

  @SuppressLint("RestrictedApi")
  private data class ToColourType(
    val flow: ColorFlow,
    val sceneBuilder: SceneBuilder
  ) : NavDirections {
    override val actionId: Int = R.id.toColourType

    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // `flow` is packed before `sceneBuilder`; if `ColorFlow` fails both checks, the exception
        // is thrown before `sceneBuilder` is written.
        if (Parcelable::class.java.isAssignableFrom(ColorFlow::class.java)) {
          result.putParcelable("flow", this.flow as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ColorFlow::class.java)) {
          result.putSerializable("flow", this.flow as Serializable)
        } else {
          throw UnsupportedOperationException(ColorFlow::class.java.name +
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
     * Returns the interface type, so callers cannot reach the private data class or its fields.
     */
    fun toStateSelection(states: Array<SceneDeviceState>, sceneBuilder: SceneBuilder): NavDirections
        = ToStateSelection(states, sceneBuilder)

    fun toColourType(flow: ColorFlow, sceneBuilder: SceneBuilder): NavDirections = ToColourType(flow,
        sceneBuilder)
  }
}
