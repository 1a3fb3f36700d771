/*
 * Wraps the EditRoomGroupArgs needed by the edit-room-or-group screen and moves it in and out of a
 * Bundle or SavedStateHandle under the key "editRoomGroupArgs". The write methods and the
 * companion read methods share that key, so renaming it in one place breaks the round trip.
 * EditRoomGroupArgs implements Serializable and not Parcelable, so every type check here resolves
 * to the Serializable path. With the class as declared, the UnsupportedOperationException branches
 * are not reached.
 */
package com.fenletor.android.mezzo.mvi.view.fragments.roomGroup

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class EditRoomGroupFragmentArgs(
    val editRoomGroupArgs: EditRoomGroupArgs
) : NavArgs {
    /**
     * The warning is suppressed because each cast runs only in the branch that isAssignableFrom
     * has just confirmed.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // For example, EditRoomGroupArgs(isGroup = true, isEdit = false, id = 7, name = "Kitchen")
        // fails this Parcelable test. It falls through to putSerializable, which stores the whole
        // object under "editRoomGroupArgs".
        if (Parcelable::class.java.isAssignableFrom(EditRoomGroupArgs::class.java)) {
            result.putParcelable("editRoomGroupArgs", this.editRoomGroupArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EditRoomGroupArgs::class.java)) {
            result.putSerializable("editRoomGroupArgs", this.editRoomGroupArgs as Serializable)
        } else {
            throw UnsupportedOperationException(EditRoomGroupArgs::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // This makes the same branch choice as toBundle, and the handle keeps the object under the
        // identical key so fromSavedStateHandle can read it back.
        if (Parcelable::class.java.isAssignableFrom(EditRoomGroupArgs::class.java)) {
            result.set("editRoomGroupArgs", this.editRoomGroupArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EditRoomGroupArgs::class.java)) {
            result.set("editRoomGroupArgs", this.editRoomGroupArgs as Serializable)
        } else {
            throw UnsupportedOperationException(EditRoomGroupArgs::class.java.name +
                    " must implement Parcelable or Serializable or must be " +
                    "an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditRoomGroupFragmentArgs {
            // Sets the class loader so EditRoomGroupArgs can be resolved when the Bundle
            // deserializes the stored value.
            bundle.setClassLoader(EditRoomGroupFragmentArgs::class.java.classLoader)
            val __editRoomGroupArgs : EditRoomGroupArgs?
            if (bundle.containsKey("editRoomGroupArgs")) {
                if(Parcelable::class.java.isAssignableFrom(EditRoomGroupArgs::class.java)
                    || Serializable::class.java.isAssignableFrom(EditRoomGroupArgs::class.java)) {
                    // For the example above, get returns the deserialized EditRoomGroupArgs and
                    // the cast to the nullable type succeeds; a value of another type under this
                    // key would make the cast throw ClassCastException.
                    __editRoomGroupArgs = bundle.get("editRoomGroupArgs") as EditRoomGroupArgs?
                    if (__editRoomGroupArgs == null) {
                        throw IllegalArgumentException("Argument \"editRoomGroupArgs\" is marked as non-null but was " +
                                "passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(EditRoomGroupArgs::class.java.name
                            + " must implement Parcelable or Serializable or must be an"
                            + " Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"editRoomGroupArgs\" is missing and does not have an android:defaultValue")
            }
            return EditRoomGroupFragmentArgs(__editRoomGroupArgs)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EditRoomGroupFragmentArgs {
            val __editRoomGroupArgs : EditRoomGroupArgs?
            if (savedStateHandle.contains("editRoomGroupArgs")) {
                if(Parcelable::class.java.isAssignableFrom(EditRoomGroupArgs::class.java)
                    || Serializable::class.java.isAssignableFrom(EditRoomGroupArgs::class.java)) {
                    // No class loader step is needed for the handle; the typed get returns the
                    // stored object or null, and null is rejected below.
                    __editRoomGroupArgs = savedStateHandle.get<EditRoomGroupArgs?>("editRoomGroupArgs")
                    if (__editRoomGroupArgs == null) {
                        throw IllegalArgumentException("Argument \"editRoomGroupArgs\" is marked as non-null but was " +
                                "passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(EditRoomGroupArgs::class.java.name
                            + " must implement Parcelable or Serializable or must be an"
                            + " Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"editRoomGroupArgs\" is missing and does not have an android:defaultValue")
            }
            return EditRoomGroupFragmentArgs(__editRoomGroupArgs)
        }
    }
}
