/*
 * Carries the two navigation arguments of the switch-color screen, flow and sceneBuilder, and
 * converts them to and from a Bundle or a SavedStateHandle under the keys "flow" and
 * "sceneBuilder". The writers, toBundle and toSavedStateHandle, store each value as Parcelable
 * when its declared class implements Parcelable and as Serializable otherwise, and throw
 * UnsupportedOperationException when neither applies. The readers, fromBundle and
 * fromSavedStateHandle, look up the same keys and rebuild the class, throwing
 * IllegalArgumentException when a key is absent or holds null. A round trip works only while the
 * key strings on both sides stay identical.
 */
package com.fenletor.android.mezzo.scenes.screens

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.fenletor.android.mezzo.scenes.model.SceneBuilder
import java.io.Serializable

/**
 * Both properties are non-null, and neither has a default: the readers reject a missing or null
 * value rather than filling one in.
 */
data class SwitchColorFragmentArgs(
    val flow: ExtendedSceneFlow,
    val sceneBuilder: SceneBuilder
) : NavArgs {
    /**
     * The suppression covers the casts below, which the compiler cannot prove. Each cast is
     * guarded at run time by isAssignableFrom on the declared class, not on the instance.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a class that implements both interfaces goes through
        // putParcelable. The test is on ExtendedSceneFlow itself, so every instance takes the same
        // branch.
        if (Parcelable::class.java.isAssignableFrom(ExtendedSceneFlow::class.java)) {
            result.putParcelable("flow", this.flow as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ExtendedSceneFlow::class.java)) {
            result.putSerializable("flow", this.flow as Serializable)
        } else {
            // An enum class passes the Serializable test, so only a class with neither interface
            // reaches this line. The throw aborts the conversion, so no partly filled Bundle is
            // returned.
            throw UnsupportedOperationException(ExtendedSceneFlow::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // sceneBuilder follows the same Parcelable-then-Serializable order, and it runs only after
        // flow was stored without throwing.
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
     * Mirrors toBundle key for key but writes with set into a new SavedStateHandle, so
     * fromSavedStateHandle can read back the same two keys.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ExtendedSceneFlow::class.java)) {
            result.set("flow", this.flow as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ExtendedSceneFlow::class.java)) {
            result.set("flow", this.flow as Serializable)
        } else {
            throw UnsupportedOperationException(ExtendedSceneFlow::class.java.name +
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
        fun fromBundle(bundle: Bundle): SwitchColorFragmentArgs {
            // The class loader is set before any read so that Parcelable values of this app's
            // classes can be unmarshalled from the Bundle.
            bundle.setClassLoader(SwitchColorFragmentArgs::class.java.classLoader)
            // These locals are nullable because the lookups can yield null. After the null checks
            // they are smart-cast to non-null for the constructor call.
            val __flow : ExtendedSceneFlow?
            val __sceneBuilder : SceneBuilder?
            if (bundle.containsKey("flow")) {
                // Reading accepts either interface because bundle.get returns the stored object
                // whichever put call wrote it. The cast that follows then fails if the key holds
                // another type.
                if (Parcelable::class.java.isAssignableFrom(ExtendedSceneFlow::class.java) ||
                        Serializable::class.java.isAssignableFrom(ExtendedSceneFlow::class.java)) {
                    __flow = bundle.get("flow") as ExtendedSceneFlow?
                } else {
                    throw UnsupportedOperationException(ExtendedSceneFlow::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null gets its own message, separate from the
                // missing-key case below.
                if (__flow == null) {
                    throw IllegalArgumentException("Argument \"flow\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"flow\" is missing and does not have an android:defaultValue")
            }
            // This check runs only after flow succeeded, so a Bundle missing both keys reports
            // flow.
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
            return SwitchColorFragmentArgs(__flow, __sceneBuilder)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SwitchColorFragmentArgs {
            val __flow : ExtendedSceneFlow?
            if (savedStateHandle.contains("flow")) {
                if (Parcelable::class.java.isAssignableFrom(ExtendedSceneFlow::class.java) ||
                        Serializable::class.java.isAssignableFrom(ExtendedSceneFlow::class.java)) {
                    __flow = savedStateHandle.get<ExtendedSceneFlow?>("flow")
                } else {
                    throw UnsupportedOperationException(ExtendedSceneFlow::class.java.name +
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
            return SwitchColorFragmentArgs(__flow, __sceneBuilder)
        }
    }
}
