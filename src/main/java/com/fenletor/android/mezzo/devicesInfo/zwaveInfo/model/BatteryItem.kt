package com.fenletor.android.mezzo.devicesInfo.zwaveInfo.model

/**
 * The battery level as shown: a number, or the low-battery text.
 */
data class BatteryItem(val batteryLevel: String) : ZWaveInfoItem
