/*
 * Offers two factory functions, each of which wraps a destination's arguments in a private
 * NavDirections object that pairs an action id from R.id with a Bundle of those arguments. Callers
 * only ever see the NavDirections interface. Each arguments getter builds its Bundle on access. It
 * stores a value as Parcelable if the value's declared class implements Parcelable, otherwise as
 * Serializable, and throws UnsupportedOperationException if the class implements neither. Both
 * directions put the SceneBuilder under the key "sceneBuilder".
 */
package com.fenletor.android.mezzo.scenes.screens.colours.roomgroup

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.scenes.element.DurationActionWrap
import com.fenletor.android.mezzo.scenes.element.HealthySceneAction
import com.fenletor.android.mezzo.scenes.model.SceneBuilder
import java.io.Serializable

/**
 * The private constructor means no instance is made, so only the companion functions are used.
 */
class RgbColorSetFragmentDirections private constructor() {
    /**
     * Sends a HealthySceneAction under the key "action" together with the SceneBuilder.
     */
    private data class ToActionCreation(
        val action: HealthySceneAction,
        val sceneBuilder: SceneBuilder
    ) : NavDirections {
        /**
         * When navigating, this id is resolved against the current destination to find the action
         * to follow.
         */
        override val actionId: Int = R.id.toActionCreation

        /**
         * This is a getter, not a stored Bundle, so each read builds a fresh Bundle and edits to a
         * returned Bundle are not kept.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is tried first, so a type implementing both interfaces goes in with
                // putParcelable.
                if (Parcelable::class.java.isAssignableFrom(HealthySceneAction::class.java)) {
                    result.putParcelable("action", this.action as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(HealthySceneAction::class.java)) {
                    result.putSerializable("action", this.action as Serializable)
                } else {
                    throw UnsupportedOperationException(HealthySceneAction::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // This runs only after "action" has been stored, so an unsupported action type
                // throws before SceneBuilder is checked.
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
     * Follows the same pattern as ToActionCreation, but sends a DurationActionWrap under the key
     * "sceneElement" with the toAdjustDurationFragment action id.
     */
    private data class ToAdjustDurationFragment(
        val sceneElement: DurationActionWrap,
        val sceneBuilder: SceneBuilder
    ) : NavDirections {
        override val actionId: Int = R.id.toAdjustDurationFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(DurationActionWrap::class.java)) {
                    result.putParcelable("sceneElement", this.sceneElement as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DurationActionWrap::class.java)) {
                    result.putSerializable("sceneElement", this.sceneElement as Serializable)
                } else {
                    // Thrown on every access to arguments if DurationActionWrap implements neither
                    // interface, because the check is on the class, not the value.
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

    companion object {
        /**
         * The return type is NavDirections, so the private data classes stay hidden, and the
         * result can be passed straight to a navigate call.
         */
        fun toActionCreation(action: HealthySceneAction, sceneBuilder: SceneBuilder):
                NavDirections = ToActionCreation(action, sceneBuilder)

        fun toAdjustDurationFragment(sceneElement: DurationActionWrap, sceneBuilder: SceneBuilder):
                NavDirections = ToAdjustDurationFragment(sceneElement, sceneBuilder)
    }
}
