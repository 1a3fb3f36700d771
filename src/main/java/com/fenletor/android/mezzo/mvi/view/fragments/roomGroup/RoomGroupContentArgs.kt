/*
 * Serializable data holding an id, a group flag and a name.
 */
package com.fenletor.android.mezzo.mvi.view.fragments.roomGroup

import java.io.Serializable

data class RoomGroupContentArgs(
    val id: Long,
    val isGroup: Boolean,
    val name: String
) : Serializable
