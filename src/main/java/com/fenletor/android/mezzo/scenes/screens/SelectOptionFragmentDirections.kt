/*
 * Describes the two navigation actions that leave a screen, each pairing an action id with an
 * argument Bundle. Callers use the companion's factory functions, which return the NavDirections
 * interface and keep the concrete classes private. The Bundle is built afresh each time arguments
 * is read, using the same Parcelable-then-Serializable rule for single objects. The
 * state-selection action carries an array, so it compares, hashes and prints by array contents
 * rather than by array identity.
 */
package com.fenletor.android.mezzo.scenes.screens

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.scenes.element.SceneDeviceState
import com.fenletor.android.mezzo.scenes.model.SceneBuilder
import com.fenletor.android.mezzo.scenes.screens.create.condition.IConditionDelegate
import java.io.Serializable

public class SelectOptionFragmentDirections private constructor() {
  /**
   * Holds a single value, stored under "delegate". Its storage form follows from
   * IConditionDelegate's declared class, and the method throws if that class is neither Parcelable
   * nor Serializable.
   */
  private data class ToConditionCreation(
    val delegate: IConditionDelegate
  ) : NavDirections {
    public override val actionId: Int = R.id.toConditionCreation

    /**
     * A getter with no backing field, so each read produces a new Bundle built from the current
     * values.
     */
    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val __result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(IConditionDelegate::class.java)) {
          __result.putParcelable("delegate", this.delegate as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(IConditionDelegate::class.java)) {
          __result.putSerializable("delegate", this.delegate as Serializable)
        } else {
          throw UnsupportedOperationException(IConditionDelegate::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return __result
      }
  }

  private data class ToStateSelection(
    val states: Array<SceneDeviceState>,
    val sceneBuilder: SceneBuilder
  ) : NavDirections {
    public override val actionId: Int = R.id.toStateSelection

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val __result = Bundle()
        // The array is stored whole under "states" as a Parcelable array, keeping its element
        // order.
        __result.putParcelableArray("states", this.states as Array<Parcelable>)
        if (Parcelable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
          __result.putParcelable("sceneBuilder", this.sceneBuilder as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
          __result.putSerializable("sceneBuilder", this.sceneBuilder as Serializable)
        } else {
          throw UnsupportedOperationException(SceneBuilder::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return __result
      }

    /**
     * Equality compares the states array element by element through contentEquals, so two actions
     * built from separate but equal arrays compare equal.
     */
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ToStateSelection) return false
      if (!states.contentEquals(other.states)) return false
      if (sceneBuilder != other.sceneBuilder) return false
      return true
    }

    /**
     * Follows equals: contentHashCode of the array, times 31, plus the builder's hash. For
     * example, array hash 2 and builder hash 5 give 31 × 2 + 5 = 67.
     */
    public override fun hashCode(): Int {
      var result = states.contentHashCode()
      result = 31 * result + (sceneBuilder.hashCode())
      return result
    }

    public override fun toString(): String =
        "ToStateSelection(states=" + states.contentToString() + ", sceneBuilder=" + sceneBuilder + ")"
  }

  /**
   * The factories are the only way to create these actions, since the outer constructor and both
   * nested classes are private.
   */
  public companion object {
    public fun toConditionCreation(delegate: IConditionDelegate): NavDirections =
        ToConditionCreation(delegate)

    public fun toStateSelection(states: Array<SceneDeviceState>, sceneBuilder: SceneBuilder):
        NavDirections = ToStateSelection(states, sceneBuilder)
  }
}
