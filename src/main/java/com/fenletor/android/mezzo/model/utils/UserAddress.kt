package com.fenletor.android.mezzo.model.utils

import java.io.Serializable

/**
 * A place found by the geocoder: its coordinates and its address as one line.
 */
class UserAddress(
    val lat: Double,
    val lng: Double,
    val fullAddress: String
) : Serializable
