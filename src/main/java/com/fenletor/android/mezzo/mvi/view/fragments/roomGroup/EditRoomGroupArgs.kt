/*
 * Serializable, so EditRoomGroupFragmentArgs stores it with putSerializable; carries two flags, an
 * id and a name.
 */
package com.fenletor.android.mezzo.mvi.view.fragments.roomGroup

import java.io.Serializable

data class EditRoomGroupArgs(
    val isGroup: Boolean,
    val isEdit: Boolean,
    val id: Long,
    val name: String
): Serializable
