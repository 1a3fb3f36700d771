/*
 * Holds the two navigation arguments of the colour-set screen, a room-group colour flow and a
 * scene builder, and converts them to and from a Bundle or a SavedStateHandle. Both directions use
 * the fixed keys "flow" and "sceneBuilder", so writer and reader must agree on them. Each type is
 * checked at runtime: Parcelable is preferred over Serializable, and a type that is neither raises
 * UnsupportedOperationException. The readers also reject a missing key or a stored null with
 * IllegalArgumentException, checking flow before sceneBuilder.
 */
package com.fenletor.android.mezzo.scenes.screens.colours.roomgroup

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.fenletor.android.mezzo.scenes.model.SceneBuilder
import java.io.Serializable

data class SelectDefaultColourSetFragmentArgs(
    val flow: ColorFlow.RoomGroup,
    val sceneBuilder: SceneBuilder
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // If ColorFlow.RoomGroup implemented both interfaces, this first branch would win and the
        // value would be stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(ColorFlow.RoomGroup::class.java)) {
            result.putParcelable("flow", this.flow as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ColorFlow.RoomGroup::class.java)) {
            result.putSerializable("flow", this.flow as Serializable)
        } else {
            throw UnsupportedOperationException(ColorFlow.RoomGroup::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // sceneBuilder follows the same Parcelable-then-Serializable order under its own key.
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

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ColorFlow.RoomGroup::class.java)) {
            result.set("flow", this.flow as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ColorFlow.RoomGroup::class.java)) {
            result.set("flow", this.flow as Serializable)
        } else {
            throw UnsupportedOperationException(ColorFlow.RoomGroup::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
            result.set("sceneBuilder", this.sceneBuilder as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
            result.set("sceneBuilder", this.sceneBuilder as Serializable)
        } else {
            throw UnsupportedOperationException(SceneBuilder::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectDefaultColourSetFragmentArgs {
            // Sets the class loader before any read, so the bundle can rebuild app classes such as
            // the flow and builder from their parcelled form.
            bundle.setClassLoader(SelectDefaultColourSetFragmentArgs::class.java.classLoader)
            // Left nullable while reading; the null checks below ensure the constructor call
            // receives only non-null values.
            val __flow : ColorFlow.RoomGroup?
            if (bundle.containsKey("flow")) {
                // Either interface is enough to read, because bundle.get returns the stored object
                // whichever put call wrote it. The cast to the nullable type lets a stored null
                // reach the null check.
                if (Parcelable::class.java.isAssignableFrom(ColorFlow.RoomGroup::class.java) ||
                        Serializable::class.java.isAssignableFrom(ColorFlow.RoomGroup::class.java)) {
                    __flow = bundle.get("flow") as ColorFlow.RoomGroup?
                } else {
                    throw UnsupportedOperationException(ColorFlow.RoomGroup::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__flow == null) {
                    throw IllegalArgumentException("Argument \"flow\" is marked as non-null but was passed a null value.")
                }
            } else {
                // A bundle with neither key fails here on flow, before sceneBuilder is looked at.
                throw IllegalArgumentException("Required argument \"flow\" is missing and does not have an android:defaultValue")
            }
            val __sceneBuilder : SceneBuilder?
            if (bundle.containsKey("sceneBuilder")) {
                if (Parcelable::class.java.isAssignableFrom(SceneBuilder::class.java) ||
                        Serializable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
                    __sceneBuilder = bundle.get("sceneBuilder") as SceneBuilder?
                } else {
                    throw UnsupportedOperationException(SceneBuilder::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__sceneBuilder == null) {
                    throw IllegalArgumentException("Argument \"sceneBuilder\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"sceneBuilder\" is missing and does not have an android:defaultValue")
            }
            // Reached only when both values were present and non-null.
            return SelectDefaultColourSetFragmentArgs(__flow, __sceneBuilder)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SelectDefaultColourSetFragmentArgs {
            val __flow : ColorFlow.RoomGroup?
            if (savedStateHandle.contains("flow")) {
                if (Parcelable::class.java.isAssignableFrom(ColorFlow.RoomGroup::class.java) ||
                        Serializable::class.java.isAssignableFrom(ColorFlow.RoomGroup::class.java)) {
                    // The declared type of the variable fixes the type the get operator returns.
                    __flow = savedStateHandle["flow"]
                } else {
                    throw UnsupportedOperationException(ColorFlow.RoomGroup::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__flow == null) {
                    throw IllegalArgumentException("Argument \"flow\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"flow\" is missing and does not have an android:defaultValue")
            }
            val __sceneBuilder : SceneBuilder?
            if (savedStateHandle.contains("sceneBuilder")) {
                if (Parcelable::class.java.isAssignableFrom(SceneBuilder::class.java) ||
                        Serializable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
                    __sceneBuilder = savedStateHandle["sceneBuilder"]
                } else {
                    throw UnsupportedOperationException(SceneBuilder::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__sceneBuilder == null) {
                    throw IllegalArgumentException("Argument \"sceneBuilder\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"sceneBuilder\" is missing and does not have an android:defaultValue")
            }
            return SelectDefaultColourSetFragmentArgs(__flow, __sceneBuilder)
        }
    }
}
