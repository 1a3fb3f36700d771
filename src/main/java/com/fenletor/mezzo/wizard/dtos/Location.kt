package com.fenletor.mezzo.wizard.dtos

import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import kotlinx.parcelize.Parcelize

/**
 * A point on the map where the hub stands; handed between the wizard's screens.
 */
@Parcelize
data class Location(val latitude: Double, val longitude: Double) : Parcelable

/**
 * Only latitude and longitude are copied from the maps type into the Location.
 */
fun LatLng.toLocation() = Location(latitude, longitude)
