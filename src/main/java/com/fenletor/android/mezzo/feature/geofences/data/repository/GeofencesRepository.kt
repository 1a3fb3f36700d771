package com.fenletor.android.mezzo.feature.geofences.data.repository

import com.fenletor.android.mezzo.access.roles.AccessPermission
import com.fenletor.android.mezzo.access.roles.AccessPolitics
import com.fenletor.android.mezzo.feature.geofences.domain.model.GeofenceUIModel
import com.fenletor.android.mezzo.model.Geofence
import com.fenletor.android.mezzo.scenes.model.NewScene

/**
 * A missing timestamp or an empty scene list becomes "N/A"; scenes named A and B give "A, B".
 * canDelete is read from GEOFENCES_EDIT when the model is built.
 */
fun Geofence.toUIModel(scenes: List<NewScene>) = GeofenceUIModel(
    id = id,
    number = number,
    name = name,
    lat = lat,
    lng = lng,
    radius = size,
    address = address,
    status = status,
    statusTimestamp = statusChangedTimestamp?.toString() ?: "N/A",
    scenes = scenes.joinToString(", ") { it.name }.takeIf { it.isNotEmpty() } ?: "N/A",
    canDelete = AccessPolitics.getInstance()
        .checkAccessPermission(AccessPermission.GEOFENCES_EDIT)
)
