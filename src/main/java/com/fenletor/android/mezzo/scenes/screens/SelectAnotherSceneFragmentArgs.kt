/*
 * Carries the two arguments of the select-another-scene screen, a SceneBuilder and an Operand, and
 * moves them into and out of a Bundle or a SavedStateHandle under the keys "sceneBuilder" and
 * "operand". The writers check each declared class at runtime and store the value as a Parcelable
 * if the class implements Parcelable, otherwise as a Serializable. If the class implements
 * neither, they throw UnsupportedOperationException. The readers need both keys to be present with
 * non-null values, and throw IllegalArgumentException otherwise. A writer and its matching reader
 * must therefore use the same key strings.
 */
package com.fenletor.android.mezzo.scenes.screens

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.fenletor.android.mezzo.scenes.element.condition.Operand
import com.fenletor.android.mezzo.scenes.model.SceneBuilder
import java.io.Serializable

/**
 * Both properties are non-null, so every instance holds a usable builder and operand; equals,
 * hashCode and copy come from the data class.
 */
data class SelectAnotherSceneFragmentArgs(
    val sceneBuilder: SceneBuilder,
    val operand: Operand
) : NavArgs {
    /**
     * The suppression silences the compiler's cast warning. Each cast below runs only after the
     * reflective check has shown that the declared class implements that interface.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a class implementing both interfaces is always stored as
        // a Parcelable.
        if (Parcelable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
            result.putParcelable("sceneBuilder", this.sceneBuilder as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
            result.putSerializable("sceneBuilder", this.sceneBuilder as Serializable)
        } else {
            // Throwing here means the Bundle built so far is dropped and nothing is returned.
            throw UnsupportedOperationException(SceneBuilder::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The operand follows the same Parcelable-then-Serializable order as the builder.
        if (Parcelable::class.java.isAssignableFrom(Operand::class.java)) {
            result.putParcelable("operand", this.operand as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Operand::class.java)) {
            result.putSerializable("operand", this.operand as Serializable)
        } else {
            throw UnsupportedOperationException(Operand::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The Bundle holds exactly the two keys that fromBundle looks up.
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        // The SavedStateHandle variant stores values under the same keys, so fromSavedStateHandle
        // can read them back.
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
            result.set("sceneBuilder", this.sceneBuilder as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
            result.set("sceneBuilder", this.sceneBuilder as Serializable)
        } else {
            throw UnsupportedOperationException(SceneBuilder::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(Operand::class.java)) {
            result.set("operand", this.operand as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Operand::class.java)) {
            result.set("operand", this.operand as Serializable)
        } else {
            throw UnsupportedOperationException(Operand::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectAnotherSceneFragmentArgs {
            // Setting the class loader lets the Bundle locate the app's own classes when it
            // unparcels custom types; without it, reading them can fail with
            // ClassNotFoundException.
            bundle.classLoader = SelectAnotherSceneFragmentArgs::class.java.classLoader
            // A nullable local lets the code give a missing key and a null value separate
            // messages; after the null check it smart-casts to non-null for the constructor.
            val __sceneBuilder : SceneBuilder?
            if (bundle.containsKey("sceneBuilder")) {
                if (Parcelable::class.java.isAssignableFrom(SceneBuilder::class.java) ||
                        Serializable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
                    // Bundle.get returns an untyped value, so if the key holds an object of
                    // another type this cast throws ClassCastException.
                    __sceneBuilder = bundle.get("sceneBuilder") as SceneBuilder?
                } else {
                    throw UnsupportedOperationException(SceneBuilder::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but mapped to null is rejected here, apart from the
                // missing-key case below.
                if (__sceneBuilder == null) {
                    throw IllegalArgumentException("Argument \"sceneBuilder\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"sceneBuilder\" is missing and does not have an android:defaultValue")
            }
            val __operand : Operand?
            if (bundle.containsKey("operand")) {
                if (Parcelable::class.java.isAssignableFrom(Operand::class.java) ||
                        Serializable::class.java.isAssignableFrom(Operand::class.java)) {
                    __operand = bundle.get("operand") as Operand?
                } else {
                    throw UnsupportedOperationException(Operand::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__operand == null) {
                    throw IllegalArgumentException("Argument \"operand\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"operand\" is missing and does not have an android:defaultValue")
            }
            // Both locals are non-null at this point, because every other path has thrown.
            return SelectAnotherSceneFragmentArgs(__sceneBuilder, __operand)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                SelectAnotherSceneFragmentArgs {
            // Unlike fromBundle, no class loader is set here; the handle returns the object that
            // was stored in it.
            val __sceneBuilder : SceneBuilder?
            if (savedStateHandle.contains("sceneBuilder")) {
                if (Parcelable::class.java.isAssignableFrom(SceneBuilder::class.java) ||
                        Serializable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
                    __sceneBuilder = savedStateHandle.get<SceneBuilder?>("sceneBuilder")
                } else {
                    throw UnsupportedOperationException(SceneBuilder::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A stored null for "sceneBuilder" is rejected just as in fromBundle.
                if (__sceneBuilder == null) {
                    throw IllegalArgumentException("Argument \"sceneBuilder\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"sceneBuilder\" is missing and does not have an android:defaultValue")
            }
            val __operand : Operand?
            if (savedStateHandle.contains("operand")) {
                if (Parcelable::class.java.isAssignableFrom(Operand::class.java) ||
                        Serializable::class.java.isAssignableFrom(Operand::class.java)) {
                    __operand = savedStateHandle.get<Operand?>("operand")
                } else {
                    throw UnsupportedOperationException(Operand::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__operand == null) {
                    throw IllegalArgumentException("Argument \"operand\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"operand\" is missing and does not have an android:defaultValue")
            }
            // The builder is read before the operand, so when both arguments are bad the
            // sceneBuilder error is reported first.
            return SelectAnotherSceneFragmentArgs(__sceneBuilder, __operand)
        }
    }
}
