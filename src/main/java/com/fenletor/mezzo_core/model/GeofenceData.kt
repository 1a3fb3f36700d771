package com.fenletor.mezzo_core.model

/**
 * A geofence kept on the hub; size is its radius in metres. A new one has id -1 until the hub
 * numbers it.
 */
class GeofenceData(
    val id: Long,
    val latitude: Double,
    val longitude: Double,
    val name: String,
    val size: Int
) {
    constructor(latitude: Double, longitude: Double, name: String, size: Int) :
        this(-1, latitude, longitude, name, size)
}
