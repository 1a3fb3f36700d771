/*
 * Holds one decoded room or group entry, keeping its raw value beside its name.
 */
package com.dradetia.programoptions.group

data class GroupProgramOptionRoomGroupRecord(
    val position: Int,
    val id: Int,
    val programOptionNumber: Int,
    val kind: RoomGroupRecordKind,
    val rawValue: String,
    val name: String,
)
