/*
 * Builds NavDirections objects, one per navigation action, each carrying a scene builder and
 * related values to the destination screen. The companion's factory functions are the only way in.
 * Each returns a private data class that pairs a fixed action id from R.id with a Bundle built
 * fresh on every read of `arguments`. Every single value goes through the same test: its declared
 * class is checked for Parcelable first, then Serializable, and the getter throws if neither fits.
 * Arrays are written with putParcelableArray directly. The string keys written here must match the
 * names the receiving screens read.
 */
package com.fenletor.android.mezzo.scenes.screens.create.condition

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.scenes.ConditionViewType
import com.fenletor.android.mezzo.scenes.devices.RealSceneEntity
import com.fenletor.android.mezzo.scenes.devices.ZWaveSceneDevice
import com.fenletor.android.mezzo.scenes.element.SceneDeviceState
import com.fenletor.android.mezzo.scenes.element.TriggeringTimerCondition
import com.fenletor.android.mezzo.scenes.element.condition.Operand
import com.fenletor.android.mezzo.scenes.model.OptionBundle
import com.fenletor.android.mezzo.scenes.model.SceneBuilder
import com.fenletor.android.mezzo.scenes.model.SceneFlow
import com.fenletor.android.mezzo.scenes.model.SceneMultilevelSensor
import com.fenletor.android.mezzo.scenes.model.SceneNotification
import com.fenletor.android.mezzo.scenes.screens.ExtendedSceneFlow
import com.fenletor.android.mezzo.scenes.screens.select.device.delegates.SelectDeviceDelegate
import java.io.Serializable

/**
 * The private constructor stops this class from being instantiated. Callers use only the
 * companion, whose functions return the NavDirections interface so that the concrete classes below
 * can stay private.
 */
class ConditionFragmentDirections private constructor() {
  /**
   * Each factory only wraps its arguments in the matching private class and does no checking. A
   * type that is neither Parcelable nor Serializable therefore fails only when `arguments` is
   * read, for example when NavController.navigate is given the result.
   */
  companion object {
    /**
     * Parameter order matches the constructor of ToConditionType. The Bundle later holds operand,
     * conditionTypes and sceneBuilder under keys of the same names.
     */
    fun toConditionType(
      operand: Operand,
      conditionTypes: Array<ConditionViewType>,
      sceneBuilder: SceneBuilder
    ): NavDirections = ToConditionType(operand, conditionTypes, sceneBuilder)

    /**
     * Carries nothing but the scene builder, under key "sceneBuilder", for action
     * R.id.toActionType.
     */
    fun toActionType(sceneBuilder: SceneBuilder): NavDirections = ToActionType(sceneBuilder)

    /**
     * Has the same single-argument shape as toActionType. The two results differ only in their
     * action id, so picking the wrong factory would send the same Bundle to another destination.
     */
    fun toReview(sceneBuilder: SceneBuilder): NavDirections = ToReview(sceneBuilder)

    /**
     * The only factory in this set that passes no scene builder. The Bundle holds the delegate
     * alone, under key "delegate".
     */
    fun toDeviceSelection(delegate: SelectDeviceDelegate): NavDirections =
        ToDeviceSelection(delegate)

    /**
     * The states array is written as a Parcelable array and skips the Parcelable-or-Serializable
     * test that the single values get.
     */
    fun toStateSelection(states: Array<SceneDeviceState>, sceneBuilder: SceneBuilder):
        NavDirections = ToStateSelection(states, sceneBuilder)

    /**
     * Four values travel together. The getter writes the sensors array first, then operand, device
     * and sceneBuilder.
     */
    fun toSensorType(
      sensors: Array<SceneMultilevelSensor>,
      operand: Operand,
      device: ZWaveSceneDevice,
      sceneBuilder: SceneBuilder
    ): NavDirections = ToSensorType(sensors, operand, device, sceneBuilder)

    /**
     * Takes a SceneFlow, while toMultilevelSwitch and toColorSwitch take an ExtendedSceneFlow
     * under the same "flow" key. The receiver of R.id.toStateType must therefore read the
     * SceneFlow type.
     */
    fun toStateType(
      flow: SceneFlow,
      device: ZWaveSceneDevice,
      sceneBuilder: SceneBuilder
    ): NavDirections = ToStateType(flow, device, sceneBuilder)

    /**
     * Takes the same arguments as toColorSwitch and builds an identical Bundle. Only the action id
     * decides which destination opens.
     */
    fun toMultilevelSwitch(flow: ExtendedSceneFlow, sceneBuilder: SceneBuilder): NavDirections =
        ToMultilevelSwitch(flow, sceneBuilder)

    /**
     * The twin of toMultilevelSwitch, with only the action id R.id.toColorSwitch setting it apart.
     */
    fun toColorSwitch(flow: ExtendedSceneFlow, sceneBuilder: SceneBuilder): NavDirections =
        ToColorSwitch(flow, sceneBuilder)

    /**
     * Passes operand, device and sceneBuilder under those keys for action
     * R.id.toSelectBinarySwitchCondition.
     */
    fun toSelectBinarySwitchCondition(
      operand: Operand,
      device: ZWaveSceneDevice,
      sceneBuilder: SceneBuilder
    ): NavDirections = ToSelectBinarySwitchCondition(operand, device, sceneBuilder)

    /**
     * This factory and the next three all take (operand, sceneBuilder) and produce Bundles with
     * the same two keys. Each is tied to its own action id.
     */
    fun toTimeSelection(operand: Operand, sceneBuilder: SceneBuilder): NavDirections =
        ToTimeSelection(operand, sceneBuilder)

    /**
     * Same two arguments as toTimeSelection, routed through R.id.toDaysOfWeek.
     */
    fun toDaysOfWeek(operand: Operand, sceneBuilder: SceneBuilder): NavDirections =
        ToDaysOfWeek(operand, sceneBuilder)

    /**
     * Same two arguments again, routed through R.id.toDateSelection.
     */
    fun toDateSelection(operand: Operand, sceneBuilder: SceneBuilder): NavDirections =
        ToDateSelection(operand, sceneBuilder)

    /**
     * Last of the operand-plus-builder group, using action R.id.toSunPositionTypeFragment.
     */
    fun toSunPositionTypeFragment(operand: Operand, sceneBuilder: SceneBuilder): NavDirections =
        ToSunPositionTypeFragment(operand, sceneBuilder)

    /**
     * Takes sceneBuilder before operand, the reverse of the time-related factories above. The two
     * parameters have different types, so a swapped call fails to compile rather than mixing up
     * keys.
     */
    fun toSelectGeofenceFragment(sceneBuilder: SceneBuilder, operand: Operand): NavDirections =
        ToSelectGeofenceFragment(sceneBuilder, operand)

    /**
     * Order is sceneBuilder, operand, device, which is also the order in which the getter writes
     * them.
     */
    fun toSelectSubDeviceFragment(
      sceneBuilder: SceneBuilder,
      operand: Operand,
      device: ZWaveSceneDevice
    ): NavDirections = ToSelectSubDeviceFragment(sceneBuilder, operand, device)

    /**
     * The only action that carries a TriggeringTimerCondition and a RealSceneEntity. They go under
     * keys "condition" and "entity", next to the scene builder.
     */
    fun toRetriggeringTimerReview(
      condition: TriggeringTimerCondition,
      entity: RealSceneEntity,
      sceneBuilder: SceneBuilder
    ): NavDirections = ToRetriggeringTimerReview(condition, entity, sceneBuilder)

    /**
     * Like toSensorType, but the array is SceneNotification values stored under "notifications".
     */
    fun toSelectNotificationTypeFragment(
      notifications: Array<SceneNotification>,
      operand: Operand,
      device: ZWaveSceneDevice,
      sceneBuilder: SceneBuilder
    ): NavDirections = ToSelectNotificationTypeFragment(notifications, operand, device, sceneBuilder)

    /**
     * The optionBundle goes under key "optionBundle", ahead of operand, device and sceneBuilder.
     */
    fun toOptionSelection(
      optionBundle: OptionBundle,
      operand: Operand,
      device: ZWaveSceneDevice,
      sceneBuilder: SceneBuilder
    ): NavDirections = ToOptionSelection(optionBundle, operand, device, sceneBuilder)

    /**
     * The device parameter is named zWaveDevice here, and the Bundle key follows that name, so the
     * destination must read "zWaveDevice" rather than "device".
     */
    fun toSecurityDeviceOptionsFragment(
      operand: Operand,
      zWaveDevice: ZWaveSceneDevice,
      sceneBuilder: SceneBuilder
    ): NavDirections = ToSecurityDeviceOptionsFragment(operand, zWaveDevice, sceneBuilder)
  }

  /**
   * As a data class with an Array property, its equals and hashCode use the identity of
   * conditionTypes, not its contents. Two instances built from separate but equal arrays are
   * therefore not equal.
   */
  private data class ToConditionType(
    val operand: Operand,
    val conditionTypes: Array<ConditionViewType>,
    val sceneBuilder: SceneBuilder
  ) : NavDirections {
    /**
     * Read on every access. NavController.navigate throws if this action is not reachable from the
     * current destination in the navigation graph.
     */
    override val actionId: Int get() = R.id.toConditionType

    /**
     * Builds a new Bundle on each read, so changes made to one returned Bundle are not seen on the
     * next read.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      // The test checks the declared class Operand, not the runtime object, so the same branch is
      // taken for every instance. Parcelable is tried first, so a type implementing both
      // interfaces is always stored as Parcelable.
      if (Parcelable::class.java.isAssignableFrom(Operand::class.java)) {
        result.putParcelable("operand", this.operand as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Operand::class.java)) {
        result.putSerializable("operand", this.operand as Serializable)
      } else {
        // Reached only when Operand implements neither interface. Enum types never reach this
        // line, because java.lang.Enum implements Serializable and they take the branch above.
        throw UnsupportedOperationException(Operand::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // Compiles only because ConditionViewType is a Parcelable subtype. An empty array is stored
      // as an empty array, not left out.
      result.putParcelableArray("conditionTypes", this.conditionTypes)
      // The builder gets the same two-step test. If this throws, the operand and conditionTypes
      // already put are lost with the Bundle, because the exception leaves the getter before it
      // returns.
      if (Parcelable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
        result.putParcelable("sceneBuilder", this.sceneBuilder as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
        result.putSerializable("sceneBuilder", this.sceneBuilder as Serializable)
      } else {
        throw UnsupportedOperationException(SceneBuilder::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // The returned Bundle holds exactly three keys: "operand", "conditionTypes" and
      // "sceneBuilder".
      return result
    }
  }

  /**
   * Its only field is the builder, so equality between two instances follows SceneBuilder's own
   * equals.
   */
  private data class ToActionType(
    val sceneBuilder: SceneBuilder
  ) : NavDirections {
    /**
     * Tied to R.id.toActionType. The Bundle it carries is identical to ToReview's.
     */
    override val actionId: Int get() = R.id.toActionType

    /**
     * Produces a single-key Bundle holding "sceneBuilder".
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      // Because SceneBuilder is a fixed declared type, the branch taken here is the same one taken
      // for "sceneBuilder" in every other class in this file.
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
   * Matches ToActionType field for field. Instances of the two classes never compare equal, even
   * with the same builder, because the data-class equals also compares the class.
   */
  private data class ToReview(
    val sceneBuilder: SceneBuilder
  ) : NavDirections {
    /**
     * The action id is the only thing that sets this apart from ToActionType.
     */
    override val actionId: Int get() = R.id.toReview

    override val arguments: Bundle get() {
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
   * Its only field is the delegate, and it carries no scene builder.
   */
  private data class ToDeviceSelection(
    val delegate: SelectDeviceDelegate
  ) : NavDirections {
    override val actionId: Int get() = R.id.toDeviceSelection

    override val arguments: Bundle get() {
      val result = Bundle()
      // isAssignableFrom works the same whether SelectDeviceDelegate is a class or an interface. A
      // delegate passes only if the declared type itself extends Parcelable or Serializable,
      // whatever its implementation adds.
      if (Parcelable::class.java.isAssignableFrom(SelectDeviceDelegate::class.java)) {
        result.putParcelable("delegate", this.delegate as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(SelectDeviceDelegate::class.java)) {
        result.putSerializable("delegate", this.delegate as Serializable)
      } else {
        // A delegate type that fits neither branch makes every read of these arguments throw.
        throw UnsupportedOperationException(SelectDeviceDelegate::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * Equality and hashing depend on the identity of the states array, for the same reason as in
   * ToConditionType.
   */
  private data class ToStateSelection(
    val states: Array<SceneDeviceState>,
    val sceneBuilder: SceneBuilder
  ) : NavDirections {
    override val actionId: Int get() = R.id.toStateSelection

    override val arguments: Bundle get() {
      val result = Bundle()
      // Written before the builder and without the interface test, since the element type is
      // already known to be Parcelable.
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
   * The sensors array gives this class identity-based equality. The other three fields compare by
   * their own equals.
   */
  private data class ToSensorType(
    val sensors: Array<SceneMultilevelSensor>,
    val operand: Operand,
    val device: ZWaveSceneDevice,
    val sceneBuilder: SceneBuilder
  ) : NavDirections {
    override val actionId: Int get() = R.id.toSensorType

    override val arguments: Bundle get() {
      val result = Bundle()
      // The sensors array goes in first. A failure in any later test discards it along with the
      // rest of the Bundle.
      result.putParcelableArray("sensors", this.sensors)
      if (Parcelable::class.java.isAssignableFrom(Operand::class.java)) {
        result.putParcelable("operand", this.operand as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Operand::class.java)) {
        result.putSerializable("operand", this.operand as Serializable)
      } else {
        throw UnsupportedOperationException(Operand::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // Uses key "device". ToSecurityDeviceOptionsFragment uses "zWaveDevice" for the same type.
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
      // The returned Bundle holds four keys: "sensors", "operand", "device" and "sceneBuilder".
      return result
    }
  }

  /**
   * Holds a plain SceneFlow next to the device and builder.
   */
  private data class ToStateType(
    val flow: SceneFlow,
    val device: ZWaveSceneDevice,
    val sceneBuilder: SceneBuilder
  ) : NavDirections {
    override val actionId: Int get() = R.id.toStateType

    override val arguments: Bundle get() {
      val result = Bundle()
      // Tests the class SceneFlow, not ExtendedSceneFlow, even though both are written under key
      // "flow" in different classes.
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
      // The returned Bundle holds three keys: "flow", "device" and "sceneBuilder".
      return result
    }
  }

  /**
   * Two fields, both compared with their own equals, because neither is an array.
   */
  private data class ToMultilevelSwitch(
    val flow: ExtendedSceneFlow,
    val sceneBuilder: SceneBuilder
  ) : NavDirections {
    override val actionId: Int get() = R.id.toMultilevelSwitch

    override val arguments: Bundle get() {
      val result = Bundle()
      // The check runs on ExtendedSceneFlow's own declared class, separately from the SceneFlow
      // check in ToStateType.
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
   * Shares its fields and Bundle layout with ToMultilevelSwitch.
   */
  private data class ToColorSwitch(
    val flow: ExtendedSceneFlow,
    val sceneBuilder: SceneBuilder
  ) : NavDirections {
    /**
     * The only difference from ToMultilevelSwitch is that it resolves R.id.toColorSwitch.
     */
    override val actionId: Int get() = R.id.toColorSwitch

    override val arguments: Bundle get() {
      val result = Bundle()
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
   * Holds operand, device and builder, with no array, so equality compares by contents.
   */
  private data class ToSelectBinarySwitchCondition(
    val operand: Operand,
    val device: ZWaveSceneDevice,
    val sceneBuilder: SceneBuilder
  ) : NavDirections {
    /**
     * Resolves R.id.toSelectBinarySwitchCondition. The Bundle layout is the same as
     * ToSelectSubDeviceFragment's apart from write order.
     */
    override val actionId: Int get() = R.id.toSelectBinarySwitchCondition

    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(Operand::class.java)) {
        result.putParcelable("operand", this.operand as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Operand::class.java)) {
        result.putSerializable("operand", this.operand as Serializable)
      } else {
        throw UnsupportedOperationException(Operand::class.java.name +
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
   * First of four classes with identical fields (operand, sceneBuilder). They differ only in
   * actionId.
   */
  private data class ToTimeSelection(
    val operand: Operand,
    val sceneBuilder: SceneBuilder
  ) : NavDirections {
    /**
     * Resolves R.id.toTimeSelection.
     */
    override val actionId: Int get() = R.id.toTimeSelection

    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(Operand::class.java)) {
        result.putParcelable("operand", this.operand as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Operand::class.java)) {
        result.putSerializable("operand", this.operand as Serializable)
      } else {
        throw UnsupportedOperationException(Operand::class.java.name +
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
   * Same fields and Bundle as ToTimeSelection.
   */
  private data class ToDaysOfWeek(
    val operand: Operand,
    val sceneBuilder: SceneBuilder
  ) : NavDirections {
    /**
     * Resolves R.id.toDaysOfWeek.
     */
    override val actionId: Int get() = R.id.toDaysOfWeek

    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(Operand::class.java)) {
        result.putParcelable("operand", this.operand as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Operand::class.java)) {
        result.putSerializable("operand", this.operand as Serializable)
      } else {
        throw UnsupportedOperationException(Operand::class.java.name +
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
   * Same fields and Bundle as ToTimeSelection.
   */
  private data class ToDateSelection(
    val operand: Operand,
    val sceneBuilder: SceneBuilder
  ) : NavDirections {
    /**
     * Resolves R.id.toDateSelection.
     */
    override val actionId: Int get() = R.id.toDateSelection

    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(Operand::class.java)) {
        result.putParcelable("operand", this.operand as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Operand::class.java)) {
        result.putSerializable("operand", this.operand as Serializable)
      } else {
        throw UnsupportedOperationException(Operand::class.java.name +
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
   * Last of the operand-plus-builder classes.
   */
  private data class ToSunPositionTypeFragment(
    val operand: Operand,
    val sceneBuilder: SceneBuilder
  ) : NavDirections {
    /**
     * Resolves R.id.toSunPositionTypeFragment.
     */
    override val actionId: Int get() = R.id.toSunPositionTypeFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(Operand::class.java)) {
        result.putParcelable("operand", this.operand as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Operand::class.java)) {
        result.putSerializable("operand", this.operand as Serializable)
      } else {
        throw UnsupportedOperationException(Operand::class.java.name +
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
   * Declares sceneBuilder before operand. That order matters for positional construction only, not
   * for how the Bundle is read back by key.
   */
  private data class ToSelectGeofenceFragment(
    val sceneBuilder: SceneBuilder,
    val operand: Operand
  ) : NavDirections {
    override val actionId: Int get() = R.id.toSelectGeofenceFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      // The builder is written before the operand here. If SceneBuilder fails its test, the
      // exception is thrown before the operand is examined.
      if (Parcelable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
        result.putParcelable("sceneBuilder", this.sceneBuilder as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
        result.putSerializable("sceneBuilder", this.sceneBuilder as Serializable)
      } else {
        throw UnsupportedOperationException(SceneBuilder::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (Parcelable::class.java.isAssignableFrom(Operand::class.java)) {
        result.putParcelable("operand", this.operand as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Operand::class.java)) {
        result.putSerializable("operand", this.operand as Serializable)
      } else {
        throw UnsupportedOperationException(Operand::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * Declares sceneBuilder, operand and device, in that order.
   */
  private data class ToSelectSubDeviceFragment(
    val sceneBuilder: SceneBuilder,
    val operand: Operand,
    val device: ZWaveSceneDevice
  ) : NavDirections {
    override val actionId: Int get() = R.id.toSelectSubDeviceFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      // Writes the builder first, then operand, then device. Lookups by key are unaffected by this
      // order.
      if (Parcelable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
        result.putParcelable("sceneBuilder", this.sceneBuilder as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
        result.putSerializable("sceneBuilder", this.sceneBuilder as Serializable)
      } else {
        throw UnsupportedOperationException(SceneBuilder::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (Parcelable::class.java.isAssignableFrom(Operand::class.java)) {
        result.putParcelable("operand", this.operand as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Operand::class.java)) {
        result.putSerializable("operand", this.operand as Serializable)
      } else {
        throw UnsupportedOperationException(Operand::class.java.name +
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
      return result
    }
  }

  /**
   * Holds a TriggeringTimerCondition and a RealSceneEntity next to the builder. None is an array,
   * so equality compares by contents.
   */
  private data class ToRetriggeringTimerReview(
    val condition: TriggeringTimerCondition,
    val entity: RealSceneEntity,
    val sceneBuilder: SceneBuilder
  ) : NavDirections {
    override val actionId: Int get() = R.id.toRetriggeringTimerReview

    override val arguments: Bundle get() {
      val result = Bundle()
      // The condition goes under key "condition". Its class gets the same
      // Parcelable-then-Serializable test as every other single value.
      if (Parcelable::class.java.isAssignableFrom(TriggeringTimerCondition::class.java)) {
        result.putParcelable("condition", this.condition as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(TriggeringTimerCondition::class.java)) {
        result.putSerializable("condition", this.condition as Serializable)
      } else {
        throw UnsupportedOperationException(TriggeringTimerCondition::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // The entity goes under key "entity". If RealSceneEntity fits neither interface, the
      // condition already put is discarded with the Bundle.
      if (Parcelable::class.java.isAssignableFrom(RealSceneEntity::class.java)) {
        result.putParcelable("entity", this.entity as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(RealSceneEntity::class.java)) {
        result.putSerializable("entity", this.entity as Serializable)
      } else {
        throw UnsupportedOperationException(RealSceneEntity::class.java.name +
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
   * The notifications array gives this class identity-based equals and hashCode.
   */
  private data class ToSelectNotificationTypeFragment(
    val notifications: Array<SceneNotification>,
    val operand: Operand,
    val device: ZWaveSceneDevice,
    val sceneBuilder: SceneBuilder
  ) : NavDirections {
    override val actionId: Int get() = R.id.toSelectNotificationTypeFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      // Compiles only because SceneNotification is a Parcelable subtype. Like the other arrays, it
      // skips the interface test.
      result.putParcelableArray("notifications", this.notifications)
      if (Parcelable::class.java.isAssignableFrom(Operand::class.java)) {
        result.putParcelable("operand", this.operand as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Operand::class.java)) {
        result.putSerializable("operand", this.operand as Serializable)
      } else {
        throw UnsupportedOperationException(Operand::class.java.name +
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
   * Holds an OptionBundle next to operand, device and builder.
   */
  private data class ToOptionSelection(
    val optionBundle: OptionBundle,
    val operand: Operand,
    val device: ZWaveSceneDevice,
    val sceneBuilder: SceneBuilder
  ) : NavDirections {
    override val actionId: Int get() = R.id.toOptionSelection

    override val arguments: Bundle get() {
      val result = Bundle()
      // OptionBundle is a class from this package, not an Android Bundle. It gets the same
      // interface test and is stored under "optionBundle".
      if (Parcelable::class.java.isAssignableFrom(OptionBundle::class.java)) {
        result.putParcelable("optionBundle", this.optionBundle as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(OptionBundle::class.java)) {
        result.putSerializable("optionBundle", this.optionBundle as Serializable)
      } else {
        throw UnsupportedOperationException(OptionBundle::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (Parcelable::class.java.isAssignableFrom(Operand::class.java)) {
        result.putParcelable("operand", this.operand as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Operand::class.java)) {
        result.putSerializable("operand", this.operand as Serializable)
      } else {
        throw UnsupportedOperationException(Operand::class.java.name +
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
   * Its device field is named zWaveDevice, and that name becomes the Bundle key below.
   */
  private data class ToSecurityDeviceOptionsFragment(
    val operand: Operand,
    val zWaveDevice: ZWaveSceneDevice,
    val sceneBuilder: SceneBuilder
  ) : NavDirections {
    override val actionId: Int get() = R.id.toSecurityDeviceOptionsFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(Operand::class.java)) {
        result.putParcelable("operand", this.operand as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Operand::class.java)) {
        result.putSerializable("operand", this.operand as Serializable)
      } else {
        throw UnsupportedOperationException(Operand::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (Parcelable::class.java.isAssignableFrom(ZWaveSceneDevice::class.java)) {
        // Uses key "zWaveDevice", not "device". A destination reading "device", as the other
        // device-carrying actions expect, would not find this value.
        result.putParcelable("zWaveDevice", this.zWaveDevice as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ZWaveSceneDevice::class.java)) {
        result.putSerializable("zWaveDevice", this.zWaveDevice as Serializable)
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
}
