/*
 * Builds the navigation requests that leave the duration-adjusting screen for four destinations.
 * Each companion factory wraps its arguments in a private NavDirections class, which pairs a fixed
 * action id with a Bundle that is assembled only when `arguments` is read. The Bundle keys
 * ("action", "values", "flow", "sceneBuilder") must match the names the destination screens read
 * back. Equality and hashing cover every constructor argument, and the one array argument is
 * compared by content.
 */
package com.fenletor.android.mezzo.scenes.screens.adjust.duration

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.scenes.element.EnumDurationAction
import com.fenletor.android.mezzo.scenes.element.HealthySceneAction
import com.fenletor.android.mezzo.scenes.element.action.data.IDurationValue
import com.fenletor.android.mezzo.scenes.model.SceneBuilder
import com.fenletor.android.mezzo.scenes.screens.ExtendedSceneFlow
import com.fenletor.android.mezzo.scenes.screens.colours.roomgroup.ColorFlow
import java.io.Serializable

/**
 * The private constructor stops instances from being made, so callers go only through the
 * companion factories.
 */
class AdjustDurationFragmentDirections private constructor() {
    companion object {
        /**
         * Each factory returns the plain NavDirections type, so callers never see the concrete
         * private class.
         */
        fun toActionCreation(action: HealthySceneAction, sceneBuilder: SceneBuilder): NavDirections = ToActionCreation(action, sceneBuilder)
        /**
         * The array is later written with putParcelableArray, so its elements travel as
         * Parcelables under the key "values".
         */
        fun toValueAfterSelection(values: Array<IDurationValue>, action: EnumDurationAction, sceneBuilder: SceneBuilder): NavDirections =
        ToValueAfterSelection(values, action, sceneBuilder)
        fun toColourTypeSelection(flow: ColorFlow, sceneBuilder: SceneBuilder): NavDirections = ToColourTypeSelection(flow, sceneBuilder)
        fun toMultilevelSwitch(flow: ExtendedSceneFlow, sceneBuilder: SceneBuilder): NavDirections = ToMultilevelSwitch(flow, sceneBuilder)
    }

    private data class ToActionCreation(val action: HealthySceneAction, val sceneBuilder: SceneBuilder) : NavDirections {
        /**
         * This resource id must name an action in the navigation graph, or navigating with these
         * directions fails.
         */
        override val actionId get() = R.id.toActionCreation
        /**
         * A new Bundle is built on every read, so changes made to a returned Bundle do not carry
         * over to the next read.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            // The check tests the declared class, not the runtime object, and Parcelable is tried
            // first. A type that implements both interfaces is stored with putParcelable. A type
            // that implements neither throws UnsupportedOperationException when `arguments` is
            // read, not when the directions are created.
            if (Parcelable::class.java.isAssignableFrom(HealthySceneAction::class.java)) {
                result.putParcelable("action", this.action as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(HealthySceneAction::class.java)) {
                result.putSerializable("action", this.action as Serializable)
            } else throw UnsupportedOperationException(HealthySceneAction::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            // The SceneBuilder check repeats the same Parcelable-then-Serializable order under the
            // key "sceneBuilder" and runs only after "action" has been stored.
            if (Parcelable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
                result.putParcelable("sceneBuilder", this.sceneBuilder as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
                result.putSerializable("sceneBuilder", this.sceneBuilder as Serializable)
            } else throw UnsupportedOperationException(SceneBuilder::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
            return result
        }
        /**
         * Two directions are equal when they are the same class and both fields are equal by `==`.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Comparing javaClass returns false for null and for any other directions class, even
            // one with matching field values.
            if (other?.javaClass != javaClass) return false
            other as ToActionCreation
            if (action != other.action) return false
            if (sceneBuilder != other.sceneBuilder) return false
            return true
        }
        /**
         * Field hashes are combined with a factor of 31; for example, an action hash of 2 and a
         * builder hash of 5 give 31 * 2 + 5 = 67.
         */
        override fun hashCode(): Int{
            var result = action.hashCode()
            result = 31 * result + sceneBuilder.hashCode()
            return result
        }

    }

    private data class ToValueAfterSelection(
        val values: Array<IDurationValue>, val action: EnumDurationAction, val sceneBuilder: SceneBuilder) : NavDirections {
        override val actionId get() = R.id.toValueAfterSelection
        override val arguments: Bundle get() {
            val result = Bundle()
            // The array is stored without the interface check that the other arguments get.
            result.putParcelableArray("values", this.values)
            // EnumDurationAction goes through the same Parcelable-then-Serializable choice under
            // the key "action", so the destination reads it under the same key as in
            // ToActionCreation.
            if (Parcelable::class.java.isAssignableFrom(EnumDurationAction::class.java)) {
                result.putParcelable("action", this.action as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(EnumDurationAction::class.java)) {
                result.putSerializable("action", this.action as Serializable)
            } else throw UnsupportedOperationException(EnumDurationAction::class.java.name + " must implement Parcelable o" +
                            "r Serializable or must be an Enum.")
            if (Parcelable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
                result.putParcelable("sceneBuilder", this.sceneBuilder as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
                result.putSerializable("sceneBuilder", this.sceneBuilder as Serializable)
            } else throw UnsupportedOperationException(SceneBuilder::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
            return result
        }
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != javaClass) return false
            other as ToValueAfterSelection
            // contentEquals compares the arrays element by element; plain `!=` on arrays would
            // only compare references.
            if (!values.contentEquals(other.values)) return false
            if (action != other.action) return false
            if (sceneBuilder != other.sceneBuilder) return false
            return true
        }
        override fun hashCode(): Int{
            // contentHashCode keeps the hash consistent with the content-based equals, so two
            // arrays with equal elements give equal hashes.
            var result = values.contentHashCode()
            result = 31 * result + action.hashCode()
            result = 31 * result + sceneBuilder.hashCode()
            return result
        }
    }

    /**
     * The colour flow goes under the key "flow", alongside the shared "sceneBuilder".
     */
    private data class ToColourTypeSelection(val flow: ColorFlow, val sceneBuilder: SceneBuilder) : NavDirections {
        override val actionId get() = R.id.toColourTypeSelection
        override val arguments: Bundle get() {
            val result = Bundle()
            // If ColorFlow implements neither interface, the exception names ColorFlow's class and
            // nothing is returned.
            if (Parcelable::class.java.isAssignableFrom(ColorFlow::class.java)) {
                result.putParcelable("flow", this.flow as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ColorFlow::class.java)) {
                result.putSerializable("flow", this.flow as Serializable)
            } else throw UnsupportedOperationException(ColorFlow::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
            if (Parcelable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
                result.putParcelable("sceneBuilder", this.sceneBuilder as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
                result.putSerializable("sceneBuilder", this.sceneBuilder as Serializable)
            } else throw UnsupportedOperationException(SceneBuilder::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
            return result
        }
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != javaClass) return false
            other as ToColourTypeSelection
            // The flow and builder are compared in the same order in which they are hashed below.
            if (flow != other.flow) return false
            if (sceneBuilder != other.sceneBuilder) return false
            return true
        }
        override fun hashCode(): Int{
            var result = flow.hashCode()
            result = 31 * result + sceneBuilder.hashCode()
            return result
        }
    }

    /**
     * This class uses the key "flow" like ToColourTypeSelection, but it carries an
     * ExtendedSceneFlow and a different action id, so the two destinations read different types
     * under the same key.
     */
    private data class ToMultilevelSwitch(
        val flow: ExtendedSceneFlow, val sceneBuilder: SceneBuilder) : NavDirections {
        override val actionId get() = R.id.toMultilevelSwitch
        override val arguments: Bundle get() {
            val result = Bundle()
            // ExtendedSceneFlow is checked as Parcelable first and falls back to Serializable,
            // just as the other argument types are.
            if (Parcelable::class.java.isAssignableFrom(ExtendedSceneFlow::class.java)) {
                result.putParcelable("flow", this.flow as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ExtendedSceneFlow::class.java)) {
                result.putSerializable("flow", this.flow as Serializable)
            } else throw UnsupportedOperationException(ExtendedSceneFlow::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
            if (Parcelable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
                result.putParcelable("sceneBuilder", this.sceneBuilder as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
                result.putSerializable("sceneBuilder", this.sceneBuilder as Serializable)
            } else throw UnsupportedOperationException(SceneBuilder::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
            // The Bundle holds exactly two entries, "flow" and "sceneBuilder", once both checks
            // pass.
            return result
        }
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != javaClass) return false
            other as ToMultilevelSwitch
            if (flow != other.flow) return false
            if (sceneBuilder != other.sceneBuilder) return false
            return true
        }
        /**
         * The hash mixes flow and then sceneBuilder with factor 31, matching the fields that
         * equals compares.
         */
        override fun hashCode(): Int{
            var result = flow.hashCode()
            result = 31 * result + sceneBuilder.hashCode()
            return result
        }
    }
}
