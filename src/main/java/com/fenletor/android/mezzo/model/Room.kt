package com.fenletor.android.mezzo.model

import android.net.Uri
import com.fenletor.android.mezzo.db.MezzoContentProvider
import com.fenletor.mezzo_core.model.HubRoom
import com.fenletor.mezzo_core.model.RoomGroupBase

class Room :
    DeviceSet<Room> {

    constructor () : this(null)

    constructor (number : Long?) : super(number)

    constructor (number : Long, name: String) : super(number) {
        this.name = name
    }

    override fun getEntityClass(): Class<Room> = Room::class.java
    override fun getTableUri(): Uri = MezzoContentProvider.CONTENT_URI_ROOMS
    override fun getType(): Int = DeviceSetFactory.ROOM_TYPE

    /**
     * A new room, not stored yet, goes as 0; the hub hands out its number. The Long is narrowed to
     * Int, so values outside Int range wrap.
     */
    override fun toHubModel(): RoomGroupBase {
        return HubRoom((id ?: 0).toInt(), name)
    }
    /**
     * Same as above, using number instead of id; a null number throws.
     */
    override fun toHubModelByNumber(): RoomGroupBase {
        return HubRoom(number!!.toInt(), name)
    }

    companion object {
        /**
         * The Int number is widened to Long for the lookup; null means no room matched.
         */
        fun byNumber(number: Int): Room? =
        DeviceSet.byNumber(MezzoContentProvider.CONTENT_URI_ROOMS, number.toLong(), Room::class.java)
    }
}
