/*
 * Builds the navigation request for the toActionCreation action, passing a HealthySceneAction and
 * a SceneBuilder. Callers get it only through the companion's toActionCreation. That method hides
 * the private ToActionCreation class behind NavDirections, whose actionId and arguments are what
 * navigation reads.
 */
package com.fenletor.android.mezzo.scenes.screens.timers

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.scenes.element.HealthySceneAction
import com.fenletor.android.mezzo.scenes.model.SceneBuilder
import java.io.Serializable

/**
 * The private constructor leaves the companion object as the only entry point.
 */
class TimerActionOptionsFragmentDirections private constructor() {
    private data class ToActionCreation(
        val action: HealthySceneAction,
        val sceneBuilder: SceneBuilder
    ) : NavDirections {
        override val actionId: Int = R.id.toActionCreation

        /**
         * Each access builds a fresh Bundle under the keys "action" and "sceneBuilder". For each
         * value, Parcelable is tried before Serializable, and a type that is neither makes the
         * getter throw UnsupportedOperationException.
         */
        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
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

    companion object {
        fun toActionCreation(action: HealthySceneAction, sceneBuilder: SceneBuilder):
                NavDirections = ToActionCreation(action, sceneBuilder)
    }
}
