/*
 * Room-group action whose data is colour channel data; its number is read from that data.
 */
package com.fenletor.android.mezzo.scenes.model

import com.fenletor.android.mezzo.scenes.element.data.ColourChannelActionData

interface RoomGroupColorControl : RoomGroupActionModel {

    override val data: ColourChannelActionData

    override val number: Int
        get() = data.number

}
