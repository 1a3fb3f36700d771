/*
 * A ZWaveInfoItem that pairs a sensor name with a drawable resource icon and a nullable
 * LocalDateTimeDiff.
 */
package com.fenletor.android.mezzo.devicesInfo.zwaveInfo.model

import androidx.annotation.DrawableRes

import com.fenletor.android.mezzo.utils.devices.LocalDateTimeDiff

data class BinarySensorItem (
        val name : String,
        val timeDiff: LocalDateTimeDiff?,
        @DrawableRes val icon : Int
):ZWaveInfoItem
