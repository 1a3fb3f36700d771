/*
 * Builds navigation directions from the geofence list to the add-or-edit destination, passing the
 * geofence id under the "geofenceId" key.
 */
package com.fenletor.android.mezzo.feature.geofences.screen.list

import android.os.Bundle
import androidx.navigation.NavDirections
import com.fenletor.android.mezzo.R

class GeofencesListFragmentDirections private constructor() {
    private data class ToAddOrEditGeofence(val geofenceId: String?) : NavDirections {
        override val actionId: Int = R.id.to_addOrEditGeofence

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // putString accepts null, so toAddOrEditGeofence(null) gives a bundle whose
                // geofenceId entry is null.
                result.putString("geofenceId", this.geofenceId)
                return result
            }
    }

    companion object {
        fun toAddOrEditGeofence(geofenceId: String?): NavDirections =
            ToAddOrEditGeofence(geofenceId)
    }
}
