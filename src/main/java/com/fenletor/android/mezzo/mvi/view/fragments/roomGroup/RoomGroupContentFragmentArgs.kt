/*
 * Carries one required RoomGroupContentArgs value to the room-group content screen under the key
 * "roomGroupConent", stored in either a Bundle or a SavedStateHandle. The instance methods write
 * the value, and the companion factories read it back and rebuild the object, so both sides must
 * use the same key string. Each path checks the declared type at runtime and tries Parcelable
 * before Serializable. A missing key, a null value or a type that is neither Parcelable nor
 * Serializable all throw, so no partial object is ever built.
 */
package com.fenletor.android.mezzo.mvi.view.fragments.roomGroup

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class RoomGroupContentFragmentArgs(
    val roomGroupConent: RoomGroupContentArgs
) : NavArgs {
    /**
     * The checks test the declared class, not the instance, so every call takes the same branch.
     * The suppressed warning covers a cast that the compiler cannot prove but that the preceding
     * check guards.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a type that implements both interfaces is always stored
        // as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(RoomGroupContentArgs::class.java)) {
            result.putParcelable("roomGroupConent", this.roomGroupConent as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RoomGroupContentArgs::class.java)) {
            result.putSerializable("roomGroupConent", this.roomGroupConent as Serializable)
        } else {
            throw UnsupportedOperationException(RoomGroupContentArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(RoomGroupContentArgs::class.java)) {
            // This uses the same type order as toBundle, so a handle built here stores the value
            // in the same form a Bundle would.
            result.set("roomGroupConent", this.roomGroupConent as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RoomGroupContentArgs::class.java)) {
            result.set("roomGroupConent", this.roomGroupConent as Serializable)
        } else {
            throw UnsupportedOperationException(RoomGroupContentArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RoomGroupContentFragmentArgs {
            // Setting the class loader before any read lets the Bundle unparcel this app's classes
            // instead of relying on whatever loader it had.
            bundle.classLoader = RoomGroupContentFragmentArgs::class.java.classLoader
            val __roomGroupConent : RoomGroupContentArgs?
            if (bundle.containsKey("roomGroupConent")) {
                if (Parcelable::class.java.isAssignableFrom(RoomGroupContentArgs::class.java) ||
                        Serializable::class.java.isAssignableFrom(RoomGroupContentArgs::class.java)) {
                    // Bundle.get returns the stored object whichever put method wrote it, so one
                    // cast covers both the Parcelable and the Serializable case.
                    __roomGroupConent = bundle.get("roomGroupConent") as RoomGroupContentArgs?
                } else {
                    throw UnsupportedOperationException(RoomGroupContentArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected here, with its own message,
                // separately from a key that is absent.
                if (__roomGroupConent == null) {
                    throw IllegalArgumentException("Argument \"roomGroupConent\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"roomGroupConent\" is missing and does not have an android:defaultValue")
            }
            return RoomGroupContentFragmentArgs(__roomGroupConent)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                RoomGroupContentFragmentArgs {
            val __roomGroupConent : RoomGroupContentArgs?
            if (savedStateHandle.contains("roomGroupConent")) {
                if (Parcelable::class.java.isAssignableFrom(RoomGroupContentArgs::class.java) ||
                        Serializable::class.java.isAssignableFrom(RoomGroupContentArgs::class.java)) {
                    // The typed get reads the stored object whether it was set as Parcelable or
                    // Serializable. The null check below still rejects an explicit null.
                    __roomGroupConent = savedStateHandle.get<RoomGroupContentArgs?>("roomGroupConent")
                } else {
                    throw UnsupportedOperationException(RoomGroupContentArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__roomGroupConent == null) {
                    throw IllegalArgumentException("Argument \"roomGroupConent\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"roomGroupConent\" is missing and does not have an android:defaultValue")
            }
            return RoomGroupContentFragmentArgs(__roomGroupConent)
        }
    }
}
