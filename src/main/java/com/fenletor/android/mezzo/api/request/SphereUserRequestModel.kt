package com.fenletor.android.mezzo.api.request

import com.google.gson.annotations.SerializedName

/**
 * Simple wrapper object that is mapped to a request body of a sphere user request.
 */
data class SphereUserRequestModel(
    @SerializedName("preferred_name")
    val prefName: String,
    @SerializedName("first_name")
    val firstName: String,
    @SerializedName("last_name")
    val lastName: String,
    @SerializedName("phone_number")
    val phone: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("password")
    val password: String,
    @SerializedName("user_type")
    var userType: String? = null
)
