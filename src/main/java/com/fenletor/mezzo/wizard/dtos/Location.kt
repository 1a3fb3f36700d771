package com.fenletor.mezzo.wizard.dtos

import com.google.android.gms.maps.model.LatLng

/**
 * Only latitude and longitude are copied from the maps type into the Location.
 */
fun LatLng.toLocation() = Location(latitude, longitude)
