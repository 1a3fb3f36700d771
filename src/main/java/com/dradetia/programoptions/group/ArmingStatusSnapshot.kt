/*
 * Holds one arming status reading as raw text, together with eleven boolean flags for the two
 * areas, home, day mode, entry delays, manual exclude, memory mode and day zone select.
 */
package com.dradetia.programoptions.group

/**
 * As a data class, equality and copy cover rawValue and every flag together.
 */
data class ArmingStatusSnapshot(
    val rawValue: String,
    val areaOneArmed: Boolean,
    val areaTwoArmed: Boolean,
    val areaOneFullyArmed: Boolean,
    val areaTwoFullyArmed: Boolean,
    val homeArmed: Boolean,
    val dayModeArmed: Boolean,
    val entryDelayOneOn: Boolean,
    val entryDelayTwoOn: Boolean,
    val manualExcludeOn: Boolean,
    val memoryMode: Boolean,
    val dayZoneSelect: Boolean,
)
