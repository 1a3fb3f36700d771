/*
 * Room condition contract backed by NumberValueData, whose number is always the data's number
 * field.
 */
package com.fenletor.android.mezzo.scenes.model

import com.fenletor.android.mezzo.scenes.element.data.NumberValueData

interface RoomGroupModel : TypeConditionModel, DataCondition, NumberedCondition {

    override val data: NumberValueData

    override val number: Int
        get() = data.number

}
