package com.fenletor.android.mezzo.api.response.json

/**
 * Pairs an error message with a numeric code as a plain value object.
 */
data class ApiError(val message:String, val code:Int)
