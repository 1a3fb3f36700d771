/*
 * Holds one block's position and raw text, with its list of low battery flags.
 */
package com.dradetia.programoptions.group

data class DetectorBatteryStatusBlock(
    val position: Int,
    val rawValue: String,
    val lowBatteryStatuses: List<Boolean>,
)
