/*
 * Pairs a detector with the room and group ids parsed from its raw value.
 */
package com.dradetia.programoptions.group

data class GroupProgramOptionDetectorAssociation(
    val position: Int,
    val detectorId: Int,
    val programOptionNumber: Int,
    val rawValue: String,
    val rawRoomId: String,
    val roomId: Int,
    val rawGroupId: String,
    val groupId: Int,
) {
    /**
     * A zero id means no association, for the room here and the group below.
     */
    val hasRoomAssociation: Boolean
        get() = roomId != 0

    val hasGroupAssociation: Boolean
        get() = groupId != 0
}
