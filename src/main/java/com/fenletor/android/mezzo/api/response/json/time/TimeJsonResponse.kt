/*
 * Holds a device time string and an automatic-time flag. It parses that string into a Date, either
 * with milliseconds and zone offset or from the local fields alone, and derives a TimeZone from
 * its trailing offset.
 */
package com.fenletor.android.mezzo.api.response.json.time

import com.fenletor.android.mezzo.api.response.json.BaseJsonResponse
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

data class TimeJsonResponse (
    private val deviceTime: String,
    val automaticTime: Boolean
) : BaseJsonResponse() {
    @Throws(ParseException::class)
    fun getDateTime(): Date {
        val sdf = SimpleDateFormat(TIME_FORMAT_API_N_PLUS, Locale.ENGLISH)
        return sdf.parse(deviceTime)!!
    }

    @Throws(ParseException::class)
    fun getDateTimeWithoutOffset(): Date {
        val sdf = SimpleDateFormat(TIME_FORMAT, Locale.ENGLISH)
        return sdf.parse(deviceTime)!!
    }

    val timezone: TimeZone
        get() {
            // Assumes the string ends in a six-character offset such as "+02:00", which becomes
            // "GMT+02:00"; a string shorter than six characters throws.
            val timeZoneOffset = deviceTime.substring(deviceTime.length - 6)
            return TimeZone.getTimeZone("GMT$timeZoneOffset")
        }

    companion object {
        const val TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"
        const val TIME_FORMAT_API_N_PLUS = "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"
    }
}
