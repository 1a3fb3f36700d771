/*
 * Gson-mapped camera app entry; the JSON field "id" fills appId, and the other fields use their
 * property names.
 */
package com.fenletor.android.mezzo.api.model

import com.google.gson.annotations.SerializedName

data class CameraAppResponse(

        @SerializedName("id")
        val appId: Int,
        val appName: String,
        val imageUrl: String,
        val selected: Boolean,
        val appLink: String
)
