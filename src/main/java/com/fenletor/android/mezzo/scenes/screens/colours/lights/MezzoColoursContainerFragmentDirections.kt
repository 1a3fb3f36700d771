/*
 * Builds the navigation request from the colours container screen to action creation.
 * toActionCreation wraps a HealthySceneAction and a SceneBuilder in a private NavDirections whose
 * actionId is R.id.toActionCreation. Reading its arguments packs both values into a fresh Bundle
 * under the keys "action" and "sceneBuilder".
 */
package com.fenletor.android.mezzo.scenes.screens.colours.lights

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.scenes.element.HealthySceneAction
import com.fenletor.android.mezzo.scenes.model.SceneBuilder
import java.io.Serializable

/**
 * The private constructor leaves the companion factory as the only way to get these directions.
 */
class MezzoColoursContainerFragmentDirections private constructor() {
    private data class ToActionCreation(
        public val action: HealthySceneAction,
        public val sceneBuilder: SceneBuilder
    ) : NavDirections {
        public override val actionId: Int = R.id.toActionCreation

        @Suppress("CAST_NEVER_SUCCEEDS")
        public override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(HealthySceneAction::class.java)) {
                    result.putParcelable("action", this.action as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(HealthySceneAction::class.java)) {
                    result.putSerializable("action", this.action as Serializable)
                } else {
                    throw
                            UnsupportedOperationException(HealthySceneAction::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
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

    public companion object {
        /**
         * Returning the NavDirections interface keeps the data class hidden. Two requests built
         * from equal values compare equal.
         */
        public fun toActionCreation(action: HealthySceneAction, sceneBuilder: SceneBuilder):
                NavDirections = ToActionCreation(action, sceneBuilder)
    }
}
