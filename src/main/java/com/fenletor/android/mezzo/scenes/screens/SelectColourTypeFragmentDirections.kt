/*
 * Builds navigation actions that leave the colour-type selection screen, each pairing a fixed
 * action id with a Bundle of arguments. Callers get them only through the companion factory
 * functions, which wrap their parameters in private data classes typed as NavDirections. Every
 * arguments getter builds a new Bundle on each read, storing each value with putParcelable or
 * putSerializable according to a runtime check on its declared class, and throws
 * UnsupportedOperationException when that class implements neither. The keys are plain strings, so
 * renaming one changes what a receiving screen has to look up.
 */
package com.fenletor.android.mezzo.scenes.screens

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.scenes.model.SceneBuilder
import com.fenletor.android.mezzo.scenes.screens.colours.roomgroup.ColorFlow
import com.fenletor.android.mezzo.scenes.screens.colours.roomgroup.MezzoWhiteColour
import java.io.Serializable

/**
 * The private constructor means no instance is ever made; the class serves only as a namespace for
 * its companion functions.
 */
class SelectColourTypeFragmentDirections private constructor() {
    /**
     * As a data class, two instances with equal flow, type and sceneBuilder are equal and hash
     * alike, so they can be compared as the same navigation request.
     */
    private data class ToWhiteColourSelection(
        val flow: ColorFlow,
        val type: MezzoWhiteColour,
        val sceneBuilder: SceneBuilder
    ) : NavDirections {
        /**
         * Each direction class carries exactly one action id, so choosing a factory function
         * chooses the destination.
         */
        override val actionId: Int = R.id.toWhiteColourSelection

        override val arguments: Bundle
            /**
             * The casts below run only after isAssignableFrom has shown that the declared class
             * implements that interface, so every instance of it passes the cast at runtime.
             */
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                // Parcelable is tested before Serializable, so a class implementing both is stored
                // as a Parcelable under the key "flow".
                if (Parcelable::class.java.isAssignableFrom(ColorFlow::class.java)) {
                    result.putParcelable("flow", this.flow as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ColorFlow::class.java)) {
                    result.putSerializable("flow", this.flow as Serializable)
                } else {
                    // Enums reach the Serializable branch because every Java enum implements
                    // Serializable, so this throw is hit only by a class implementing neither
                    // interface, and it fires on each read of arguments.
                    throw UnsupportedOperationException(ColorFlow::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The same Parcelable-then-Serializable choice is repeated for the white colour
                // value under the key "type".
                if (Parcelable::class.java.isAssignableFrom(MezzoWhiteColour::class.java)) {
                    result.putParcelable("type", this.type as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(MezzoWhiteColour::class.java)) {
                    result.putSerializable("type", this.type as Serializable)
                } else {
                    throw UnsupportedOperationException(MezzoWhiteColour::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // sceneBuilder goes through the same test, so the Bundle ends with three entries
                // or the getter throws before returning.
                if (Parcelable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
                    result.putParcelable("sceneBuilder", this.sceneBuilder as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
                    result.putSerializable("sceneBuilder", this.sceneBuilder as Serializable)
                } else {
                    throw UnsupportedOperationException(SceneBuilder::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Because a new Bundle is built on every read, changing the returned Bundle does
                // not alter this direction or any later read.
                return result
            }
    }

    /**
     * Same as the white-colour direction but with only the flow and scene builder, so the Bundle
     * holds two entries.
     */
    private data class ToRgbColorSet(
        val flow: ColorFlow,
        val sceneBuilder: SceneBuilder
    ) : NavDirections {
        override val actionId: Int = R.id.toRgbColorSet

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(ColorFlow::class.java)) {
                    result.putParcelable("flow", this.flow as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ColorFlow::class.java)) {
                    result.putSerializable("flow", this.flow as Serializable)
                } else {
                    throw UnsupportedOperationException(ColorFlow::class.java.name +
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
     * The flow is typed as ColorFlow.RoomGroup, and the checks below test that subclass's own
     * declared class, which passes when it inherits Parcelable or Serializable from its parent.
     */
    private data class ToDefaultColourSet(
        val flow: ColorFlow.RoomGroup,
        val sceneBuilder: SceneBuilder
    ) : NavDirections {
        override val actionId: Int = R.id.toDefaultColourSet

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(ColorFlow.RoomGroup::class.java)) {
                    result.putParcelable("flow", this.flow as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ColorFlow.RoomGroup::class.java)) {
                    result.putSerializable("flow", this.flow as Serializable)
                } else {
                    throw UnsupportedOperationException(ColorFlow.RoomGroup::class.java.name +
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
     * The flow here is an ExtendedSceneFlow rather than a ColorFlow, while the key stays "flow".
     */
    private data class ToSwitchColor(
        val flow: ExtendedSceneFlow,
        val sceneBuilder: SceneBuilder
    ) : NavDirections {
        override val actionId: Int = R.id.toSwitchColor

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(ExtendedSceneFlow::class.java)) {
                    result.putParcelable("flow", this.flow as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ExtendedSceneFlow::class.java)) {
                    result.putSerializable("flow", this.flow as Serializable)
                } else {
                    throw UnsupportedOperationException(ExtendedSceneFlow::class.java.name +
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
     * Each factory returns the NavDirections interface, so the private classes and their argument
     * encoding stay hidden from callers.
     */
    companion object {
        /**
         * Wraps all three values without checking them; a type that cannot be stored shows up only
         * when arguments is read.
         */
        fun toWhiteColourSelection(
            flow: ColorFlow,
            type: MezzoWhiteColour,
            sceneBuilder: SceneBuilder
        ): NavDirections = ToWhiteColourSelection(flow, type, sceneBuilder)

        /**
         * Leads to the RGB colour set with the given flow and scene builder.
         */
        fun toRgbColorSet(flow: ColorFlow, sceneBuilder: SceneBuilder): NavDirections =
            ToRgbColorSet(flow, sceneBuilder)

        /**
         * Accepts only the room-group flow, so the compiler rejects other ColorFlow values for
         * this destination.
         */
        fun toDefaultColourSet(flow: ColorFlow.RoomGroup, sceneBuilder: SceneBuilder):
                NavDirections = ToDefaultColourSet(flow, sceneBuilder)

        /**
         * Leads to the switch-colour destination with an extended scene flow and scene builder.
         */
        fun toSwitchColor(flow: ExtendedSceneFlow, sceneBuilder: SceneBuilder): NavDirections =
            ToSwitchColor(flow, sceneBuilder)
    }
}
