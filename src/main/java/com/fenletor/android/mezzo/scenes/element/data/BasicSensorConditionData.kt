/*
 * Sensor condition with number and value; Gson writes endpointClass as "class", Kotlin default 32.
 */
package com.fenletor.android.mezzo.scenes.element.data

import com.google.gson.annotations.SerializedName

data class BasicSensorConditionData(
    val number: Int,
    val value: Int,
    @SerializedName("class")
    val endpointClass: Int = 32
) : ConditionData
