/*
 * Geofence body: number, name, latitude and longitude, and an integer size.
 */
package com.fenletor.android.mezzo.api.request.geofence

data class PutGeofenceJsonRequest(
    val number: Long,
    val name: String,
    val latitude: Double,
    val longitude: Double,
    val size: Int
)
