/*
 * Holds what the add-geofence screen shows: location, radius and name, each nullable, plus a
 * progress flag.
 */
package com.fenletor.android.mezzo.feature.geofences.screen.add

import com.google.android.gms.maps.model.LatLng

data class AddGeofenceScreenState(
    val latLng: LatLng?,
    val radius: Int?,
    val name: String?,
    val isProgress: Boolean
)
