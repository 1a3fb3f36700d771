/*
 * A ZWaveInfoItem whose only content is a nullable LocalDateTimeDiff value.
 */
package com.fenletor.android.mezzo.devicesInfo.zwaveInfo.model

import com.fenletor.android.mezzo.utils.devices.LocalDateTimeDiff

data class BasicSetItem(val timeDiff : LocalDateTimeDiff?) : ZWaveInfoItem
