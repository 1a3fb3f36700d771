/*
 * Holds one block's position and raw strings beside the decoded unsealed and alarm boolean lists.
 */
package com.dradetia.programoptions.group

data class DetectorStatusBlock(
    val position: Int,
    val rawValue: String,
    val rawUnsealed: String,
    val rawAlarm: String,
    val unsealedStatuses: List<Boolean>,
    val alarmStatuses: List<Boolean>
)
