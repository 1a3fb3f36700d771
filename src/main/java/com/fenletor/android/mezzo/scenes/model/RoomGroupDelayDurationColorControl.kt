/*
 * Room-group action whose data adds delay and duration to colour channels; the number comes from
 * that data.
 */
package com.fenletor.android.mezzo.scenes.model

import com.fenletor.android.mezzo.scenes.element.data.DelayDurationColourChannelActionData

interface RoomGroupDelayDurationColorControl : RoomGroupActionModel {

    override val data: DelayDurationColourChannelActionData

    override val number: Int
        get() = data.number

}
