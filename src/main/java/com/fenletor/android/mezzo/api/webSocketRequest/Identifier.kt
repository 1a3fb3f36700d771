/*
 * Serializes itself through Gson; @Transient keeps the Gson instance out of the JSON it produces.
 */
package com.fenletor.android.mezzo.api.webSocketRequest

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

open class Identifier(
    @SerializedName("channel") val channel: String
){
    @Transient
    val gson = Gson()

    fun toJson(): String = gson.toJson(this)
}
