/*
 * Room-group action using duration colour channel data, with its number read from that data.
 */
package com.fenletor.android.mezzo.scenes.model

import com.fenletor.android.mezzo.scenes.element.data.DurationColourChannelActionData

interface RoomGroupDurationColorControl : RoomGroupActionModel {

    override val data: DurationColourChannelActionData

    override val number: Int
        get() = data.number

}
