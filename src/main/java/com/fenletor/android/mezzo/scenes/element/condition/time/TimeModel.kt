/*
 * Holds date and time fields with the year counted from 2000, and splits them into the day-time or
 * date model.
 */
package com.fenletor.android.mezzo.scenes.element.condition.time

data class TimeModel(
    val year: Int,
    val month: Int,
    val day: Int,
    val hours: Int,
    val minutes: Int,
    val seconds: Int
) {

    fun toMezzoDayTime() = MezzoDayTime(
        hour = hours,
        minute = minutes
    )

    /**
     * Adds back the 2000 offset, so 24 becomes 2024.
     */
    fun toMezzoDate() = MezzoSceneDate(
        year = year + 2000,
        month = month,
        day = day
    )
}
