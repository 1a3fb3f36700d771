/*
 * Info item pairing a sensor notification name with an optional time difference.
 */
package com.fenletor.android.mezzo.devicesInfo.zwaveInfo.model

import com.fenletor.android.mezzo.utils.devices.LocalDateTimeDiff

data class SensorNotificationItem(
    val name: String,
    val timeDiff: LocalDateTimeDiff?,
) : ZWaveInfoItem
