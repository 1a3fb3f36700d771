/*
 * Holds a time of day as hour and minute, parcelable between Android components, plus display
 * text, and converts it to TimeModel.
 */
package com.fenletor.android.mezzo.scenes.element.condition.time

import android.os.Parcelable
import com.fenletor.android.mezzo.scenes.getDayTime
import com.fenletor.android.mezzo.scenes.getDayTimeFormatter
import kotlinx.parcelize.Parcelize

@Parcelize
data class MezzoDayTime(
    val hour: Int,
    val minute: Int,
    val string : String = getDayTime(hour, minute).format(getDayTimeFormatter())
): Parcelable {

    /**
     * Date fields and seconds are zero, so toMezzoDayTime returns the same hour and minute.
     */
    fun toCoreModel(): com.fenletor.android.mezzo.scenes.element.condition.time.TimeModel {
        return TimeModel(
            0, 0, 0, hour, minute, 0
        )
    }
}
