/*
 * Serializable navigation argument telling the add-device screen whether it edits a group or a
 * room, and which one by number.
 */
package com.fenletor.android.mezzo.mvi.view.fragments.roomGroup

import java.io.Serializable

data class AddDeviceToRoomGroupArgs(
    val isGroup: Boolean,
    val roomGroupNumber: Long
) : Serializable
