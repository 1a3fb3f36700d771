/*
 * Carries the single required argument of the add-device-to-room-group screen and converts it to
 * and from a Bundle or a SavedStateHandle under the key "addDeviceArgs". The write methods and the
 * companion read methods must keep that same key, or the round trip breaks. Each method chooses
 * its storage branch at runtime by checking whether AddDeviceToRoomGroupArgs is Parcelable or
 * Serializable, and throws for a type that is neither.
 */
package com.fenletor.android.mezzo.mvi.view.fragments.roomGroup

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

/**
 * Implements NavArgs so the navigation library can hand an instance to the destination; the
 * property is non-null, and both readers throw rather than build an object holding null.
 */
data class AddDeviceToRoomGroupFragmentArgs(
    val addDeviceArgs: AddDeviceToRoomGroupArgs
) : NavArgs {
    /**
     * The warning is suppressed because each cast sits in a branch that is entered only after
     * isAssignableFrom has confirmed the runtime type.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a type implementing both interfaces is written with
        // putParcelable; fromBundle reads either form back with the same untyped get.
        if (Parcelable::class.java.isAssignableFrom(AddDeviceToRoomGroupArgs::class.java)) {
            result.putParcelable("addDeviceArgs", this.addDeviceArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AddDeviceToRoomGroupArgs::class.java)) {
            result.putSerializable("addDeviceArgs", this.addDeviceArgs as Serializable)
        } else {
            throw UnsupportedOperationException(AddDeviceToRoomGroupArgs::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(AddDeviceToRoomGroupArgs::class.java)) {
            result.set("addDeviceArgs", this.addDeviceArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AddDeviceToRoomGroupArgs::class.java)) {
            result.set("addDeviceArgs", this.addDeviceArgs as Serializable)
        } else {
            throw UnsupportedOperationException(AddDeviceToRoomGroupArgs::class.java.name +
                    " must implement Parcelable or Serializable or must be " +
                    "an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddDeviceToRoomGroupFragmentArgs {
            // Sets the class loader so the app's own argument class can be resolved when the
            // Bundle unmarshals the stored value.
            bundle.setClassLoader(AddDeviceToRoomGroupFragmentArgs::class.java.classLoader)
            val __addDeviceArgs : AddDeviceToRoomGroupArgs?
            if (bundle.containsKey("addDeviceArgs")) {
                if(Parcelable::class.java.isAssignableFrom(AddDeviceToRoomGroupArgs::class.java)
                    || Serializable::class.java.isAssignableFrom(AddDeviceToRoomGroupArgs::class.java)) {
                    // The value is read untyped and then cast, so one call retrieves it whichever
                    // of putParcelable or putSerializable wrote it; a value of another type under
                    // this key makes the cast throw ClassCastException.
                    __addDeviceArgs = bundle.get("addDeviceArgs") as AddDeviceToRoomGroupArgs?
                    if (__addDeviceArgs == null) {
                        throw IllegalArgumentException("Argument \"addDeviceArgs\" is marked as non-null but was " +
                                "passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(AddDeviceToRoomGroupArgs::class.java.name
                            + " must implement Parcelable or Serializable or must be an"
                            + " Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"addDeviceArgs\" is missing and does not have an android:defaultValue")
            }
            return AddDeviceToRoomGroupFragmentArgs(__addDeviceArgs)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                AddDeviceToRoomGroupFragmentArgs {
            val __addDeviceArgs : AddDeviceToRoomGroupArgs?
            if (savedStateHandle.contains("addDeviceArgs")) {
                if(Parcelable::class.java.isAssignableFrom(AddDeviceToRoomGroupArgs::class.java)
                    || Serializable::class.java.isAssignableFrom(AddDeviceToRoomGroupArgs::class.java)) {
                    // Unlike fromBundle, no class loader is set here. The typed get returns the
                    // stored object, and a null stored under the key is still rejected just below.
                    __addDeviceArgs = savedStateHandle.get<AddDeviceToRoomGroupArgs?>("addDeviceArgs")
                    if (__addDeviceArgs == null) {
                        throw IllegalArgumentException("Argument \"addDeviceArgs\" is marked as non-null but was " +
                                "passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(AddDeviceToRoomGroupArgs::class.java.name
                            + " must implement Parcelable or Serializable or must be an"
                            + " Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"addDeviceArgs\" is missing and does not have an android:defaultValue")
            }
            return AddDeviceToRoomGroupFragmentArgs(__addDeviceArgs)
        }
    }
}
