/*
 * Pairs a raw payload with its raw records, the decoded room and group records, and a last-used id
 * that may be null.
 */
package com.dradetia.programoptions.group

data class GroupProgramOptionRoomGroupSnapshot(
    val rawPayload: String,
    val rawRecords: List<RawGroupProgramOptionRecord>,
    val rawLastUsedId: String?,
    val lastUsedId: Int?,
    val records: List<GroupProgramOptionRoomGroupRecord>,
)
