/*
 * Room-group action backed by NumberValueData, taking its number straight from that data.
 */
package com.fenletor.android.mezzo.scenes.model

import com.fenletor.android.mezzo.scenes.element.data.NumberValueData

interface RoomGroupControl : RoomGroupActionModel {

    override val data: NumberValueData

    override val number: Int
        get() = data.number

}
