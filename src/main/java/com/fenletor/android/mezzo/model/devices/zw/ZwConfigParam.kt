/*
 * Gson-mapped description of one configuration parameter; the JSON key "default" fills
 * defaultValue.
 */
package com.fenletor.android.mezzo.model.devices.zw

import com.google.gson.annotations.SerializedName

data class ZwConfigParam(
    val number: Int,
    val size: Int,
    @SerializedName("default")
    val defaultValue: Long,
    val name: String,
    val description: String,
    val values: List<ZwParamValue>
)
