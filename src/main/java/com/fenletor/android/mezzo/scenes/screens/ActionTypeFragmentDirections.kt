/*
 * Builds the navigation actions that leave the action-type screen, each pairing a destination
 * action id with the arguments it carries. Callers get a NavDirections from one of the companion
 * factories and hand it to the navigation controller, which reads actionId and then arguments.
 * Each arguments getter makes a new Bundle on every access and stores each argument under a fixed
 * string key that the receiving screen must read back under the same name. Argument types are
 * checked at run time for Parcelable or Serializable, and a type that is neither makes the getter
 * throw, not the factory.
 */
package com.fenletor.android.mezzo.scenes.screens

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.scenes.devices.timers.SceneTimer
import com.fenletor.android.mezzo.scenes.model.SceneBuilder
import com.fenletor.android.mezzo.scenes.model.SceneFlow
import com.fenletor.android.mezzo.scenes.screens.select.device.delegates.SelectDeviceDelegate
import java.io.Serializable

/**
 * The private constructor means the class is never instantiated and is used only through its
 * companion factories.
 */
class ActionTypeFragmentDirections private constructor() {
  /**
   * Carries the delegate for the device-selection destination, and as a data class two instances
   * with equal delegates compare equal.
   */
  private data class ToDeviceSelection(
    val delegate: SelectDeviceDelegate
  ) : NavDirections {
    override val actionId: Int = R.id.toDeviceSelection

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is tested before Serializable, so a type that implements both is stored with
        // putParcelable under "delegate".
        if (Parcelable::class.java.isAssignableFrom(SelectDeviceDelegate::class.java)) {
          result.putParcelable("delegate", this.delegate as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SelectDeviceDelegate::class.java)) {
          result.putSerializable("delegate", this.delegate as Serializable)
        } else {
          // Reached only when SelectDeviceDelegate implements neither interface, and the exception
          // surfaces when arguments is read, not when toDeviceSelection is called.
          throw UnsupportedOperationException(SelectDeviceDelegate::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ToTimerSelection(
    val timers: Array<SceneTimer>,
    val flow: SceneFlow,
    val sceneBuilder: SceneBuilder
  ) : NavDirections {
    override val actionId: Int = R.id.toTimerSelection

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Timers go in without a run-time check because putParcelableArray accepts this array only
        // if SceneTimer is Parcelable, which the compiler enforces.
        result.putParcelableArray("timers", this.timers)
        if (Parcelable::class.java.isAssignableFrom(SceneFlow::class.java)) {
          result.putParcelable("flow", this.flow as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SceneFlow::class.java)) {
          result.putSerializable("flow", this.flow as Serializable)
        } else {
          throw UnsupportedOperationException(SceneFlow::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Uses the same Parcelable-then-Serializable choice as flow, and each argument is checked
        // on its own, so one unsupported type throws even if the others are fine.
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
   * Same flow and sceneBuilder bundle as the timer action, but without the timers array.
   */
  private data class ToVirtualSwitchSelection(
    val flow: SceneFlow,
    val sceneBuilder: SceneBuilder
  ) : NavDirections {
    override val actionId: Int = R.id.toVirtualSwitchSelection

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(SceneFlow::class.java)) {
          result.putParcelable("flow", this.flow as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SceneFlow::class.java)) {
          result.putSerializable("flow", this.flow as Serializable)
        } else {
          throw UnsupportedOperationException(SceneFlow::class.java.name +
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

  private data class ToWebActionTypeFragment(
    val sceneBuilder: SceneBuilder
  ) : NavDirections {
    override val actionId: Int = R.id.toWebActionTypeFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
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
     * The factories only wrap their arguments, and no Bundle is built until arguments is read.
     */
    fun toDeviceSelection(delegate: SelectDeviceDelegate): NavDirections = ToDeviceSelection(delegate)

    fun toTimerSelection(
      timers: Array<SceneTimer>,
      flow: SceneFlow,
      sceneBuilder: SceneBuilder
    ): NavDirections = ToTimerSelection(timers, flow, sceneBuilder)

    fun toVirtualSwitchSelection(flow: SceneFlow, sceneBuilder: SceneBuilder): NavDirections =
        ToVirtualSwitchSelection(flow, sceneBuilder)

    /**
     * This action carries no arguments, so the library's ActionOnlyNavDirections is used and its
     * arguments are an empty Bundle.
     */
    fun toInfo(): NavDirections = ActionOnlyNavDirections(R.id.toInfo)

    fun toWebActionTypeFragment(sceneBuilder: SceneBuilder): NavDirections =
        ToWebActionTypeFragment(sceneBuilder)
  }
}
