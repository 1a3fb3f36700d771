package com.fenletor.android.mezzo.feature.geofences.domain.model

import com.fenletor.android.mezzo.model.UserLocationStatus

/**
 * Geofence data as the hub and storage exchange it. id defaults to -1, and number stays null until
 * the hub assigns one.
 */
data class GeofenceModel(
    val id: Long = -1,
    val number: Long?,
    val radius: Int,
    val lat: Double,
    val lng: Double,
    val name: String,
    val address: String = "",
    val status: UserLocationStatus = UserLocationStatus.UNDEFINED
)
