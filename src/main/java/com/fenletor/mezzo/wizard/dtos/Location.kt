package com.fenletor.mezzo.wizard.dtos

import com.google.android.gms.maps.model.LatLng
import java.io.Serializable

/**
 * The device's place in degrees; Serializable, so it can travel in a Wizard and as a screen argument.
 */
data class Location(val latitude: Double, val longitude: Double) : Serializable {
    fun toLatLng() = LatLng(latitude, longitude)
}

/**
 * Only latitude and longitude are copied from the maps type into the Location.
 */
fun LatLng.toLocation() = Location(latitude, longitude)
