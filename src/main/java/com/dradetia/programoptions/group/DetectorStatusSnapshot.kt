/*
 * Immutable data class keeping a status payload's raw text and records beside its parsed detector
 * count, blocks and top-level unsealed and alarm flag lists.
 */
package com.dradetia.programoptions.group

data class DetectorStatusSnapshot(
    val rawPayload: String,
    val rawRecords: List<RawGroupProgramOptionRecord>,
    val rawProgrammedDetectorCount: String,
    val programmedDetectorCount: Int,
    val blocks: List<DetectorStatusBlock>,
    val unsealedStatuses: List<Boolean>,
    val alarmStatuses: List<Boolean>
)
