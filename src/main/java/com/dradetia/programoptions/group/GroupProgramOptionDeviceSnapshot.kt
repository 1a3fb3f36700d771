/*
 * Pairs a raw payload with its split raw records and its parsed records, any of which may be null.
 */
package com.dradetia.programoptions.group

data class GroupProgramOptionDeviceSnapshot(
    val rawPayload: String,
    val rawRecords: List<RawGroupProgramOptionRecord>,
    val records: List<GroupProgramOptionDeviceRecord?>,
)
