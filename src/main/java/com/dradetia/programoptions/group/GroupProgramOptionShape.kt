/*
 * Lists the record layouts that a group program option can carry.
 */
package com.dradetia.programoptions.group

enum class GroupProgramOptionShape {
    USER_DEVICE_RECORDS,
    DETECTOR_RECORDS,
    ROOM_RECORDS,
    GROUP_RECORDS,
    DETECTOR_ASSOCIATION_RECORDS,
    PROGRAM_OPTION_VALUES,
    STATUS_SYNC,
}
