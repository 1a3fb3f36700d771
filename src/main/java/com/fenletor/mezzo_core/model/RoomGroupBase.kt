package com.fenletor.mezzo_core.model

/**
 * A room or a group as the hub numbers it.
 */
open class RoomGroupBase(val id: Int, val name: String)

class HubRoom(id: Int, name: String) : RoomGroupBase(id, name)

class HubGroup(id: Int, name: String) : RoomGroupBase(id, name)
