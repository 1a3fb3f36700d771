/*
 * Describes the navigation moves away from the select-state screen, each bundling the values the
 * next screen needs. Each private data class implements NavDirections: it holds its arguments as
 * properties, reports a fixed action resource id, and builds a new Bundle every time `arguments`
 * is read. For each non-array value, the getter stores it as Parcelable if its declared class
 * implements Parcelable, otherwise as Serializable, and otherwise throws. The companion's factory
 * functions are the only way to create these objects, and they hand them back typed as plain
 * NavDirections.
 */
package com.fenletor.android.mezzo.scenes.screens

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.scenes.devices.RealDevice
import com.fenletor.android.mezzo.scenes.element.HealthySceneAction
import com.fenletor.android.mezzo.scenes.element.SceneDeviceState
import com.fenletor.android.mezzo.scenes.model.SceneBuilder
import com.fenletor.android.mezzo.scenes.screens.create.condition.IConditionDelegate
import com.fenletor.android.mezzo.scenes.screens.timers.TimerDevicesBundle
import java.io.Serializable

/**
 * The private constructor means this class is never instantiated; only its companion functions are
 * used.
 */
class SelectStateFragmentDirections private constructor() {
  /**
   * Carries a scene action and the scene builder. Being a data class, two instances are equal when
   * both properties are equal.
   */
  private data class ToActionCreation(
    public val action: HealthySceneAction,
    public val sceneBuilder: SceneBuilder
  ) : NavDirections {
    public override val actionId: Int = R.id.toActionCreation

    /**
     * The getter builds a fresh Bundle on every read, so the current property values are written
     * each time and no Bundle is shared between reads.
     */
    public override val arguments: Bundle
      /**
       * Silences the compiler's cast warning: each cast is written for both interfaces, though
       * only the branch chosen by the class check ever runs.
       */
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The check uses the declared class, not the runtime object, so every instance takes the
        // same branch. Parcelable wins if the class implements both. For example, if
        // HealthySceneAction implemented only Serializable, this test is false, the next is true,
        // and the value is stored with putSerializable.
        if (Parcelable::class.java.isAssignableFrom(HealthySceneAction::class.java)) {
          result.putParcelable("action", this.action as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(HealthySceneAction::class.java)) {
          result.putSerializable("action", this.action as Serializable)
        } else {
          // Reached only when the class implements neither interface, and then on every read of
          // arguments. Java enums implement Serializable, so they pass the second check; that is
          // why the message mentions Enum.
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

  /**
   * IConditionDelegate is an interface, so these checks test whether the interface type itself
   * extends Parcelable or Serializable, not whether the object passed in does.
   */
  private data class ToConditionCreation(
    public val delegate: IConditionDelegate
  ) : NavDirections {
    public override val actionId: Int = R.id.toConditionCreation

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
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
   * Holds a SceneDeviceState array. Kotlin data classes compare Array properties by reference, so
   * two instances with equal but separate arrays are not equal.
   */
  private data class ToItself(
    public val states: Array<SceneDeviceState>,
    public val sceneBuilder: SceneBuilder
  ) : NavDirections {
    public override val actionId: Int = R.id.toItself

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The array goes in without a type check. The call only compiles because SceneDeviceState
        // is a Parcelable subtype.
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

  /**
   * Carries only the scene builder, under the same "sceneBuilder" key used by the other
   * directions.
   */
  private data class ToColoursFragment(
    public val sceneBuilder: SceneBuilder
  ) : NavDirections {
    public override val actionId: Int = R.id.toColoursFragment

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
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
   * Has the same three arguments and the same packing as ToRetriggeringDevices; only the actionId
   * differs.
   */
  private data class ToTimerDevicesFragment(
    public val timerBundle: TimerDevicesBundle,
    public val devices: Array<RealDevice>,
    public val sceneBuilder: SceneBuilder
  ) : NavDirections {
    public override val actionId: Int = R.id.toTimerDevicesFragment

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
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
        // Stored directly as a Parcelable array. As with states, this compiles only when
        // RealDevice is a Parcelable subtype. The value sits between the two checked values, but
        // order does not matter in a Bundle.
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
  }

  /**
   * Packs timerBundle, devices and sceneBuilder exactly like ToTimerDevicesFragment, but is sent
   * with a different action id.
   */
  private data class ToRetriggeringDevices(
    public val timerBundle: TimerDevicesBundle,
    public val devices: Array<RealDevice>,
    public val sceneBuilder: SceneBuilder
  ) : NavDirections {
    public override val actionId: Int = R.id.toRetriggeringDevices

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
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
  }

  /**
   * ExtendedSceneFlow comes from this package, so it needs no import. It goes through the same
   * Parcelable/Serializable choice as the builder.
   */
  private data class ToMultilevelSwitch(
    public val flow: ExtendedSceneFlow,
    public val sceneBuilder: SceneBuilder
  ) : NavDirections {
    public override val actionId: Int = R.id.toMultilevelSwitch

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // If ExtendedSceneFlow implements neither interface, reading arguments throws before the
        // sceneBuilder is ever written.
        if (Parcelable::class.java.isAssignableFrom(ExtendedSceneFlow::class.java)) {
          result.putParcelable("flow", this.flow as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ExtendedSceneFlow::class.java)) {
          result.putSerializable("flow", this.flow as Serializable)
        } else {
          throw UnsupportedOperationException(ExtendedSceneFlow::class.java.name +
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
   * Each factory wraps its parameters unchanged in the matching private class. Returning
   * NavDirections keeps callers from depending on the private types.
   */
  public companion object {
    /**
     * The states array is passed by reference, so changes made to it before arguments is read show
     * up in the Bundle.
     */
    public fun toItself(states: Array<SceneDeviceState>, sceneBuilder: SceneBuilder):
        NavDirections = ToItself(states, sceneBuilder)

    public fun toActionCreation(action: HealthySceneAction, sceneBuilder: SceneBuilder):
        NavDirections = ToActionCreation(action, sceneBuilder)

    public fun toConditionCreation(delegate: IConditionDelegate): NavDirections =
        ToConditionCreation(delegate)

    public fun toColoursFragment(sceneBuilder: SceneBuilder): NavDirections =
        ToColoursFragment(sceneBuilder)

    /**
     * Builds the directions only; any exception from packing is raised later, when arguments is
     * read.
     */
    public fun toTimerDevicesFragment(
      timerBundle: TimerDevicesBundle,
      devices: Array<RealDevice>,
      sceneBuilder: SceneBuilder
    ): NavDirections = ToTimerDevicesFragment(timerBundle, devices, sceneBuilder)

    public fun toRetriggeringDevices(
      timerBundle: TimerDevicesBundle,
      devices: Array<RealDevice>,
      sceneBuilder: SceneBuilder
    ): NavDirections = ToRetriggeringDevices(timerBundle, devices, sceneBuilder)

    /**
     * Like the others, this does no validation at construction; the class checks run only when the
     * Bundle is built.
     */
    public fun toMultilevelSwitch(flow: ExtendedSceneFlow, sceneBuilder: SceneBuilder):
        NavDirections = ToMultilevelSwitch(flow, sceneBuilder)
  }
}
