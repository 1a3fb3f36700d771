/*
 * Builds the navigation actions that leave the retriggering-timer review screen, each as a
 * NavDirections value pairing an action id with a Bundle of arguments. Callers use only the
 * companion factory functions. The private data classes hold the arguments and pack them into a
 * fresh Bundle each time arguments is read. For each single object, the getter checks at runtime
 * whether the declared class implements Parcelable or Serializable, testing Parcelable first, and
 * throws UnsupportedOperationException if it implements neither. Arrays go in through
 * putParcelableArray, and every value sits under a fixed string key that the receiving screen must
 * read by the same name.
 */
package com.fenletor.android.mezzo.scenes.screens.timers

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.scenes.devices.RealDevice
import com.fenletor.android.mezzo.scenes.element.SceneDeviceState
import com.fenletor.android.mezzo.scenes.model.SceneBuilder
import com.fenletor.android.mezzo.scenes.screens.create.condition.IConditionDelegate
import java.io.Serializable

class RetriggeringTimerReviewFragmentDirections private constructor() {
  /**
   * Carries the timer bundle, device array and scene builder for toTimerDevicesFragment; as a data
   * class its equality comes from these three fields, and for the array field that comparison is
   * by reference, not by contents.
   */
  private data class ToTimerDevicesFragment(
    val timerBundle: TimerDevicesBundle,
    val devices: Array<RealDevice>,
    val sceneBuilder: SceneBuilder
  ) : NavDirections {
    override val actionId: Int = R.id.toTimerDevicesFragment

    /**
     * Silences the compiler's cast warning for the casts below; each single-object cast is reached
     * only after an isAssignableFrom check on the same declared class.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is tested before Serializable, so a class implementing both is stored with
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(TimerDevicesBundle::class.java)) {
          result.putParcelable("timerBundle", this.timerBundle as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TimerDevicesBundle::class.java)) {
          result.putSerializable("timerBundle", this.timerBundle as Serializable)
        } else {
          // Reached only when TimerDevicesBundle implements neither interface; the exception is
          // thrown each time arguments is read, not when the directions object is created.
          throw UnsupportedOperationException(TimerDevicesBundle::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Unlike the single objects, the device array is passed to putParcelableArray with no
        // interface check ahead of the cast.
        result.putParcelableArray("devices", this.devices as Array<Parcelable>)
        if (Parcelable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
          result.putParcelable("sceneBuilder", this.sceneBuilder as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
          result.putSerializable("sceneBuilder", this.sceneBuilder as Serializable)
        } else {
          throw UnsupportedOperationException(SceneBuilder::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Each read builds a new Bundle, so changes a caller makes to a returned Bundle do not
        // show up in the next read.
        return result
      }
  }

  /**
   * Holds the same fields and packs them under the same keys as ToTimerDevicesFragment, but uses
   * the toRetriggeringDevices action id, so both destinations can read their arguments by the same
   * names.
   */
  private data class ToRetriggeringDevices(
    val timerBundle: TimerDevicesBundle,
    val devices: Array<RealDevice>,
    val sceneBuilder: SceneBuilder
  ) : NavDirections {
    override val actionId: Int = R.id.toRetriggeringDevices

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(TimerDevicesBundle::class.java)) {
          result.putParcelable("timerBundle", this.timerBundle as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TimerDevicesBundle::class.java)) {
          result.putSerializable("timerBundle", this.timerBundle as Serializable)
        } else {
          throw UnsupportedOperationException(TimerDevicesBundle::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putParcelableArray("devices", this.devices as Array<Parcelable>)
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
   * Sends an array of SceneDeviceState, stored through putParcelableArray like the devices array,
   * together with the scene builder.
   */
  private data class ToStateSelection(
    val states: Array<SceneDeviceState>,
    val sceneBuilder: SceneBuilder
  ) : NavDirections {
    override val actionId: Int = R.id.toStateSelection

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putParcelableArray("states", this.states as Array<Parcelable>)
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
   * The check runs on the declared type IConditionDelegate, so it asks whether that type itself
   * extends Parcelable or Serializable, not what the passed object's own class implements.
   */
  private data class ToConditionCreation(
    val delegate: IConditionDelegate
  ) : NavDirections {
    override val actionId: Int = R.id.toConditionCreation

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(IConditionDelegate::class.java)) {
          result.putParcelable("delegate", this.delegate as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(IConditionDelegate::class.java)) {
          result.putSerializable("delegate", this.delegate as Serializable)
        } else {
          throw UnsupportedOperationException(IConditionDelegate::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * The outer constructor and every data class are private, so these functions are the only way to
   * build the directions, and each returns the plain NavDirections type.
   */
  companion object {
    fun toTimerDevicesFragment(
      timerBundle: TimerDevicesBundle,
      devices: Array<RealDevice>,
      sceneBuilder: SceneBuilder
    ): NavDirections = ToTimerDevicesFragment(timerBundle, devices, sceneBuilder)

    fun toRetriggeringDevices(
      timerBundle: TimerDevicesBundle,
      devices: Array<RealDevice>,
      sceneBuilder: SceneBuilder
    ): NavDirections = ToRetriggeringDevices(timerBundle, devices, sceneBuilder)

    fun toStateSelection(states: Array<SceneDeviceState>, sceneBuilder: SceneBuilder):
        NavDirections = ToStateSelection(states, sceneBuilder)

    /**
     * The delegate is stored under the key "delegate", the name the condition-creation destination
     * must read.
     */
    fun toConditionCreation(delegate: IConditionDelegate): NavDirections = ToConditionCreation(delegate)
  }
}
