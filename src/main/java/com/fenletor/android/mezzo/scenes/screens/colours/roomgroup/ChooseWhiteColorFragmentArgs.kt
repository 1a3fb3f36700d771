/*
 * Holds the three required, non-null arguments of the white-colour chooser destination and
 * converts them between a typed object and either an Android Bundle or a SavedStateHandle.
 * toBundle and toSavedStateHandle write each value under the keys "flow", "type" and
 * "sceneBuilder". fromBundle and fromSavedStateHandle read those same keys back, so a key renamed
 * on one side must be renamed on the other. For each value the storage path is chosen at runtime
 * from its declared class: Parcelable first, then Serializable, and otherwise
 * UnsupportedOperationException. Reading stops at the first missing or null value, in the order
 * flow, type, sceneBuilder.
 */
package com.fenletor.android.mezzo.scenes.screens.colours.roomgroup

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.fenletor.android.mezzo.scenes.model.SceneBuilder
import java.io.Serializable

/**
 * As a data class, two instances with equal flow, type and sceneBuilder compare equal, and copy()
 * can replace one argument while keeping the other two.
 */
data class ChooseWhiteColorFragmentArgs(
    val flow: ColorFlow,
    val type: MezzoWhiteColour,
    val sceneBuilder: SceneBuilder
) : NavArgs {
    /**
     * Builds a fresh Bundle on each call, suitable as navigation arguments and readable again with
     * fromBundle.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is made on the declared class, not on the runtime object, so the same branch
        // is taken on every call. A class that is both Parcelable and Serializable is always
        // stored with putParcelable. An enum that does not implement Parcelable passes the
        // Serializable check, because every Java enum is Serializable.
        if (Parcelable::class.java.isAssignableFrom(ColorFlow::class.java)) {
            result.putParcelable("flow", this.flow as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ColorFlow::class.java)) {
            result.putSerializable("flow", this.flow as Serializable)
        } else {
            throw UnsupportedOperationException(ColorFlow::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(MezzoWhiteColour::class.java)) {
            result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MezzoWhiteColour::class.java)) {
            result.putSerializable("type", this.type as Serializable)
        } else {
            throw UnsupportedOperationException(MezzoWhiteColour::class.java.name +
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

    /**
     * Mirrors toBundle, with the same keys and the same Parcelable-then-Serializable choice, but
     * stores into a SavedStateHandle that fromSavedStateHandle reads back.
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
        if (Parcelable::class.java.isAssignableFrom(MezzoWhiteColour::class.java)) {
            result.set("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MezzoWhiteColour::class.java)) {
            result.set("type", this.type as Serializable)
        } else {
            throw UnsupportedOperationException(MezzoWhiteColour::class.java.name +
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
        fun fromBundle(bundle: Bundle): ChooseWhiteColorFragmentArgs {
            // The Bundle must have this app's class loader before get unmarshals app-defined
            // Parcelable or Serializable values. Without it, a bundle that travelled through a
            // Parcel can fail to find those classes.
            bundle.classLoader = ChooseWhiteColorFragmentArgs::class.java.classLoader
            val __flow : ColorFlow?
            if (bundle.containsKey("flow")) {
                // Either interface allows the plain get and cast below, because the Bundle returns
                // the stored object whichever put method wrote it.
                if (Parcelable::class.java.isAssignableFrom(ColorFlow::class.java) ||
                    Serializable::class.java.isAssignableFrom(ColorFlow::class.java)) {
                    // The cast is to the nullable type so that a stored null reaches the explicit
                    // check below. A value of some other class stored under this key throws
                    // ClassCastException here instead.
                    __flow = bundle.get("flow") as ColorFlow?
                } else {
                    throw UnsupportedOperationException(ColorFlow::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present with a null value and a key that is missing raise
                // different IllegalArgumentException messages, which separates a caller passing
                // null from one leaving the argument out.
                if (__flow == null) {
                    throw IllegalArgumentException("Argument \"flow\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"flow\" is missing and does not have an android:defaultValue")
            }
            // Reached only after flow has been read successfully. For example, a bundle lacking
            // both "flow" and "type" reports only the missing flow.
            val __type : MezzoWhiteColour?
            if (bundle.containsKey("type")) {
                if (Parcelable::class.java.isAssignableFrom(MezzoWhiteColour::class.java) ||
                    Serializable::class.java.isAssignableFrom(MezzoWhiteColour::class.java)) {
                    __type = bundle.get("type") as MezzoWhiteColour?
                } else {
                    throw UnsupportedOperationException(MezzoWhiteColour::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__type == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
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
            // The checks above guarantee all three locals are non-null here, so Kotlin smart-casts
            // them to the constructor's non-null parameters.
            return ChooseWhiteColorFragmentArgs(__flow, __type, __sceneBuilder)
        }

        /**
         * Applies the same checks in the same order as fromBundle, using contains and typed get on
         * the handle. The null-value messages differ from fromBundle's only by the missing final
         * period.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ChooseWhiteColorFragmentArgs {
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
            val __type : MezzoWhiteColour?
            if (savedStateHandle.contains("type")) {
                if (Parcelable::class.java.isAssignableFrom(MezzoWhiteColour::class.java) ||
                    Serializable::class.java.isAssignableFrom(MezzoWhiteColour::class.java)) {
                    __type = savedStateHandle.get<MezzoWhiteColour?>("type")
                } else {
                    throw UnsupportedOperationException(MezzoWhiteColour::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__type == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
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
            return ChooseWhiteColorFragmentArgs(__flow, __type, __sceneBuilder)
        }
    }
}
