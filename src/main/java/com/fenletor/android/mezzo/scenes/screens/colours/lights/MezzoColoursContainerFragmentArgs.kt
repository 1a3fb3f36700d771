/*
 * Carries the one required SceneBuilder argument of the colours container screen through
 * navigation Bundles and saved state. toBundle and toSavedStateHandle write it under the key
 * "sceneBuilder". When SceneBuilder supports both Parcelable and Serializable, they store it as
 * Parcelable. fromBundle and fromSavedStateHandle read that same key back and rebuild the args, so
 * the writing and reading sides must keep that key string identical.
 */
package com.fenletor.android.mezzo.scenes.screens.colours.lights

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.fenletor.android.mezzo.scenes.model.SceneBuilder
import java.io.Serializable

data class MezzoColoursContainerFragmentArgs(
    public val sceneBuilder: SceneBuilder
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    public fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested before Serializable, so a SceneBuilder that implements both is
        // stored with putParcelable. The test is on the class, not the instance, so every call
        // takes the same branch.
        if (Parcelable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
            result.putParcelable("sceneBuilder", this.sceneBuilder as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
            result.putSerializable("sceneBuilder", this.sceneBuilder as Serializable)
        } else {
            // Reached only when SceneBuilder implements neither interface, in which case no Bundle
            // is returned at all.
            throw UnsupportedOperationException(SceneBuilder::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    public fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // Uses the same branch order as toBundle, so both stores hold the value in the same form.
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

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): MezzoColoursContainerFragmentArgs {
            // Giving the Bundle this class's loader lets it unmarshal app classes such as
            // SceneBuilder instead of relying on the framework's default loader.
            bundle.setClassLoader(MezzoColoursContainerFragmentArgs::class.java.classLoader)
            val __sceneBuilder : SceneBuilder?
            if (bundle.containsKey("sceneBuilder")) {
                if (Parcelable::class.java.isAssignableFrom(SceneBuilder::class.java) ||
                        Serializable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
                    // bundle.get returns whatever object is stored, so this cast throws
                    // ClassCastException if some other type sits under the key.
                    __sceneBuilder = bundle.get("sceneBuilder") as SceneBuilder?
                } else {
                    throw UnsupportedOperationException(SceneBuilder::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected just like a missing key,
                // because the constructor parameter is non-null.
                if (__sceneBuilder == null) {
                    throw IllegalArgumentException(
                            "Argument \"sceneBuilder\" is marked as non-null but was passed a null value.")
                }
            } else {
                // There is no fallback value, so a caller that omits the argument always gets
                // IllegalArgumentException here.
                throw IllegalArgumentException("Required argument \"sceneBuilder\" is missing and does not have an android:defaultValue")
            }
            return MezzoColoursContainerFragmentArgs(__sceneBuilder)
        }

        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                MezzoColoursContainerFragmentArgs {
            val __sceneBuilder : SceneBuilder?
            if (savedStateHandle.contains("sceneBuilder")) {
                if (Parcelable::class.java.isAssignableFrom(SceneBuilder::class.java) ||
                        Serializable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
                    __sceneBuilder = savedStateHandle.get<SceneBuilder?>("sceneBuilder")
                } else {
                    throw UnsupportedOperationException(SceneBuilder::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Same null rule as fromBundle; note that this message lacks the trailing period
                // used there.
                if (__sceneBuilder == null) {
                    throw IllegalArgumentException("Argument \"sceneBuilder\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"sceneBuilder\" is missing and does not have an android:defaultValue")
            }
            return MezzoColoursContainerFragmentArgs(__sceneBuilder)
        }
    }
}
