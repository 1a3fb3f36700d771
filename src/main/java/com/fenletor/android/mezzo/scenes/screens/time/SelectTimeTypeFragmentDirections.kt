/*
 * Builds the navigation requests that leave the time-type selection screen: each of four actions
 * carries an Operand and a SceneBuilder to a different destination. Callers use the companion's
 * factory functions, which return private data classes typed only as NavDirections, and then pass
 * the result to a NavController. When navigation reads the arguments, both values are packed into
 * a new Bundle under the keys "operand" and "sceneBuilder", and the destination must read those
 * same keys. The four classes share identical packing logic and differ only in their actionId.
 */
package com.fenletor.android.mezzo.scenes.screens.time

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.scenes.element.condition.Operand
import com.fenletor.android.mezzo.scenes.model.SceneBuilder
import java.io.Serializable

/**
 * The private constructor means this class is never instantiated; all access goes through the
 * companion object.
 */
class SelectTimeTypeFragmentDirections private constructor() {
  /**
   * As a data class, equality and hashCode cover only operand and sceneBuilder, because actionId
   * is declared in the body rather than in the constructor.
   */
  private data class ToTimeSelection(
    public val operand: Operand,
    public val sceneBuilder: SceneBuilder
  ) : NavDirections {
    /**
     * This id must name an action in the navigation graph that starts from the current
     * destination, or navigating with it fails.
     */
    public override val actionId: Int = R.id.toTimeSelection

    /**
     * The casts below are checked against the declared parameter types only at runtime, so the
     * compiler cannot prove them and its warning is silenced.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
        get() {
            // A fresh Bundle is built on every read, so changing a returned Bundle never affects
            // later reads.
            val result = Bundle()
            // The test is on the declared class Operand, not on the runtime object, so every value
            // takes the same branch. Parcelable is tried first, so a type that implements both
            // interfaces is stored as a Parcelable.
            if (Parcelable::class.java.isAssignableFrom(Operand::class.java)) {
                result.putParcelable("operand", this.operand as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Operand::class.java)) {
                result.putSerializable("operand", this.operand as Serializable)
            } else {
                // This throws each time the arguments are read, which happens during navigation
                // rather than when the object is created. On the JVM, enums are Serializable, so
                // they take the second branch.
                throw UnsupportedOperationException(Operand::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // SceneBuilder goes through the same Parcelable-then-Serializable choice and is stored
            // under the key "sceneBuilder".
            if (Parcelable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
                result.putParcelable("sceneBuilder", this.sceneBuilder as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
                result.putSerializable("sceneBuilder", this.sceneBuilder as Serializable)
            } else {
                throw UnsupportedOperationException(SceneBuilder::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The Bundle always holds exactly two entries, "operand" and "sceneBuilder", because
            // every other path throws before reaching this line.
            return result
        }
  }

  /**
   * Has the same fields and packing as ToTimeSelection and differs only in the action it triggers.
   */
  private data class ToDaysOfWeek(
    public val operand: Operand,
    public val sceneBuilder: SceneBuilder
  ) : NavDirections {
    public override val actionId: Int = R.id.toDaysOfWeek

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
        get() {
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
   * Carries the same two values to the date selection action.
   */
  private data class ToDateSelection(
    public val operand: Operand,
    public val sceneBuilder: SceneBuilder
  ) : NavDirections {
    public override val actionId: Int = R.id.toDateSelection

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
        get() {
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
   * Carries the same two values to the sunrise/sunset type action.
   */
  private data class ToSunriseSunsetType(
    public val operand: Operand,
    public val sceneBuilder: SceneBuilder
  ) : NavDirections {
    public override val actionId: Int = R.id.toSunriseSunsetType

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
        get() {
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
   * These are the only public entry points. Each one wraps its two arguments without checking or
   * copying them, so any failure in packing them appears only when the Bundle is built.
   */
  public companion object {
    /**
     * The return type hides the concrete class, so callers can only read actionId and arguments.
     */
    public fun toTimeSelection(operand: Operand, sceneBuilder: SceneBuilder): NavDirections =
        ToTimeSelection(operand, sceneBuilder)

    public fun toDaysOfWeek(operand: Operand, sceneBuilder: SceneBuilder): NavDirections =
        ToDaysOfWeek(operand, sceneBuilder)

    public fun toDateSelection(operand: Operand, sceneBuilder: SceneBuilder): NavDirections =
        ToDateSelection(operand, sceneBuilder)

    public fun toSunriseSunsetType(operand: Operand, sceneBuilder: SceneBuilder): NavDirections =
        ToSunriseSunsetType(operand, sceneBuilder)
  }
}
