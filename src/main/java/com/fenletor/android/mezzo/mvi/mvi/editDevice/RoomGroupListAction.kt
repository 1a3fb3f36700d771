/*
 * User inputs for a room or group list: deleting an entry, syncing, adding a device, long-pressing
 * an item and deleting a device.
 */
package com.fenletor.android.mezzo.mvi.mvi.editDevice

sealed interface RoomGroupListAction {
    class OnDeleteRoomGroupClick(val roomGroupId: Long) : RoomGroupListAction

    object SyncData : RoomGroupListAction

    class OnAddDeviceClick(val roomGroupId: Long) : RoomGroupListAction

    class OnLongItemClick(val id: Long) : RoomGroupListAction

    object OnDeleteDeviceClick : RoomGroupListAction
}
