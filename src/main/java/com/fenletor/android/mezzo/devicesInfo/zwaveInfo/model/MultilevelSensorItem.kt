/*
 * A ZWaveInfoItem holding a sensor's name, its value as text, and a drawable resource icon.
 */
package com.fenletor.android.mezzo.devicesInfo.zwaveInfo.model

import androidx.annotation.DrawableRes

data class MultilevelSensorItem (
        val name : String,
        val value : String,
        @DrawableRes val icon : Int
):ZWaveInfoItem
