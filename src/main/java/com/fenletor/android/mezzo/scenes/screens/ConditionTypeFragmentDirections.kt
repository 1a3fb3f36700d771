/*
 * Builds the navigation actions that lead away from the condition-type screen. Each destination is
 * a private data class implementing NavDirections, which pairs an action resource id with a Bundle
 * of arguments. The companion factories are the only way to get these objects, and they return the
 * plain NavDirections type. A NavController can then navigate with them. Each arguments getter
 * writes its fields under fixed string keys, so the destination that reads them has to use the
 * same keys.
 */
package com.fenletor.android.mezzo.scenes.screens

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.scenes.devices.timers.SceneTimer
import com.fenletor.android.mezzo.scenes.element.condition.Operand
import com.fenletor.android.mezzo.scenes.model.SceneBuilder
import com.fenletor.android.mezzo.scenes.model.SceneFlow
import com.fenletor.android.mezzo.scenes.screens.create.condition.IConditionDelegate
import com.fenletor.android.mezzo.scenes.screens.select.device.delegates.SelectDeviceDelegate
import java.io.Serializable

/**
 * The private constructor means no instance is ever made, so callers use only the companion
 * functions.
 */
class ConditionTypeFragmentDirections private constructor() {
  /**
   * Carries a single condition delegate to the condition-creation destination. Because it is a
   * data class, two instances with equal delegates are equal and hash the same.
   */
  private data class ToConditionCreation(
    val delegate: IConditionDelegate
  ) : NavDirections {
    /**
     * A getter rather than a stored field, so the id is read from R on every access and the object
     * holds no extra state.
     */
    override val actionId: Int get() = R.id.toConditionCreation

    /**
     * The cast to Parcelable or Serializable below can't be checked statically against the
     * declared type, so the warning is suppressed and the runtime branch guards it instead.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
      val result = Bundle()
      // The test is on the declared class IConditionDelegate, not on the runtime object. The same
      // branch is therefore taken on every call, whatever concrete delegate is passed. Parcelable
      // is preferred when a type is both Parcelable and Serializable.
      if (Parcelable::class.java.isAssignableFrom(IConditionDelegate::class.java)) {
        result.putParcelable("delegate", this.delegate as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(IConditionDelegate::class.java)) {
        result.putSerializable("delegate", this.delegate as Serializable)
      } else {
        // Thrown from the arguments getter, so the failure appears when the navigation reads the
        // arguments, not when the factory builds the object.
        throw UnsupportedOperationException(IConditionDelegate::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // A new Bundle is built on each read of arguments, so later changes to the held objects show
      // up in the next bundle.
      return result
    }
  }

  /**
   * Same pattern as the condition action, but it carries a device-selection delegate under the
   * same key "delegate".
   */
  private data class ToDeviceSelection(
    val delegate: SelectDeviceDelegate
  ) : NavDirections {
    override val actionId: Int get() = R.id.toDeviceSelection

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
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
   * Carries the scene being built plus the operand, under the keys "sceneBuilder" and "operand".
   * For example, toGeofenceSelection(b, op) yields a bundle with exactly those two entries and the
   * action id toGeofenceSelection.
   */
  private data class ToGeofenceSelection(
    val sceneBuilder: SceneBuilder,
    val operand: Operand
  ) : NavDirections {
    override val actionId: Int get() = R.id.toGeofenceSelection

    @Suppress("CAST_NEVER_SUCCEEDS")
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
      // Each field is checked in turn. If SceneBuilder passed its check but Operand failed, the
      // exception would be thrown after "sceneBuilder" was already put, and the half-filled bundle
      // is discarded.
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
   * The same fields and keys as the geofence action, and only the action id differs, so the two
   * destinations can read their arguments the same way.
   */
  private data class ToAnotherSceneSelection(
    val sceneBuilder: SceneBuilder,
    val operand: Operand
  ) : NavDirections {
    override val actionId: Int get() = R.id.toAnotherSceneSelection

    @Suppress("CAST_NEVER_SUCCEEDS")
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
   * Its constructor takes operand before sceneBuilder, unlike the other two-field actions. Since
   * entries are looked up by key, this order does not change what the destination reads.
   */
  private data class ToTimeTypeSelection(
    val operand: Operand,
    val sceneBuilder: SceneBuilder
  ) : NavDirections {
    override val actionId: Int get() = R.id.toTimeTypeSelection

    @Suppress("CAST_NEVER_SUCCEEDS")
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
   * The only action that carries a collection. It passes the timers, the scene flow and the
   * builder under "timers", "flow" and "sceneBuilder".
   */
  private data class ToTimerList(
    val timers: Array<SceneTimer>,
    val flow: SceneFlow,
    val sceneBuilder: SceneBuilder
  ) : NavDirections {
    override val actionId: Int get() = R.id.toTimerList

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
      val result = Bundle()
      // Unlike every other field, the timers array has no Parcelable or Serializable check and no
      // Serializable fallback. It is cast straight to Array<Parcelable> and stored as a parcelable
      // array. An empty array is stored as an empty array.
      result.putParcelableArray("timers", this.timers as Array<Parcelable>)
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

  /**
   * Carries the flow and the builder to virtual-switch selection, under the same "flow" and
   * "sceneBuilder" keys that the timer-list action uses.
   */
  private data class ToVirtualSwitchSelection(
    val flow: SceneFlow,
    val sceneBuilder: SceneBuilder
  ) : NavDirections {
    override val actionId: Int get() = R.id.toVirtualSwitchSelection

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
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

  /**
   * Each factory wraps its arguments in the matching private class. Callers see only NavDirections
   * and can't reach the fields.
   */
  companion object {
    /**
     * The delegate is held by reference inside the returned object. It is written to the Bundle
     * only when arguments is read.
     */
    fun toConditionCreation(delegate: IConditionDelegate): NavDirections =
        ToConditionCreation(delegate)

    fun toDeviceSelection(delegate: SelectDeviceDelegate): NavDirections =
        ToDeviceSelection(delegate)

    fun toGeofenceSelection(sceneBuilder: SceneBuilder, operand: Operand): NavDirections =
        ToGeofenceSelection(sceneBuilder, operand)

    fun toAnotherSceneSelection(sceneBuilder: SceneBuilder, operand: Operand): NavDirections =
        ToAnotherSceneSelection(sceneBuilder, operand)

    /**
     * Takes operand before sceneBuilder, mirroring the constructor of its class. Callers that pass
     * these positionally must keep that order, since both parameters have different types and a
     * swap will not compile.
     */
    fun toTimeTypeSelection(operand: Operand, sceneBuilder: SceneBuilder): NavDirections =
        ToTimeTypeSelection(operand, sceneBuilder)

    /**
     * The array is held by reference, so changes to the caller's array before navigation runs show
     * up in the bundle that arguments builds.
     */
    fun toTimerList(
      timers: Array<SceneTimer>,
      flow: SceneFlow,
      sceneBuilder: SceneBuilder
    ): NavDirections = ToTimerList(timers, flow, sceneBuilder)

    fun toVirtualSwitchSelection(flow: SceneFlow, sceneBuilder: SceneBuilder): NavDirections =
        ToVirtualSwitchSelection(flow, sceneBuilder)

    /**
     * This action has no arguments. ActionOnlyNavDirections supplies the id together with an empty
     * Bundle, so no key or serialization check is involved.
     */
    fun toInfo(): NavDirections = ActionOnlyNavDirections(R.id.toInfo)
  }
}
