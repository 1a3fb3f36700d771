package com.fenletor.mezzo_core

import com.fenletor.mezzo_core.model.HubGroup
import com.fenletor.mezzo_core.model.HubRoom

object MezzoRoomGroups {
    init {
        System.loadLibrary("mezzo_core")
    }

    @JvmStatic
    external fun getHubRoomList(context: Long): Array<HubRoom>?

    @JvmStatic
    external fun getHubGroupList(context: Long): Array<HubGroup>?

    /**
     * The room as the hub stored it; its id is the new number, or a negative error code.
     */
    @JvmStatic
    external fun createRoom(context: Long, room: HubRoom): HubRoom

    @JvmStatic
    external fun createGroup(context: Long, group: HubGroup): HubGroup

    @JvmStatic
    external fun updateRoom(context: Long, room: HubRoom): Boolean

    @JvmStatic
    external fun updateGroup(context: Long, group: HubGroup): Boolean

    @JvmStatic
    external fun deleteRoom(context: Long, number: Int): Boolean

    @JvmStatic
    external fun deleteGroup(context: Long, number: Int): Boolean
}
