/*
 * Produces the navigation actions that lead away from the create-action screen, each as a
 * NavDirections value pairing one action id from R.id with a Bundle of arguments. Callers use the
 * companion factory functions, because every direction class is private and the outer class cannot
 * be instantiated. When navigation reads actionId and arguments, the arguments getter writes each
 * constructor value into a fresh Bundle under a fixed string key. It chooses putParcelable or
 * putSerializable by checking the declared argument type. If a type is neither, that getter throws
 * UnsupportedOperationException, so the failure appears when the direction is used, not when it is
 * created.
 */
package com.fenletor.android.mezzo.scenes.screens.create.action

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.scenes.devices.SceneRoomGroup
import com.fenletor.android.mezzo.scenes.devices.ZWaveSceneDevice
import com.fenletor.android.mezzo.scenes.element.DurationActionWrap
import com.fenletor.android.mezzo.scenes.element.SceneDeviceState
import com.fenletor.android.mezzo.scenes.model.SceneBuilder
import com.fenletor.android.mezzo.scenes.model.SceneFlow
import com.fenletor.android.mezzo.scenes.screens.colours.roomgroup.ColorFlow
import com.fenletor.android.mezzo.scenes.screens.select.device.delegates.SelectDeviceDelegate
import java.io.Serializable

/**
 * The private constructor leaves the companion functions as the only entry point, and the outer
 * class holds no state of its own.
 */
class CreateActionFragmentDirections private constructor() {
  /**
   * Carries only the scene being built to the review destination. Because this is a data class,
   * two ToReview values with equal sceneBuilder compare equal.
   */
  private data class ToReview(
    val sceneBuilder: SceneBuilder
  ) : NavDirections {
    /**
     * The id must name an action in the navigation graph that is reachable from the current
     * destination, or the navigation controller rejects this direction.
     */
    override val actionId: Int = R.id.toReview

    /**
     * Computed on every read rather than stored, so each caller gets a new Bundle, and changes
     * made to one Bundle do not reach the next.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check is on the declared class SceneBuilder, not on the runtime object, so every
        // instance takes the same branch. Parcelable is tried first and wins when a type
        // implements both interfaces.
        if (Parcelable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
          // The key string has to match the argument name the destination reads back, since the
          // Bundle is looked up by that exact key.
          result.putParcelable("sceneBuilder", this.sceneBuilder as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
          result.putSerializable("sceneBuilder", this.sceneBuilder as Serializable)
        } else {
          // Reached only if SceneBuilder implements neither interface. The exception then escapes
          // from the getter at the moment navigation reads the arguments.
          throw UnsupportedOperationException(SceneBuilder::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Hands the device-selection destination a SelectDeviceDelegate under the key delegate, using
   * the same Parcelable-then-Serializable choice as the other directions.
   */
  private data class ToDeviceSelection(
    val delegate: SelectDeviceDelegate
  ) : NavDirections {
    override val actionId: Int = R.id.toDeviceSelection

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(SelectDeviceDelegate::class.java)) {
          result.putParcelable("delegate", this.delegate as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SelectDeviceDelegate::class.java)) {
          result.putSerializable("delegate", this.delegate as Serializable)
        } else {
          throw UnsupportedOperationException(SelectDeviceDelegate::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Sends the selectable states together with the scene. Data class equality compares arrays by
   * reference, so two instances holding equal but separate arrays are not equal.
   */
  private data class ToStateSelection(
    val states: Array<SceneDeviceState>,
    val sceneBuilder: SceneBuilder
  ) : NavDirections {
    override val actionId: Int = R.id.toStateSelection

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Unlike the other arguments, the states array is written without a type check. The cast
        // to Array<Parcelable> succeeds on the JVM only when SceneDeviceState is itself a
        // Parcelable type, otherwise it throws ClassCastException here. For example, two states go
        // in as one Parcelable array of length two under the key states.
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
   * Same single sceneBuilder argument as ToReview; only the action id differs.
   */
  private data class ToActionType(
    val sceneBuilder: SceneBuilder
  ) : NavDirections {
    override val actionId: Int = R.id.toActionType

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

  /**
   * The arguments are written in declaration order. If DurationActionWrap fails the type check,
   * the exception is thrown before sceneBuilder is added.
   */
  private data class ToDuration(
    val sceneElement: DurationActionWrap,
    val sceneBuilder: SceneBuilder
  ) : NavDirections {
    override val actionId: Int = R.id.toDuration

    override val arguments: Bundle
      get() {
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

  /**
   * Carries a room group and the scene. Each one is checked and stored separately, under the keys
   * roomGroup and sceneBuilder.
   */
  private data class ToRoomGroupActionTypeSelection(
    val roomGroup: SceneRoomGroup,
    val sceneBuilder: SceneBuilder
  ) : NavDirections {
    override val actionId: Int = R.id.toRoomGroupActionTypeSelection

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(SceneRoomGroup::class.java)) {
          result.putParcelable("roomGroup", this.roomGroup as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SceneRoomGroup::class.java)) {
          result.putSerializable("roomGroup", this.roomGroup as Serializable)
        } else {
          throw UnsupportedOperationException(SceneRoomGroup::class.java.name +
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

  /**
   * The only direction with three object arguments. Flow, device and sceneBuilder are each packed
   * by a separate check, in that order.
   */
  private data class ToCapabilitySelection(
    val flow: SceneFlow,
    val device: ZWaveSceneDevice,
    val sceneBuilder: SceneBuilder
  ) : NavDirections {
    override val actionId: Int = R.id.toCapabilitySelection

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key flow is also used by ToColorTypeSelection with a ColorFlow value, so each
        // destination must read it back as its own type.
        if (Parcelable::class.java.isAssignableFrom(SceneFlow::class.java)) {
          result.putParcelable("flow", this.flow as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SceneFlow::class.java)) {
          result.putSerializable("flow", this.flow as Serializable)
        } else {
          throw UnsupportedOperationException(SceneFlow::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(ZWaveSceneDevice::class.java)) {
          result.putParcelable("device", this.device as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ZWaveSceneDevice::class.java)) {
          result.putSerializable("device", this.device as Serializable)
        } else {
          throw UnsupportedOperationException(ZWaveSceneDevice::class.java.name +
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

  /**
   * Shares the key names flow and sceneBuilder with ToCapabilitySelection, but the flow here is a
   * ColorFlow and the action id is toColorTypeSelection.
   */
  private data class ToColorTypeSelection(
    val flow: ColorFlow,
    val sceneBuilder: SceneBuilder
  ) : NavDirections {
    override val actionId: Int = R.id.toColorTypeSelection

    override val arguments: Bundle
      get() {
        val result = Bundle()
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

  private data class ToTimerActionOptions(
    val timerNumber: Int,
    val sceneBuilder: SceneBuilder
  ) : NavDirections {
    override val actionId: Int = R.id.toTimerActionOptions

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // An Int is stored with putInt and needs no type check. For example,
        // ToTimerActionOptions(3, builder) yields a Bundle holding timerNumber = 3 and the builder
        // under sceneBuilder.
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

  /**
   * Again passes only sceneBuilder, tied to the toWebActionTypeFragment action id.
   */
  private data class ToWebActionTypeFragment(
    val sceneBuilder: SceneBuilder
  ) : NavDirections {
    override val actionId: Int = R.id.toWebActionTypeFragment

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

  /**
   * Each function wraps its parameters in the matching private class and returns it as
   * NavDirections, which hides the concrete type from callers. No argument is checked until
   * arguments is read.
   */
  companion object {
    fun toReview(sceneBuilder: SceneBuilder): NavDirections = ToReview(sceneBuilder)

    fun toDeviceSelection(delegate: SelectDeviceDelegate): NavDirections =
        ToDeviceSelection(delegate)

    fun toStateSelection(states: Array<SceneDeviceState>, sceneBuilder: SceneBuilder):
        NavDirections = ToStateSelection(states, sceneBuilder)

    fun toActionType(sceneBuilder: SceneBuilder): NavDirections = ToActionType(sceneBuilder)

    fun toDuration(sceneElement: DurationActionWrap, sceneBuilder: SceneBuilder): NavDirections =
        ToDuration(sceneElement, sceneBuilder)

    fun toRoomGroupActionTypeSelection(roomGroup: SceneRoomGroup, sceneBuilder: SceneBuilder):
        NavDirections = ToRoomGroupActionTypeSelection(roomGroup, sceneBuilder)

    /**
     * The backticks around device only quote the identifier; the parameter is still named device.
     */
    fun toCapabilitySelection(
      flow: SceneFlow,
      `device`: ZWaveSceneDevice,
      sceneBuilder: SceneBuilder
    ): NavDirections = ToCapabilitySelection(flow, device, sceneBuilder)

    fun toColorTypeSelection(flow: ColorFlow, sceneBuilder: SceneBuilder): NavDirections =
        ToColorTypeSelection(flow, sceneBuilder)

    fun toTimerActionOptions(timerNumber: Int, sceneBuilder: SceneBuilder): NavDirections =
        ToTimerActionOptions(timerNumber, sceneBuilder)

    /**
     * Last factory; like the rest, it does no validation of its own and defers every type check to
     * the arguments getter.
     */
    fun toWebActionTypeFragment(sceneBuilder: SceneBuilder): NavDirections =
        ToWebActionTypeFragment(sceneBuilder)
  }
}
