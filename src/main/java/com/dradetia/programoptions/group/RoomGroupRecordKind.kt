/*
 * Marks whether a room/group record describes a room or a group.
 */
package com.dradetia.programoptions.group

enum class RoomGroupRecordKind {
    ROOM,
    GROUP,
}
