package com.fenletor.android.mezzo.api.request

/**
 * Simple wrapper object that is mapped to a request body of panel time/location request.
 */
data class TimeLocation(
    val latitude: String,
    val longitude: String
)
