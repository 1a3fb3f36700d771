/*
 * Passes one required Boolean flag, "isGroup", to the room-group list screen through a Bundle or a
 * SavedStateHandle. Writers live on the instance and the matching readers live in the companion.
 * Reading throws IllegalArgumentException when the key is absent, so no default value is ever
 * assumed.
 */
package com.fenletor.android.mezzo.mvi.view.fragments.roomGroup

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class RoomGroupListFragmentArgs(
    val isGroup: Boolean
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isGroup", this.isGroup)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("isGroup", this.isGroup)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RoomGroupListFragmentArgs {
            bundle.classLoader = RoomGroupListFragmentArgs::class.java.classLoader
            val __isGroup : Boolean
            if (bundle.containsKey("isGroup")) {
                // containsKey is checked first because getBoolean returns false for a missing key,
                // which would look the same as an explicit false.
                __isGroup = bundle.getBoolean("isGroup")
            } else {
                throw IllegalArgumentException("Required argument \"isGroup\" is missing and does not have an android:defaultValue")
            }
            return RoomGroupListFragmentArgs(__isGroup)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RoomGroupListFragmentArgs {
            // This is nullable because the handle can hold null under the key even though the
            // property is a non-null Boolean. The check below turns that case into an exception.
            val __isGroup : Boolean?
            if (savedStateHandle.contains("isGroup")) {
                __isGroup = savedStateHandle["isGroup"]
                if (__isGroup == null) {
                    throw IllegalArgumentException("Argument \"isGroup\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"isGroup\" is missing and does not have an android:defaultValue")
            }
            return RoomGroupListFragmentArgs(__isGroup)
        }
    }
}
