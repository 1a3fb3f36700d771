/*
 * A ZWaveInfoItem with a nullable text value, a scale name and a nullable time difference.
 */
package com.fenletor.android.mezzo.devicesInfo.zwaveInfo.model

import com.fenletor.android.mezzo.utils.devices.LocalDateTimeDiff

data class EnergyItem(val value : String?, val scale : String, val timeDiff : LocalDateTimeDiff?):ZWaveInfoItem
