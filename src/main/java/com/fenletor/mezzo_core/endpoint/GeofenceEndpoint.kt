/*
 * Manages hub geofences over the endpoint's connection context. Each changing call checks its
 * native result code with the default validation policy, while list returns the native array as it
 * comes.
 */
package com.fenletor.mezzo_core.endpoint

import com.fenletor.mezzo_core.MezzoCore
import com.fenletor.mezzo_core.model.GeofenceData
import com.fenletor.mezzo_core.utils.ErrorValidatePolicy

class GeofenceEndpoint : Endpoint() {

    private val validator = ErrorValidatePolicy.DEFAULT

    fun add(geofence: GeofenceData): Added {
        // The Long is either the new geofence's number or a negative error code. Only its Int
        // value is validated, and the full Long is kept in Added.
        val number = MezzoCore.addGeofence(mezzoContext, geofence)
        validator.validate(number.toInt())
        return Added(number)
    }

    fun update(geofence: GeofenceData) = validator.validate(MezzoCore.updateGeofence(mezzoContext, geofence))

    fun remove(number: Long) = validator.validate(MezzoCore.removeGeofence(mezzoContext, number))

    fun list(): List<GeofenceData> = MezzoCore.getGeofences(mezzoContext).toList()

    fun entered(number: Long) = validator.validate(MezzoCore.geofenceEntered(mezzoContext, number))

    fun exited(number: Long) = validator.validate(MezzoCore.geofenceExited(mezzoContext, number))

    /**
     * number is the hub's number of the added geofence.
     */
    class Added(val number: Long)
}
