/*
 * Carries the three required arguments of the timers screen and converts them to and from a Bundle
 * or a SavedStateHandle under the keys "timers", "flow" and "sceneBuilder". The from-methods
 * reject a missing key or a null value with IllegalArgumentException, while the to-methods write
 * every key unconditionally, so a toBundle result satisfies fromBundle. Flow and builder are
 * stored as Parcelable when their declared types implement it, and otherwise as Serializable; the
 * readers accept either form.
 */
package com.fenletor.android.mezzo.scenes.screens.timers

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.fenletor.android.mezzo.scenes.devices.timers.SceneTimer
import com.fenletor.android.mezzo.scenes.model.SceneBuilder
import com.fenletor.android.mezzo.scenes.model.SceneFlow
import java.io.Serializable

/**
 * Being a data class supplies the componentN functions the fragment destructures, but equality on
 * the timers array compares references, not contents.
 */
data class SceneTimersFragmentArgs(
    val timers: Array<SceneTimer>,
    val flow: SceneFlow,
    val sceneBuilder: SceneBuilder,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SceneTimersFragmentArgs
        {
            // The class loader is set before reading so that parcelables of app classes such as
            // SceneTimer can be unmarshalled from the bundle.
            bundle.classLoader = SceneTimersFragmentArgs::class.java.classLoader
            val __timers : Array<SceneTimer>?
            if (bundle.containsKey("timers")) {
                // Arrays come back typed as Parcelable, and each element is cast to SceneTimer, so
                // an element of any other type throws ClassCastException here.
                val __array = bundle.getParcelableArray("timers")
                __timers = __array?.map { it as SceneTimer }?.toTypedArray()
                // A present key holding a null value is reported separately from an absent key,
                // which is handled in the else branch, giving two distinct error messages.
                if (__timers == null) {
                    throw IllegalArgumentException("Argument \"timers\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"timers\" is missing and does not have an android:defaultValue")
            }
            val __flow : SceneFlow?
            if (bundle.containsKey("flow")) {
                // The check runs by reflection on the declared type SceneFlow, not on the runtime
                // value, so if that type implements neither interface, reading fails even when the
                // key exists.
                if (Parcelable::class.java.isAssignableFrom(SceneFlow::class.java) ||
                        Serializable::class.java.isAssignableFrom(SceneFlow::class.java)) {
                    // The untyped get returns whichever form toBundle stored, and the nullable
                    // cast lets a null value reach the check below instead of throwing.
                    __flow = bundle.get("flow") as SceneFlow?
                } else {
                    throw UnsupportedOperationException(SceneFlow::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__flow == null) {
                    throw IllegalArgumentException("Argument \"flow\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"flow\" is missing and does not have an android:defaultValue")
            }
            val __sceneBuilder : SceneBuilder?
            if (bundle.containsKey("sceneBuilder")) {
                if (Parcelable::class.java.isAssignableFrom(SceneBuilder::class.java) ||
                        Serializable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
                    // Follows the same pattern as flow: a type check on the declared class, an
                    // untyped get, a nullable cast, then rejection of null.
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
            // Construction is only reached once all three values are non-null, because each
            // failure above throws first.
            return SceneTimersFragmentArgs(__timers, __flow, __sceneBuilder)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SceneTimersFragmentArgs
        {
            val __timers : Array<SceneTimer>?
            if (savedStateHandle.contains("timers")) {
                // Mirrors fromBundle but reads from the handle without setting a class loader, and
                // again casts the array element by element.
                val __array = savedStateHandle.get<Array<Parcelable>>("timers")
                __timers = __array?.map { it as SceneTimer }?.toTypedArray()
                if (__timers == null) {
                    throw IllegalArgumentException("Argument \"timers\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"timers\" is missing and does not have an android:defaultValue")
            }
            val __flow : SceneFlow?
            if (savedStateHandle.contains("flow")) {
                if (Parcelable::class.java.isAssignableFrom(SceneFlow::class.java) ||
                        Serializable::class.java.isAssignableFrom(SceneFlow::class.java)) {
                    // The nullable typed get keeps a null value as null, so the explicit null
                    // check below can report it.
                    __flow = savedStateHandle.get<SceneFlow?>("flow")
                } else {
                    throw UnsupportedOperationException(SceneFlow::class.java.name +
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
            return SceneTimersFragmentArgs(__timers, __flow, __sceneBuilder)
        }
    }

    fun toBundle(): Bundle {
        val __result = Bundle()
        // SceneTimer elements are written as a Parcelable array, matching the getParcelableArray
        // read in fromBundle.
        __result.putParcelableArray("timers", this.timers)
        // Parcelable is tried first, so a type implementing both interfaces is always written as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(SceneFlow::class.java)) {
            __result.putParcelable("flow", this.flow as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SceneFlow::class.java)) {
            __result.putSerializable("flow", this.flow as Serializable)
        } else {
            throw UnsupportedOperationException(SceneFlow::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
            __result.putParcelable("sceneBuilder", this.sceneBuilder as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
            __result.putSerializable("sceneBuilder", this.sceneBuilder as Serializable)
        } else {
            throw UnsupportedOperationException(SceneBuilder::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return __result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val __result = SavedStateHandle()
        // The timers array is stored as is, and fromSavedStateHandle reads it back as an Array of
        // Parcelable and casts each element.
        __result.set("timers", this.timers)
        if (Parcelable::class.java.isAssignableFrom(SceneFlow::class.java)) {
            __result.set("flow", this.flow as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SceneFlow::class.java)) {
            __result.set("flow", this.flow as Serializable)
        } else {
            throw UnsupportedOperationException(SceneFlow::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
            // As in toBundle, Parcelable takes precedence over Serializable when the declared type
            // implements both.
            __result.set("sceneBuilder", this.sceneBuilder as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SceneBuilder::class.java)) {
            __result.set("sceneBuilder", this.sceneBuilder as Serializable)
        } else {
            throw UnsupportedOperationException(SceneBuilder::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return __result
    }
}
