/*
 * Builds the navigation actions that the room-group list screen can trigger. Two actions carry no
 * arguments and wrap only their action id. The action leading to room-group content wraps a
 * RoomGroupContentArgs and packs it into a Bundle under "roomGroupConent" whenever its arguments
 * are read. That key must match the one RoomGroupContentFragmentArgs.fromBundle reads, or the
 * destination throws for a missing required argument.
 */
package com.fenletor.android.mezzo.mvi.view.fragments.roomGroup

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.fenletor.android.mezzo.R
import java.io.Serializable

/**
 * The private constructor means the class is reached only through its companion factories and is
 * never instantiated.
 */
class RoomGroupListFragmentDirections private constructor() {
    companion object {
        fun roomGroupListToDeviceSetDetails(): NavDirections =
                ActionOnlyNavDirections(R.id.roomGroupListToDeviceSetDetails)

        fun fromRoomGroupListToRoomGroupContent(roomGroupConent: RoomGroupContentArgs):
                NavDirections = FromRoomGroupListToRoomGroupContent(roomGroupConent)

        fun roomGroupListToEditRoomGroup(): NavDirections =
                ActionOnlyNavDirections(R.id.roomGroupListToEditRoomGroup)
    }

    /**
     * Because this is a data class, two actions built from equal content args compare equal and
     * share a hash code.
     */
    private data class FromRoomGroupListToRoomGroupContent(
        val roomGroupConent: RoomGroupContentArgs
    ) : NavDirections {
        override val actionId: Int = R.id.fromRoomGroupListToRoomGroupContent

        /**
         * This is a getter rather than a stored field, so each access builds a fresh Bundle from
         * the current property. An unsupported argument type surfaces only when navigation reads
         * the arguments, not when the action is created.
         */
        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                // The Parcelable-then-Serializable order matches
                // RoomGroupContentFragmentArgs.toBundle, so the destination gets the value in the
                // same form either path would write.
                if (Parcelable::class.java.isAssignableFrom(RoomGroupContentArgs::class.java)) {
                    result.putParcelable("roomGroupConent", this.roomGroupConent as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(RoomGroupContentArgs::class.java)) {
                    result.putSerializable("roomGroupConent", this.roomGroupConent as Serializable)
                } else {
                    throw UnsupportedOperationException(RoomGroupContentArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }
}
