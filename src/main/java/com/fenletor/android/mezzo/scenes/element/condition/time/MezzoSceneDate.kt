/*
 * Holds a calendar date with display text, parcelable, and converts it to TimeModel with the time
 * zeroed.
 */
package com.fenletor.android.mezzo.scenes.element.condition.time

import android.os.Parcelable
import com.fenletor.android.mezzo.scenes.getDateFormatter
import java.time.LocalDate
import kotlinx.parcelize.Parcelize

@Parcelize
data class MezzoSceneDate(
    val year: Int,
    val month: Int,
    val day : Int,
    val string: String = LocalDate.of(year, month, day).format(getDateFormatter())
): Parcelable {

    fun toCoreModel() : TimeModel{
        return TimeModel(
            year = year - 2000,
            month = month,
            day = day,
            hours = 0,
            minutes = 0,
            seconds = 0
        )
    }
}
