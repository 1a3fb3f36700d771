package com.fenletor.android.mezzo.scenes

import android.content.Context
import androidx.annotation.PluralsRes
import com.fenletor.android.mezzo.R
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import kotlin.math.abs

/**
 * Dates of scene conditions are shown in the device's medium date style.
 */
fun getDateFormatter(): DateTimeFormatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)

fun getDayTime(hour: Int, minute: Int): LocalTime = LocalTime.of(hour, minute)

fun getDayTimeFormatter(): DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm")

/**
 * The date pickers hand back midnight UTC of the chosen day.
 */
fun millisToDate(millis: Long): LocalDate = Instant.ofEpochMilli(millis).atZone(ZoneOffset.UTC).toLocalDate()

/**
 * Splits a signed offset in minutes into its amount ("15 mins") and its side ("before" for a
 * negative offset, "after" otherwise).
 */
fun Context.getTime(minutes: Int, @PluralsRes pluralsRes: Int, isLowercase: Boolean): Pair<String, String> {
    val amount = resources.getQuantityString(pluralsRes, abs(minutes), abs(minutes))
    val side = getString(if (minutes < 0) R.string.scene_offset_before else R.string.scene_offset_after)
    return amount to if (isLowercase) side else side.replaceFirstChar { it.uppercase() }
}
