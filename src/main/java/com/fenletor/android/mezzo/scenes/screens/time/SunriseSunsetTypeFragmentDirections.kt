/*
 * Builds the navigation actions that leave the sunrise/sunset type screen. A caller gets a
 * NavDirections from the companion factories and passes it to navigation. Navigation reads
 * actionId to pick the destination and arguments to fill that destination's Bundle. Each direction
 * is an immutable data class holding the values to pass. Its Bundle is rebuilt on every read, with
 * each value stored under a fixed key. The receiving screen must read those same key strings.
 */
package com.fenletor.android.mezzo.scenes.screens.time

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.scenes.element.condition.Operand
import com.fenletor.android.mezzo.scenes.element.condition.data.SunPosition
import com.fenletor.android.mezzo.scenes.model.SceneBuilder
import com.fenletor.android.mezzo.scenes.screens.create.condition.IConditionDelegate
import java.io.Serializable

/**
 * The private constructor means this class is never instantiated, so the companion factories are
 * the only way in.
 */
class SunriseSunsetTypeFragmentDirections private constructor() {
    /**
     * Carries the operand, sun position type and scene builder to the offset setup destination. As
     * a data class, two directions holding equal values compare equal.
     */
    private data class ToOffsetSetup(
        val operand: Operand,
        val type: SunPosition,
        val sceneBuilder: SceneBuilder
    ) : NavDirections {
        override val actionId: Int = R.id.toOffsetSetup

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check tests the declared class, not the runtime object, so every instance
                // takes the same branch. Parcelable is tried before Serializable, so a type
                // implementing both is stored as Parcelable. An enum lands in the Serializable
                // branch because Java enums are Serializable.
                if (Parcelable::class.java.isAssignableFrom(Operand::class.java)) {
                    result.putParcelable("operand", this.operand as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Operand::class.java)) {
                    result.putSerializable("operand", this.operand as Serializable)
                } else {
                    // This throws when arguments is read, not when the direction is created, so a
                    // type with neither interface fails only at navigation time.
                    throw UnsupportedOperationException(Operand::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (Parcelable::class.java.isAssignableFrom(SunPosition::class.java)) {
                    result.putParcelable("type", this.type as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SunPosition::class.java)) {
                    result.putSerializable("type", this.type as Serializable)
                } else {
                    throw UnsupportedOperationException(SunPosition::class.java.name +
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
                // Each read returns a new Bundle, so changing it does not affect the direction or
                // later reads.
                return result
            }
    }

    /**
     * Carries a single delegate under the "delegate" key, using the same
     * Parcelable-then-Serializable rule.
     */
    private data class ToConditionCreation(
        val delegate: IConditionDelegate
    ) : NavDirections {
        override val actionId: Int = R.id.toConditionCreation

        @Suppress("UNCHECKED_CAST")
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

    companion object {
        /**
         * Both factories return the NavDirections interface, so callers never depend on the
         * private classes behind it.
         */
        fun toOffsetSetup(
            operand: Operand,
            type: SunPosition,
            sceneBuilder: SceneBuilder
        ): NavDirections = ToOffsetSetup(operand, type, sceneBuilder)

        fun toConditionCreation(delegate: IConditionDelegate): NavDirections =
            ToConditionCreation(delegate)
    }
}
