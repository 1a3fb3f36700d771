/*
 * Builds the two navigation actions that lead away from the retriggering devices screen, each one
 * a NavDirections that pairs a destination id from R with a Bundle of its arguments. The outer
 * constructor and both nested classes are private, so callers obtain actions only through the
 * companion functions toRetriggeringTimerReview and toStateSelection. Each time the arguments
 * property is read it builds a new Bundle. Object values are stored as Parcelable when their class
 * implements it, else as Serializable, and arrays go through putParcelableArray. The key strings
 * written here must match the ones the receiving side reads.
 */
package com.fenletor.android.mezzo.scenes.screens.timers

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.scenes.devices.RealSceneEntity
import com.fenletor.android.mezzo.scenes.element.SceneDeviceState
import com.fenletor.android.mezzo.scenes.model.SceneBuilder
import java.io.Serializable

class RetriggeringDevicesFragmentDirections private constructor() {
    /**
     * Action to the review destination, carrying a condition, an entity and the scene builder.
     */
    private data class ToRetriggeringTimerReview(
        val condition: com.fenletor.android.mezzo.scenes.element.TriggeringTimerCondition,
        val entity: com.fenletor.android.mezzo.scenes.devices.RealSceneEntity,
        val sceneBuilder: com.fenletor.android.mezzo.scenes.model.SceneBuilder
    ) : NavDirections {
        /**
         * The destination is fixed per action class and does not depend on the argument values.
         */
        override val actionId: Int = R.id.toRetriggeringTimerReview

        /**
         * The getter builds a new Bundle on every read, so changes made to a returned Bundle are
         * not kept by the action.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is tested before Serializable on the declared class, so a type
                // implementing both is written with putParcelable.
                if (Parcelable::class.java.isAssignableFrom(com.fenletor.android.mezzo.scenes.element.TriggeringTimerCondition::class.java)) {
                    result.putParcelable("condition", this.condition as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(com.fenletor.android.mezzo.scenes.element.TriggeringTimerCondition::class.java)) {
                    result.putSerializable("condition", this.condition as Serializable)
                } else {
                    // Thrown at the moment the arguments are read, not when the action is created
                    // through the companion function.
                    throw UnsupportedOperationException(com.fenletor.android.mezzo.scenes.element.TriggeringTimerCondition::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The entity and the scene builder follow the same branch order, each under its
                // own key.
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
     * Because states is an Array, the data-class equality compares it by reference, so two actions
     * built from separate arrays with the same elements are not equal.
     */
    private data class ToStateSelection(
        val states: Array<SceneDeviceState>,
        val sceneBuilder: com.fenletor.android.mezzo.scenes.model.SceneBuilder
    ) : NavDirections {
        override val actionId: Int = R.id.toStateSelection

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Stored with no type branch, which compiles only because SceneDeviceState is
                // Parcelable.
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

    companion object {
        /**
         * The declared return type is the NavDirections interface, which keeps the private class
         * hidden from callers.
         */
        fun toRetriggeringTimerReview(
            condition: com.fenletor.android.mezzo.scenes.element.TriggeringTimerCondition,
            entity: com.fenletor.android.mezzo.scenes.devices.RealSceneEntity,
            sceneBuilder: com.fenletor.android.mezzo.scenes.model.SceneBuilder
        ): NavDirections = ToRetriggeringTimerReview(condition, entity, sceneBuilder)

        /**
         * Wraps the given array as it is, without copying, so later changes to that array show up
         * in the Bundle built when arguments is read.
         */
        fun toStateSelection(states: Array<SceneDeviceState>,
                sceneBuilder: com.fenletor.android.mezzo.scenes.model.SceneBuilder): NavDirections =
                ToStateSelection(states, sceneBuilder)
    }
}
