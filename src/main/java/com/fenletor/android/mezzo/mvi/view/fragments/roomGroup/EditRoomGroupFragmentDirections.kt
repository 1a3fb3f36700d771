/*
 * Builds the navigation action from the edit-room-or-group screen to the add-device screen,
 * packing AddDeviceToRoomGroupArgs into a Bundle under "addDeviceArgs", the key
 * AddDeviceToRoomGroupFragmentArgs.fromBundle reads on arrival. Callers get only a NavDirections
 * from the companion factory, while the concrete class and the outer constructor stay private.
 */
package com.fenletor.android.mezzo.mvi.view.fragments.roomGroup

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.fenletor.android.mezzo.R
import java.io.Serializable

class EditRoomGroupFragmentDirections private constructor() {
    companion object {
        fun editRoomGroupToAddDeviceToRoomGroup(addDeviceArgs: AddDeviceToRoomGroupArgs): NavDirections =
                EditRoomGroupToAddDeviceToRoomGroup(addDeviceArgs)
    }

    private data class EditRoomGroupToAddDeviceToRoomGroup(
        val addDeviceArgs: AddDeviceToRoomGroupArgs
    ) : NavDirections {
        /**
         * This ties the directions to that action id in the navigation resources.
         */
        override val actionId: Int = R.id.editRoomGroupToAddDeviceToRoomGroup

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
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
    }
}
