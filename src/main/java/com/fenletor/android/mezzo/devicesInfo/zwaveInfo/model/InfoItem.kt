/*
 * A ZWaveInfoItem holding the device type, Z-Wave id, zwType and secure mode text.
 */
package com.fenletor.android.mezzo.devicesInfo.zwaveInfo.model

data class InfoItem(val deviceType : String, val zwId : Long, val zwType : String, val secureMode : String):ZWaveInfoItem
