/*
 * Packages the arguments for five navigation actions that leave the scene review screen. Each
 * companion factory wraps its values in a private data class that implements NavDirections. The
 * navigation controller reads actionId to pick the destination and calls the arguments getter to
 * get a Bundle. Each value is stored under a fixed string key, using parcelable storage if the
 * declared type is Parcelable and serializable storage otherwise.
 */
package com.fenletor.android.mezzo.scenes.screens.review

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.scenes.ConditionViewType
import com.fenletor.android.mezzo.scenes.element.HealthySceneAction
import com.fenletor.android.mezzo.scenes.element.condition.Operand
import com.fenletor.android.mezzo.scenes.model.SceneBuilder
import com.fenletor.android.mezzo.scenes.screens.create.condition.IConditionDelegate
import java.io.Serializable

/**
 * The private constructor stops instantiation, so callers can only reach the actions through the
 * companion factories, which return the plain NavDirections interface.
 */
class SceneReviewFragmentDirections private constructor() {

    /**
     * Because the class is a data class, equality compares operand and sceneBuilder by value but
     * conditionTypes by array reference. Two instances holding equal but separate arrays are
     * therefore not equal.
     */
    private data class ToConditionType(val operand: Operand, val conditionTypes: Array<ConditionViewType>, val sceneBuilder: SceneBuilder) : NavDirections {
        /**
         * Identifies the navigation action defined in the app's navigation resources. The
         * controller resolves the destination from this id, not from the class.
         */
        override val actionId: Int = R.id.toConditionType
        /**
         * A getter, so each read builds a new Bundle from the current field values; nothing is
         * cached.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                // The check runs on the declared class Operand, not on the runtime object, so
                // every call takes the same branch. If Operand is neither Parcelable nor
                // Serializable, the exception surfaces when arguments is read during navigation,
                // not when the factory runs.
                if (Parcelable::class.java.isAssignableFrom(Operand::class.java)) {
                    putParcelable("operand", operand as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Operand::class.java)) {
                    putSerializable("operand", operand as Serializable)
                } else {
                    throw UnsupportedOperationException(Operand::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // putParcelableArray takes an array of Parcelable, so this line compiles only
                // because ConditionViewType is Parcelable; no runtime check is needed.
                putParcelableArray("conditionTypes", conditionTypes)
                if (Parcelable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
                    putParcelable("sceneBuilder", sceneBuilder as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
                    putSerializable("sceneBuilder", sceneBuilder as Serializable)
                } else {
                    throw UnsupportedOperationException(SceneBuilder::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
    }

    /**
     * Holds the same two values as ToConditionType minus the condition types. The bundle keys are
     * the same too, so a destination reading "sceneBuilder" and "operand" gets identical entries
     * either way.
     */
    private data class ToAnotherSceneSelection(val sceneBuilder: SceneBuilder, val operand: Operand) : NavDirections {
        override val actionId: Int = R.id.toAnotherSceneSelection
        override val arguments: Bundle
            get() = Bundle().apply {
                if (Parcelable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
                    putParcelable("sceneBuilder", sceneBuilder as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
                    putSerializable("sceneBuilder", sceneBuilder as Serializable)
                } else {
                    throw UnsupportedOperationException(SceneBuilder::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The sceneBuilder entry is written first. If this Operand check throws, the
                // partly filled Bundle is discarded and navigation fails.
                if (Parcelable::class.java.isAssignableFrom(Operand::class.java)) {
                    putParcelable("operand", operand as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Operand::class.java)) {
                    putSerializable("operand", operand as Serializable)
                } else {
                    throw UnsupportedOperationException(Operand::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
    }

    /**
     * Carries a single value under the key "delegate". The receiving screen must read that exact
     * key to get it back.
     */
    private data class ToConditionCreation(val delegate: IConditionDelegate) : NavDirections {
        override val actionId: Int = R.id.toConditionCreation
        override val arguments: Bundle
            get() = Bundle().apply {
                // IConditionDelegate is checked as a type here, so an implementation that is
                // Parcelable only through a subclass still follows whichever branch the declared
                // type selects.
                if (Parcelable::class.java.isAssignableFrom(IConditionDelegate::class.java)) {
                    putParcelable("delegate", delegate as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(IConditionDelegate::class.java)) {
                    putSerializable("delegate", delegate as Serializable)
                } else {
                    throw UnsupportedOperationException(IConditionDelegate::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
    }

    /**
     * For example, toActionType(builder).arguments yields a Bundle with one entry, "sceneBuilder",
     * and the action id R.id.toActionType.
     */
    private data class ToActionType(val sceneBuilder: SceneBuilder) : NavDirections {
        override val actionId: Int = R.id.toActionType
        override val arguments: Bundle
            get() = Bundle().apply {
                if (Parcelable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
                    putParcelable("sceneBuilder", sceneBuilder as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
                    putSerializable("sceneBuilder", sceneBuilder as Serializable)
                } else {
                    throw UnsupportedOperationException(SceneBuilder::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
    }

    /**
     * For example, toAction(a, b) produces a Bundle holding "action" mapped to a and
     * "sceneBuilder" mapped to b.
     */
    private data class ToAction(val action: HealthySceneAction, val sceneBuilder: SceneBuilder) : NavDirections {
        override val actionId: Int = R.id.toAction
        override val arguments: Bundle
            get() = Bundle().apply {
                if (Parcelable::class.java.isAssignableFrom(HealthySceneAction::class.java)) {
                    putParcelable("action", action as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(HealthySceneAction::class.java)) {
                    putSerializable("action", action as Serializable)
                } else {
                    throw UnsupportedOperationException(HealthySceneAction::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Same handling for SceneBuilder as in the other actions, so every destination
                // that reads "sceneBuilder" receives it in the same form.
                if (Parcelable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
                    putParcelable("sceneBuilder", sceneBuilder as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
                    putSerializable("sceneBuilder", sceneBuilder as Serializable)
                } else {
                    throw UnsupportedOperationException(SceneBuilder::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
    }

    /**
     * Each factory only stores its arguments. Nothing is validated or serialized until the
     * controller reads arguments.
     */
    companion object {
        fun toConditionType(operand: Operand, conditionTypes: Array<ConditionViewType>, sceneBuilder: SceneBuilder): NavDirections = ToConditionType(operand, conditionTypes, sceneBuilder)
        fun toAnotherSceneSelection(sceneBuilder: SceneBuilder, operand: Operand): NavDirections = ToAnotherSceneSelection(sceneBuilder, operand)
        fun toConditionCreation(delegate: IConditionDelegate): NavDirections = ToConditionCreation(delegate)
        fun toActionType(sceneBuilder: SceneBuilder): NavDirections = ToActionType(sceneBuilder)
        /**
         * Argument order matters here: action comes first and sceneBuilder second, the reverse of
         * how ToConditionType places sceneBuilder last among three.
         */
        fun toAction(action: HealthySceneAction, sceneBuilder: SceneBuilder): NavDirections = ToAction(action, sceneBuilder)
    }
}
