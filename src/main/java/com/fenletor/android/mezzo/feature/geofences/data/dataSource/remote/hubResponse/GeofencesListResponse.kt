/*
 * Hub reply holding the geofence list the hub returned, already mapped to GeofenceModel.
 */
package com.fenletor.android.mezzo.feature.geofences.data.dataSource.remote.hubResponse

import com.fenletor.android.mezzo.api.response.base.BaseNotEventResponse
import com.fenletor.android.mezzo.feature.geofences.domain.model.GeofenceModel

class GeofencesListResponse(
    val list: List<GeofenceModel>
) : BaseNotEventResponse()
