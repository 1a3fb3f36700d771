/*
 * Holds one energy reading: scale label, value and local timestamp.
 */
package com.fenletor.android.mezzo.model.devices

import java.time.LocalDateTime

data class ZWaveEnergyData(val scale: String, val value: Double, val timestamp: LocalDateTime)
