/*
 * Carries the two arguments of the time selection screen, an Operand and a SceneBuilder, and moves
 * them into and out of a Bundle or a SavedStateHandle under the keys "operand" and "sceneBuilder".
 * For each value, the writers check at run time whether its declared class is Parcelable or
 * Serializable and use the matching put call. They throw UnsupportedOperationException when it is
 * neither. The readers require both keys to be present and non-null and throw
 * IllegalArgumentException otherwise. Output from toBundle is meant to be read back by fromBundle,
 * and output from toSavedStateHandle by fromSavedStateHandle, because each pair uses the same
 * keys.
 */
package com.fenletor.android.mezzo.scenes.screens.time

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.fenletor.android.mezzo.scenes.element.condition.Operand
import com.fenletor.android.mezzo.scenes.model.SceneBuilder
import java.io.Serializable
import kotlin.jvm.JvmStatic

/**
 * Both fields are non-null and have no defaults, so every reader treats a missing key as an error
 * rather than filling in a value.
 */
data class SelectTimeFragmentArgs(
        val operand: Operand,
        val sceneBuilder: SceneBuilder
) : NavArgs {
    /**
     * The suppression only silences the cast warning; each cast runs only after isAssignableFrom
     * has confirmed the interface, so it succeeds at run time.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is on the declared class Operand, not on the runtime object, and Parcelable is
        // tried first, so a type implementing both interfaces is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(Operand::class.java)) {
            result.putParcelable("operand", this.operand as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Operand::class.java)) {
            result.putSerializable("operand", this.operand as Serializable)
        } else {
            // Throwing here means a half-filled Bundle is never returned to the caller.
            throw UnsupportedOperationException(Operand::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
            result.putParcelable("sceneBuilder", this.sceneBuilder as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
            result.putSerializable("sceneBuilder", this.sceneBuilder as Serializable)
        } else {
            throw UnsupportedOperationException(SceneBuilder::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Mirrors toBundle with the same keys and the same Parcelable-before-Serializable order,
     * writing into a new SavedStateHandle instead.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Operand::class.java)) {
            result.set("operand", this.operand as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Operand::class.java)) {
            result.set("operand", this.operand as Serializable)
        } else {
            throw UnsupportedOperationException(Operand::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
            result.set("sceneBuilder", this.sceneBuilder as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
            result.set("sceneBuilder", this.sceneBuilder as Serializable)
        } else {
            throw UnsupportedOperationException(SceneBuilder::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectTimeFragmentArgs {
            // Setting the class loader before any read lets the Bundle find the app's own Operand
            // and SceneBuilder classes when it unparcels them.
            bundle.classLoader = SelectTimeFragmentArgs::class.java.classLoader
            val __operand : Operand
            // A missing key and a key holding null give different errors: the first reports the
            // argument as missing, the second as a null passed to a non-null argument.
            if (bundle.containsKey("operand")) {
                if (Parcelable::class.java.isAssignableFrom(Operand::class.java) ||
                                Serializable::class.java.isAssignableFrom(Operand::class.java)) {
                    // The cast is to Operand? so a stored null gets through the cast and reaches
                    // the elvis throw, while a value of an unrelated type fails the cast instead.
                    __operand = bundle.get("operand") as Operand? ?:
                            throw IllegalArgumentException("Argument \"operand\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(Operand::class.java.getName() +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"operand\" is missing and does not have an android:defaultValue")
            }
            val __sceneBuilder : SceneBuilder
            // The operand is read first, so when both keys are missing the error names "operand".
            if (bundle.containsKey("sceneBuilder")) {
                if (Parcelable::class.java.isAssignableFrom(SceneBuilder::class.java) ||
                        Serializable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
                    __sceneBuilder = bundle.get("sceneBuilder") as SceneBuilder? ?:
                            throw IllegalArgumentException("Argument \"sceneBuilder\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(SceneBuilder::class.java.getName() +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"sceneBuilder\" is missing and does not have an android:defaultValue")
            }
            return SelectTimeFragmentArgs(__operand, __sceneBuilder)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SelectTimeFragmentArgs {
            // Declared nullable because SavedStateHandle.get returns a nullable value; after the
            // null check, a smart cast lets it be passed to the non-null constructor parameter.
            val __operand : Operand?
            if (savedStateHandle.contains("operand")) {
                if (Parcelable::class.java.isAssignableFrom(Operand::class.java) ||
                                Serializable::class.java.isAssignableFrom(Operand::class.java)) {
                    __operand = savedStateHandle.get<Operand?>("operand")
                    if (__operand == null) {
                        throw IllegalArgumentException("Argument \"operand\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(Operand::class.java.getName() +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"operand\" is missing and does not have an android:defaultValue")
            }
            val __sceneBuilder : SceneBuilder?
            if (savedStateHandle.contains("sceneBuilder")) {
                if (Parcelable::class.java.isAssignableFrom(SceneBuilder::class.java) ||
                                Serializable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
                    __sceneBuilder = savedStateHandle.get<SceneBuilder?>("sceneBuilder")
                    if (__sceneBuilder == null) {
                        throw IllegalArgumentException("Argument \"sceneBuilder\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(SceneBuilder::class.java.getName() +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"sceneBuilder\" is missing and does not have an android:defaultValue")
            }
            // Both locals are non-null here, because every null or missing path above has already
            // thrown.
            return SelectTimeFragmentArgs(__operand, __sceneBuilder)
        }
    }
}
