/*
 * Holds a navigation factory for one action leaving the room-group list, returning directions that
 * carry only the action ID and no arguments.
 */
package com.fenletor.android.mezzo.mvi.view.fragments.editDevice

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.fenletor.android.mezzo.R

class RoomGroupListInDeviceFragmentDirections private constructor() {
  companion object {
    fun roomGroupListToEditRoomGroup2(): NavDirections =
        ActionOnlyNavDirections(R.id.roomGroupListToEditRoomGroup2)
  }
}
