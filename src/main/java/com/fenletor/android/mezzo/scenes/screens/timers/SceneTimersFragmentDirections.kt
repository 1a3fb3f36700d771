/*
 * Builds the navigation directions from the scene-timers screen to three destinations. Each
 * destination is a private NavDirections type that can only be created through the companion's
 * factory functions. Each type pairs a fixed action id with its argument values. It packs them
 * into a new Bundle every time arguments is read, picking parcelable or serializable storage from
 * the declared argument type at run time.
 */
package com.fenletor.android.mezzo.scenes.screens.timers

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.scenes.devices.RealDevice
import com.fenletor.android.mezzo.scenes.model.SceneBuilder
import com.fenletor.android.mezzo.scenes.screens.create.condition.IConditionDelegate
import java.io.Serializable

/**
 * The private constructor means the class cannot be instantiated from outside, so the companion
 * functions are the only entry point.
 */
class SceneTimersFragmentDirections private constructor() {
  private data class ToTimerDevicesFragment(
    val timerBundle: TimerDevicesBundle,
    val devices: Array<RealDevice>,
    val sceneBuilder: SceneBuilder
  ) : NavDirections {
    override val actionId: Int get() = R.id.toTimerDevicesFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
      val result = Bundle()
      // The check looks at the declared class, not the runtime object, so every call takes the
      // same branch. If TimerDevicesBundle implements neither interface, reading arguments throws
      // instead of returning a bundle.
      if (Parcelable::class.java.isAssignableFrom(TimerDevicesBundle::class.java)) {
        result.putParcelable("timerBundle", this.timerBundle as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(TimerDevicesBundle::class.java)) {
        result.putSerializable("timerBundle", this.timerBundle as Serializable)
      } else {
        throw UnsupportedOperationException(TimerDevicesBundle::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
      }
      // Devices are stored as a parcelable array without the run-time type check that the other
      // two arguments get.
      result.putParcelableArray("devices", this.devices)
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

    /**
     * The array is hashed by contents, because an array's own hashCode is identity-based. The
     * fields combine as 31*(31*h(timerBundle)+h(devices))+h(sceneBuilder).
     */
    override fun hashCode(): Int {
      var result = timerBundle.hashCode()
      result = 31 * result + java.util.Arrays.hashCode(devices)
      result = 31 * result + sceneBuilder.hashCode()
      return result
    }

    /**
     * Prints the device contents, such as "devices=[a, b]", instead of the array's identity
     * string.
     */
    override fun toString(): String {
      return "ToTimerDevicesFragment(timerBundle=$timerBundle, devices=" +
              "${java.util.Arrays.toString(devices)}, sceneBuilder=$sceneBuilder)"
    }
  }

  private data class ToConditionCreation(
    val delegate: IConditionDelegate
  ) : NavDirections {
    override val actionId: Int get() = R.id.toConditionCreation

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
      val result = Bundle()
      // IConditionDelegate is an interface, so this check asks whether the interface itself
      // extends Parcelable or Serializable, not whether the object passed in implements one.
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

  private data class ToTimerActionOptions(
    val timerNumber: Int,
    val sceneBuilder: SceneBuilder
  ) : NavDirections {
    override val actionId: Int get() = R.id.toTimerActionOptions

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
      val result = Bundle()
      // The timer number is a primitive and is stored directly, so only sceneBuilder needs the
      // type check.
      result.putInt("timerNumber", this.timerNumber)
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
     * Returns the NavDirections interface, so callers never see the private types.
     */
    fun toTimerDevicesFragment(
      timerBundle: TimerDevicesBundle,
      devices: Array<RealDevice>,
      sceneBuilder: SceneBuilder
    ): NavDirections = ToTimerDevicesFragment(timerBundle, devices, sceneBuilder)

    fun toConditionCreation(delegate: IConditionDelegate): NavDirections =
        ToConditionCreation(delegate)

    fun toTimerActionOptions(timerNumber: Int, sceneBuilder: SceneBuilder): NavDirections =
        ToTimerActionOptions(timerNumber, sceneBuilder)
  }
}
