/*
 * Actions of the room group list: delete or long-press an entry by id, or sync the data.
 */
package com.fenletor.android.mezzo.mvi.mvi

sealed interface RoomGroupAction {
    class OnDeleteClick(val id: Long) : RoomGroupAction
    class OnItemLongClick(val id: Long, val name: String) : RoomGroupAction
    object SyncData : RoomGroupAction
}
