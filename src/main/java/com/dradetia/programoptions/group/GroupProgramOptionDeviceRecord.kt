/*
 * Holds one device entry, pairing raw string fields with their parsed numbers; three properties
 * read additionalFlags as a bit set.
 */
package com.dradetia.programoptions.group

data class GroupProgramOptionDeviceRecord(
    val position: Int,
    val deviceId: Int,
    val programOptionNumber: Int,
    val rawValue: String,
    val transmitterId: String,
    val rawDeviceType: String,
    val deviceType: Int,
    val rawOption: String,
    val option: Int,
    val rawAdditionalFlags: String,
    val additionalFlags: Int,
    val name: String,
) {
    /**
     * Each flag tests one bit, so flags 0x05 sets reed and inactivity and leaves push notification
     * false.
     */
    val windowDoorReed: Boolean
        get() = additionalFlags and WINDOW_DOOR_REED_MASK != 0

    val pushNotificationEnabled: Boolean
        get() = additionalFlags and PUSH_NOTIFICATION_MASK != 0

    val inactivityEnabled: Boolean
        get() = additionalFlags and INACTIVITY_MASK != 0

    private companion object {
        const val WINDOW_DOOR_REED_MASK = 0x01
        const val PUSH_NOTIFICATION_MASK = 0x02
        const val INACTIVITY_MASK = 0x04
    }
}
