/*
 * Hub reply to adding a geofence, carrying the number the hub assigned.
 */
package com.fenletor.android.mezzo.feature.geofences.data.dataSource.remote.hubResponse

import com.fenletor.android.mezzo.api.response.base.BaseNotEventResponse

class AddGeofenceResponse(
    val number: Long
) : BaseNotEventResponse()
