/*
 * Immutable view state for one wireless device's info display.
 */
package com.fenletor.android.mezzo.devicesInfo.twrInfo.model

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.utils.devices.LocalDateTimeDiff

/**
 * status, batteryLevel and signalLevel hold string resource ids that default to not-available
 * texts, while diagnosticTime is a literal string defaulting to N/A.
 */
data class TwrInfoState(
        val modelId: Long,
        val name: String,
        val txid: String,
        val isDetector: Boolean,
        val isMotionSensor: Boolean = false,
        val status: Int = R.string.twr_info_na,
        val batteryLevel: Int = R.string.twr_info_battery_na,
        val signalLevel: Int = R.string.twr_info_na,
        val diagnosticTime: String = "N/A",
        val eventTimestampDiff: LocalDateTimeDiff? = null
)
