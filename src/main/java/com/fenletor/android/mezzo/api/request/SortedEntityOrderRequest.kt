package com.fenletor.android.mezzo.api.request

/**
 * Simple wrapper object that is mapped to a request body of a sorted entities request.
 */
data class SortedEntityOrderRequest(
    val modelNumber: String,
    val modelType: String,
    val value: Int,
    val isKeyfob: Boolean? = null,
    val parentNumber: Int? = null
)
