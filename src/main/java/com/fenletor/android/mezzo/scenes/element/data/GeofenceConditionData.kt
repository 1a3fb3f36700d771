/*
 * Immutable ConditionData linking a list of user ids to one geofence id.
 */
package com.fenletor.android.mezzo.scenes.element.data

data class GeofenceConditionData(
    val usersId: List<Int>,
    val geofenceId: Int,
    val isExit: Int,
) : ConditionData
