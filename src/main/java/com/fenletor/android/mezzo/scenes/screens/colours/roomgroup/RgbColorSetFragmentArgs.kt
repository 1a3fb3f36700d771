/*
 * Holds the two required arguments of a navigation destination, a ColorFlow and a SceneBuilder,
 * and converts them to and from a Bundle or a SavedStateHandle under the keys "flow" and
 * "sceneBuilder". Each write picks Parcelable or Serializable storage by checking the declared
 * class, not the runtime object. Each read requires both keys to be present and non-null, and
 * otherwise throws IllegalArgumentException. toBundle pairs with fromBundle and toSavedStateHandle
 * with fromSavedStateHandle, and each pair relies on the same key strings.
 */
package com.fenletor.android.mezzo.scenes.screens.colours.roomgroup

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.fenletor.android.mezzo.scenes.model.SceneBuilder
import java.io.Serializable

/**
 * Both properties are non-null, and the data class gives value equality, so two instances with
 * equal flow and sceneBuilder compare equal.
 */
data class RgbColorSetFragmentArgs(
    val flow: ColorFlow,
    val sceneBuilder: SceneBuilder
) : NavArgs {
    /**
     * Builds a new Bundle on every call. Parcelable is tested before Serializable, so a type
     * implementing both is stored with putParcelable.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        // The test is on the class ColorFlow, so every instance takes the same branch, and the
        // cast only restates the declared type.
        if (Parcelable::class.java.isAssignableFrom(ColorFlow::class.java)) {
            result.putParcelable("flow", this.flow as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ColorFlow::class.java)) {
            result.putSerializable("flow", this.flow as Serializable)
        } else {
            // Reached only when ColorFlow implements neither interface, and the partly filled
            // Bundle is dropped with the exception.
            throw UnsupportedOperationException(ColorFlow::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // sceneBuilder is examined only after flow has been written, so an unsupported flow type
        // throws before this check runs.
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

    /**
     * Makes the same Parcelable-then-Serializable choice as toBundle but stores through set, under
     * the keys that fromSavedStateHandle reads back.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ColorFlow::class.java)) {
            result.set("flow", this.flow as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ColorFlow::class.java)) {
            result.set("flow", this.flow as Serializable)
        } else {
            throw UnsupportedOperationException(ColorFlow::class.java.name +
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
        fun fromBundle(bundle: Bundle): RgbColorSetFragmentArgs {
            // The class loader is set before any get so that the Bundle can unparcel ColorFlow and
            // SceneBuilder with this app's classes.
            bundle.classLoader = RgbColorSetFragmentArgs::class.java.classLoader
            val __flow : ColorFlow?
            if (bundle.containsKey("flow")) {
                // The type test only decides whether reading is allowed. The value is then fetched
                // with the untyped get and cast, so a different type stored under "flow" fails the
                // cast with ClassCastException.
                if (Parcelable::class.java.isAssignableFrom(ColorFlow::class.java) ||
                        Serializable::class.java.isAssignableFrom(ColorFlow::class.java)) {
                    __flow = bundle.get("flow") as ColorFlow?
                } else {
                    throw UnsupportedOperationException(ColorFlow::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key present but mapped to null is rejected apart from a missing key, so the
                // two messages tell an explicit null from absence.
                if (__flow == null) {
                    throw IllegalArgumentException("Argument \"flow\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"flow\" is missing and does not have an android:defaultValue")
            }
            // The same rules are applied to sceneBuilder only after flow has passed, so a Bundle
            // missing both keys reports "flow".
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
            // Both locals are smart-cast to non-null here because every path that leaves them null
            // has already thrown.
            return RgbColorSetFragmentArgs(__flow, __sceneBuilder)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RgbColorSetFragmentArgs {
            val __flow : ColorFlow?
            if (savedStateHandle.contains("flow")) {
                if (Parcelable::class.java.isAssignableFrom(ColorFlow::class.java) ||
                        Serializable::class.java.isAssignableFrom(ColorFlow::class.java)) {
                    __flow = savedStateHandle.get<ColorFlow?>("flow")
                } else {
                    throw UnsupportedOperationException(ColorFlow::class.java.name +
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
                    __sceneBuilder = savedStateHandle.get<SceneBuilder?>("sceneBuilder")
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
            return RgbColorSetFragmentArgs(__flow, __sceneBuilder)
        }
    }
}
