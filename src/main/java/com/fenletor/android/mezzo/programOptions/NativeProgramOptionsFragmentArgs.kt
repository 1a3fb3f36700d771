/*
 * Carries the screenType navigation argument, ALARM_REPORTING unless set, to and from a Bundle or
 * a SavedStateHandle under the key "screenType". The to-methods store the value as a Parcelable
 * when its type implements Parcelable, otherwise as a Serializable, and store nothing if it is
 * neither. The from-methods return defaults when the key is absent. They throw when the type
 * supports neither interface or when the stored value is null.
 */
package com.fenletor.android.mezzo.programOptions

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class NativeProgramOptionsFragmentArgs(
    val screenType: ProgramOptionsScreenType = ProgramOptionsScreenType.ALARM_REPORTING
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type implementing both is stored as a Parcelable; if
        // it implements neither, the bundle stays empty and fromBundle later gives back the
        // default.
        if (Parcelable::class.java.isAssignableFrom(ProgramOptionsScreenType::class.java)) {
            result.putParcelable("screenType", this.screenType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProgramOptionsScreenType::class.java)) {
            result.putSerializable("screenType", this.screenType as Serializable)
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ProgramOptionsScreenType::class.java)) {
            result.set("screenType", this.screenType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProgramOptionsScreenType::class.java)) {
            result.set("screenType", this.screenType as Serializable)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NativeProgramOptionsFragmentArgs {
            // The Bundle needs the app class loader to unmarshal a Parcelable value of an
            // app-defined class.
            bundle.classLoader = NativeProgramOptionsFragmentArgs::class.java.classLoader
            // A missing key means the argument was not passed, so the default applies; this check
            // runs before the type check, so an empty bundle never throws.
            if (!bundle.containsKey("screenType")) {
                return NativeProgramOptionsFragmentArgs()
            }
            if (!Parcelable::class.java.isAssignableFrom(ProgramOptionsScreenType::class.java) && !Serializable::class.java.isAssignableFrom(
                    ProgramOptionsScreenType::class.java
                )
            ) {
                throw java.lang.UnsupportedOperationException(
                    ProgramOptionsScreenType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }

            // The nullable cast lets a stored null reach the check below; a value of another type
            // throws ClassCastException here.
            @Suppress("UNCHECKED_CAST") val screenType: ProgramOptionsScreenType? =
                bundle["screenType"] as ProgramOptionsScreenType?
            if (screenType == null) {
                throw IllegalArgumentException("Argument \"screenType\" is marked as non-null but was passed a null value.")
            }
            return NativeProgramOptionsFragmentArgs(screenType)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): NativeProgramOptionsFragmentArgs {
            // Same flow as fromBundle, except that no class loader is set first.
            if (!savedStateHandle.contains("screenType")) {
                return NativeProgramOptionsFragmentArgs()
            }
            if (!Parcelable::class.java.isAssignableFrom(ProgramOptionsScreenType::class.java) && !Serializable::class.java.isAssignableFrom(
                    ProgramOptionsScreenType::class.java
                )
            ) {
                throw java.lang.UnsupportedOperationException(
                    ProgramOptionsScreenType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }

            @Suppress("UNCHECKED_CAST") val screenType: ProgramOptionsScreenType? =
                savedStateHandle["screenType"]
            if (screenType == null) {
                throw IllegalArgumentException("Argument \"screenType\" is marked as non-null but was passed a null value")
            } else {
                return NativeProgramOptionsFragmentArgs(screenType)
            }
        }
    }
}
