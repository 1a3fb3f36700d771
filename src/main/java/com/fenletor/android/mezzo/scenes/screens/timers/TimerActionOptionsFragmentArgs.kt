/*
 * Holds two navigation arguments, a timer number and a SceneBuilder, and converts them to and from
 * a Bundle or a SavedStateHandle. toBundle pairs with fromBundle, and toSavedStateHandle with
 * fromSavedStateHandle. Both pairs use the keys "timerNumber" and "sceneBuilder", so a key renamed
 * in a writer must also be renamed in its reader. The readers reject a missing key or a null
 * SceneBuilder with IllegalArgumentException. Every method throws UnsupportedOperationException if
 * SceneBuilder is neither Parcelable nor Serializable.
 */
package com.fenletor.android.mezzo.scenes.screens.timers

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.fenletor.android.mezzo.scenes.model.SceneBuilder
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class TimerActionOptionsFragmentArgs(
    val timerNumber: Int,
    val sceneBuilder: SceneBuilder
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("timerNumber", this.timerNumber)
        // Parcelable is tested before Serializable, so a SceneBuilder that implements both is
        // written with putParcelable. The test looks at the class, not the instance, so every call
        // takes the same branch.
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
        result.set("timerNumber", this.timerNumber)
        if (Parcelable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
            // Both branches call set with the same key. The Parcelable/Serializable test only
            // decides whether the type may be stored at all.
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
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): TimerActionOptionsFragmentArgs {
            // Setting the class loader first lets the Bundle unparcel SceneBuilder from the app's
            // own classes when get is called below.
            bundle.classLoader = TimerActionOptionsFragmentArgs::class.java.classLoader
            val __timerNumber : Int
            // containsKey is checked because getInt returns 0 for an absent key. Without this
            // check, a missing argument would pass as timer number 0.
            if (bundle.containsKey("timerNumber")) {
                __timerNumber = bundle.getInt("timerNumber")
            } else {
                throw IllegalArgumentException("Required argument \"timerNumber\" is missing and does not have an android:defaultValue")
            }
            val __sceneBuilder : SceneBuilder?
            if (bundle.containsKey("sceneBuilder")) {
                if (Parcelable::class.java.isAssignableFrom(SceneBuilder::class.java) ||
                    Serializable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
                    // The nullable cast lets a stored null through to the explicit check just
                    // below. A stored value of some other type fails the cast with
                    // ClassCastException.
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
            return TimerActionOptionsFragmentArgs(__timerNumber, __sceneBuilder)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                TimerActionOptionsFragmentArgs {
            val __timerNumber : Int?
            if (savedStateHandle.contains("timerNumber")) {
                // A SavedStateHandle holds boxed values, so, unlike on the Bundle path, the Int
                // read here can be null and needs its own check.
                __timerNumber = savedStateHandle["timerNumber"]
                if (__timerNumber == null) {
                    throw IllegalArgumentException("Argument \"timerNumber\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"timerNumber\" is missing and does not have an android:defaultValue")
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
            return TimerActionOptionsFragmentArgs(__timerNumber, __sceneBuilder)
        }
    }
}
