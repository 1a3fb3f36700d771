/*
 * Stores a mutable, serializable address text with latitude and longitude, defaulting the text to
 * "N/A".
 */
package com.fenletor.android.mezzo.model.utils

import java.io.Serializable

class SimpleAddress(
    var fullAddress: String = "N/A",
    var lat: Double,
    var lng: Double,
) : Serializable
