/*
 * Creates the NavDirections used to leave the white-colour chooser for the action-creation and
 * adjust-duration destinations. Each companion factory wraps its two arguments in a private data
 * class. That class pairs a fixed R.id action id with an arguments Bundle built on demand,
 * choosing putParcelable or putSerializable per declared class. The Bundle keys written here must
 * match the argument names the receiving destination reads.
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
 * The private constructor leaves the companion factories as the only entry point, so no instance
 * of the outer class is created.
 */
class ChooseWhiteColorFragmentDirections private constructor() {
    /**
     * Callers see it only as NavDirections. Because it is a data class, two directions with equal
     * action and sceneBuilder compare equal.
     */
    private data class ToActionCreation(
        val action: HealthySceneAction,
        val sceneBuilder: SceneBuilder
    ) : NavDirections {
        override val actionId: Int = R.id.toActionCreation

        /**
         * The getter builds a new Bundle on every read, so a change made to one returned Bundle
         * does not carry over to the next.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The declared class picks the branch, so HealthySceneAction always takes the same
                // path. This throws only if that class is neither Parcelable nor Serializable.
                if (Parcelable::class.java.isAssignableFrom(HealthySceneAction::class.java)) {
                    result.putParcelable("action", this.action as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(HealthySceneAction::class.java)) {
                    result.putSerializable("action", this.action as Serializable)
                } else {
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
     * Same shape as ToActionCreation, but the first argument is keyed "sceneElement" and the
     * target is R.id.toAdjustDurationFragment.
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
         * Both factories pass the current SceneBuilder on under "sceneBuilder", the same key
         * ChooseWhiteColorFragmentArgs uses.
         */
        fun toActionCreation(action: HealthySceneAction, sceneBuilder: SceneBuilder):
                NavDirections = ToActionCreation(action, sceneBuilder)

        fun toAdjustDurationFragment(sceneElement: DurationActionWrap, sceneBuilder: SceneBuilder):
                NavDirections = ToAdjustDurationFragment(sceneElement, sceneBuilder)
    }
}
