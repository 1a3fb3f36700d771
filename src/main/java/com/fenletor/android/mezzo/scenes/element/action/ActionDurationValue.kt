/*
 * Holds a span plus the value to apply after it, and converts it to the Mezzo model unless it is
 * empty.
 */
package com.fenletor.android.mezzo.scenes.element.action

import com.fenletor.android.mezzo.scenes.element.action.data.DurationValue
import com.fenletor.android.mezzo.scenes.element.action.mezzo.MezzoActionDurationValue

data class ActionDurationValue(
    val day: Int,
    val hour: Int,
    val minute: Int,
    val second: Int,
    val valueAfter: DurationValue,
) {
    /**
     * A zero span whose valueAfter is anything other than OFF is not empty, so it still converts
     * to a model.
     */
    val isEmpty: Boolean
        get() = day == 0 && hour == 0 && minute == 0 && second == 0 && valueAfter == DurationValue.OFF

    fun toMezzoModel(): MezzoActionDurationValue? {
        if (isEmpty) return null
        return MezzoActionDurationValue(day, hour, minute, second, valueAfter)
    }

    companion object {
        val absent: ActionDurationValue
            get() = ActionDurationValue(0, 0, 0, 0, DurationValue.OFF)
    }
}
