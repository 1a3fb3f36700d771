/*
 * Holds two navigation arguments, an Operand and a SceneBuilder, and converts them to and from a
 * Bundle or a SavedStateHandle. For each argument, the writers toBundle and toSavedStateHandle
 * check the declared class at runtime and store the value as Parcelable or Serializable. The
 * readers fromBundle and fromSavedStateHandle look up the same keys, "operand" and "sceneBuilder",
 * so a round trip works only while both sides spell them identically. The readers reject a missing
 * key or a null value with IllegalArgumentException. Every path throws
 * UnsupportedOperationException if a type is neither Parcelable nor Serializable.
 */
package com.fenletor.android.mezzo.scenes.screens.time

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.fenletor.android.mezzo.scenes.element.condition.Operand
import com.fenletor.android.mezzo.scenes.model.SceneBuilder
import java.io.Serializable

/**
 * Both properties are non-null, so every reader below must produce a value for each one or throw.
 */
data class DaysOfWeekFragmentArgs(
    val operand: Operand,
    val sceneBuilder: SceneBuilder
) : NavArgs {
    /**
     * The casts to Parcelable or Serializable are only known to hold at runtime, after the branch
     * has checked the declared class; the suppression silences the compiler, which cannot see that
     * from the types.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The Parcelable test comes first, so a type implementing both interfaces is written with
        // putParcelable; fromBundle accepts either form because it reads the raw value with get
        // and casts it.
        if (Parcelable::class.java.isAssignableFrom(Operand::class.java)) {
            result.putParcelable("operand", this.operand as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Operand::class.java)) {
            result.putSerializable("operand", this.operand as Serializable)
        } else {
            throw UnsupportedOperationException(Operand::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Same decision for the second argument, under the key "sceneBuilder", which the readers
        // must look up with exactly this spelling.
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
     * Mirrors toBundle but writes into a fresh SavedStateHandle, using the same keys and the same
     * Parcelable-before-Serializable order.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Operand::class.java)) {
            result.set("operand", this.operand as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Operand::class.java)) {
            result.set("operand", this.operand as Serializable)
        } else {
            throw UnsupportedOperationException(Operand::class.java.name +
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
        fun fromBundle(bundle: Bundle): DaysOfWeekFragmentArgs {
            // Setting the class loader lets the Bundle unmarshal app-defined Parcelable classes;
            // without it, reading one from a Bundle that went through a Parcel can fail to find
            // the class.
            bundle.setClassLoader(DaysOfWeekFragmentArgs::class.java.classLoader)
            // Declared nullable so that the explicit check below turns a stored null into an
            // IllegalArgumentException.
            val __operand : Operand?
            if (bundle.containsKey("operand")) {
                if (Parcelable::class.java.isAssignableFrom(Operand::class.java) ||
                        Serializable::class.java.isAssignableFrom(Operand::class.java)) {
                    // The raw value is cast to Operand, so a value of another type stored under
                    // this key throws ClassCastException.
                    __operand = bundle.get("operand") as Operand?
                } else {
                    throw UnsupportedOperationException(Operand::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // containsKey is true even for a key stored with a null value, so presence and
                // non-null are checked separately, each with its own message.
                if (__operand == null) {
                    throw IllegalArgumentException("Argument \"operand\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"operand\" is missing and does not have an android:defaultValue")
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
            // Both locals are smart-cast to non-null here, because every null path above has
            // already thrown.
            return DaysOfWeekFragmentArgs(__operand, __sceneBuilder)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DaysOfWeekFragmentArgs {
            val __operand : Operand?
            if (savedStateHandle.contains("operand")) {
                if (Parcelable::class.java.isAssignableFrom(Operand::class.java) ||
                    Serializable::class.java.isAssignableFrom(Operand::class.java)) {
                    // The generic indexed get takes its type from the declared local, so it
                    // returns whatever is stored under the key, viewed as Operand?.
                    __operand = savedStateHandle["operand"]
                } else {
                    throw UnsupportedOperationException(Operand::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // contains is true even when the key maps to null, so a stored null is rejected
                // here rather than reaching the constructor.
                if (__operand == null) {
                    throw IllegalArgumentException("Argument \"operand\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"operand\" is missing and does not have an android:defaultValue")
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
            return DaysOfWeekFragmentArgs(__operand, __sceneBuilder)
        }
    }
}
