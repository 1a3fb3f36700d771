/*
 * Builds the navigation directions used by the automation menu. The timers and geofence actions
 * carry no arguments, while the room/group action wraps its boolean into an argument bundle. The
 * private constructor means directions come only from the companion factories.
 */
package com.fenletor.android.mezzo.mvi.view.fragments

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.fenletor.android.mezzo.R

class AutomationFragmentDirections private constructor() {
    private data class ToRoomGroupList(val isGroup: Boolean) : NavDirections {
        override val actionId: Int = R.id.to_RoomGroupList

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putBoolean("isGroup", this.isGroup)
            return result
        }
    }

    companion object {
        fun toTimersFragment(): NavDirections = ActionOnlyNavDirections(R.id.to_timersFragment)

        fun toRoomGroupList(isGroup: Boolean): NavDirections = ToRoomGroupList(isGroup)

        fun toGeofenceListFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.to_geofenceListFragment)
    }
}
