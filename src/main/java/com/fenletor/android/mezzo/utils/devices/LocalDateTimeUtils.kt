/*
 * Turns a timestamp taken as UTC into a display age relative to now, as a LocalDateTimeDiff. A
 * future time gives the empty resource. A time on the same UTC date gives a relative hours,
 * minutes or seconds phrase or "just now". Any earlier date gives the date in the device's time
 * zone.
 */
package com.fenletor.android.mezzo.utils.devices

import android.util.Log
import com.fenletor.android.mezzo.R
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

fun LocalDateTime.getDiff(): LocalDateTimeDiff {
    // Both sides are compared as UTC, and the date branch below also converts from UTC, so the
    // receiver must hold a UTC time.
    val now = LocalDateTime.now(ZoneOffset.UTC)
    if (now.isBefore(this)) {
        Log.d(
            "LocalDateTime.getDiff()",
            "Current time is less then event time. Current time: " +
                    now.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")) +
                    ", previous time: ${this.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"))}"
        )
        // A future timestamp yields the empty-text resource with no argument.
        return LocalDateTimeDiff(R.string.new_devices_device_empty)
    }
    // Same day as now: show a relative time, otherwise the local date
    if (now.year <= this.year && now.monthValue <= this.monthValue &&
        (now.monthValue != this.monthValue || now.dayOfMonth <= this.dayOfMonth)
    ) {
        // Takes the difference of the first unit that differs, checked in the order hours,
        // minutes, seconds. For example, now 10:30:40 and event 10:12:05 have equal hours, so the
        // result is 30-12 = 18 minutes.
        when {
            now.hour > this.hour -> now.hour - this.hour
            now.minute > this.minute -> (now.minute - this.minute)
            // Seconds count only once at least 10 have passed: 10:12:05 against 10:12:12 gives
            // null, which becomes "just now".
            now.second >= this.second + 10 -> (now.second - this.second)
            else -> null
        }.let {
            return@getDiff if (it == null) {
                LocalDateTimeDiff(R.string.new_devices_device_just_now)
            } else
                when {
                    // Repeats the conditions above so the resource matches the unit that produced
                    // the number. A value of 1 picks the singular form, while seconds always use a
                    // single resource.
                    now.hour > this.hour ->
                        if (it == 1) R.string.new_devices_device_s_hour_ago
                        else R.string.new_devices_device_s_hours_ago
                    now.minute > this.minute ->
                        if (it == 1) R.string.new_devices_device_s_min_ago
                        else R.string.new_devices_device_s_mins_ago
                    else ->
                        R.string.new_devices_device_s_secs_ago
                }.let { res ->
                    LocalDateTimeDiff(res, it.toString())
                }
        }
    }
    // Reached for any earlier date. The UTC value is shifted to the system default zone before
    // formatting as dd/MM/yyyy, so 23:30 UTC in a UTC+2 zone shows the next day's date.
    return LocalDateTimeDiff(
        R.string.new_devices_device_s,
        atZone(ZoneOffset.UTC).withZoneSameInstant(
            ZoneId.systemDefault()
        ).toLocalDateTime().format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))
    )
}
