/*
 * Immutable display snapshot of one geofence: centre coordinates, integer radius, address, the
 * user's current status and text fields, plus expansion and button flags that default to false.
 */
package com.fenletor.android.mezzo.feature.geofences.domain.model

import com.fenletor.android.mezzo.model.UserLocationStatus

data class GeofenceUIModel(
    val id: Long,
    val number: Long,
    val name: String,
    val lat: Double,
    val lng: Double,
    val radius: Int,
    val address:String,
    val currentStatus: UserLocationStatus,
    val lastTimeTriggered: String,
    val involvedInScenes: String,
    val isExpanded: Boolean = false,
    val isDisableButtons: Boolean = false,
    val isButtonsVisible: Boolean = false

)
