/*
 * Turns time data from server responses into TimeZone, Date and Calendar values and formats
 * calendars as display strings. Each offset is matched to the first zone ID with that raw offset,
 * falling back to the device zone, and buildCalendar then pairs the parsed instant with that zone.
 * The companion's formatters are shared by every instance and keep whatever zone the last call
 * set, so each method that uses one sets the zone before it formats or parses.
 */
package com.fenletor.android.mezzo.helper

import com.fenletor.android.mezzo.api.response.DateTimeResponse
import com.fenletor.android.mezzo.api.response.json.DSTResponse
import com.fenletor.android.mezzo.api.response.json.time.TimeJsonResponse
import com.fenletor.android.mezzo.mvp.model.wizard.dto.WizardTimeDto
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

@Suppress("MemberVisibilityCanPrivate")
class DateHelper : IDateHelper {

    companion object {

        /**
         * Read once when the class loads, so later locale changes do not reach the shared
         * formatters.
         */
        private val locale = Locale.getDefault()

        private const val dateFormatString = "dd MMMM yyyy"
        private const val timeFormatString = "hh:mm a"
        private const val dateTimeFormatString = "dd MM yyyy hh:mm a z"
        private const val dateTimeSimpleFormatString = "HH:mm   EEE dd MMM"

        private val dateTimeDSTFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", locale)

        private val dateFormat = SimpleDateFormat(dateFormatString, locale)
        private val timeFormat = SimpleDateFormat(timeFormatString, locale)
        private val dateTimeFormat = SimpleDateFormat(dateTimeFormatString, locale)
    }

    override fun getTimezone(response: DateTimeResponse): TimeZone {
        // The offset is in hours: 2 becomes 7,200,000 ms before the zone lookup.
        return getTimezone(TimeUnit.HOURS.toMillis(response.offset.toLong()).toInt())
    }

    @Throws(ParseException::class)
    override fun getDateTime(response: DSTResponse): Date {
        val dateTimeDSTFormat = DateHelper.dateTimeDSTFormat
        // Setting the zone just before parsing makes the text read as wall time in the response
        // zone; bad text throws ParseException.
        dateTimeDSTFormat.timeZone = getTimezone(response)
        return dateTimeDSTFormat.parse(response.currentTime)!!
    }

    override fun getTimezone(response: DSTResponse): TimeZone {
        // timeZone holds seconds as text: "3600" becomes 3,600,000 ms, and non-numeric text throws
        // NumberFormatException.
        return getTimezone(
            TimeUnit.SECONDS.toMillis(response.timeZone.toLong()).toInt()
        ) ?: TimeZone.getDefault()
    }

    override fun getTimezone(offset: Int): TimeZone {
        // Only the raw offset is matched, so daylight rules come from whichever ID is listed
        // first. An offset with no ID gives the device default.
        return TimeZone.getAvailableIDs(offset).firstOrNull()?.let { TimeZone.getTimeZone(it) }
            ?: TimeZone.getDefault()
    }

    override fun getDateString(calendar: Calendar): String {
        dateFormat.timeZone = calendar.timeZone
        return dateFormat.format(calendar.time)
    }

    override fun getTimeString(calendar: Calendar): String {
        timeFormat.timeZone = calendar.timeZone
        return timeFormat.format(calendar.time)
    }

    override fun getDateTimeString(calendar: Calendar): String {
        dateTimeFormat.timeZone = calendar.timeZone
        return dateTimeFormat.format(calendar.time)
    }

    override fun getDateTimeSimpleString(calendar: Calendar): String {
        // Unlike the other formatters, this one is made fresh per call, uses English names and
        // formats in the device zone, not the calendar's zone.
        val mdsFormat = SimpleDateFormat(
            dateTimeSimpleFormatString,
            Locale.ENGLISH
        )
        return mdsFormat.format(calendar.time)
    }

    override fun getCalendar(response: DSTResponse): Calendar {
        val timeZone = getTimezone(response)
        // Parsed in the response zone, which is also applied to the Calendar.
        val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
            .also { it.timeZone = timeZone }
            .parse(response.currentTime) ?: throw IllegalArgumentException("Can't parse date")

        return buildCalendar(date, timeZone)
    }

    override fun getCalendar(response: DateTimeResponse): Calendar {
        val timeZone = getTimezone(response) ?: throw IllegalStateException()
        // Adds the device raw offset minus the target raw offset, so the wall time shown in the
        // device zone is kept in the target zone: a UTC+3 device and a UTC+1 target add 7,200,000
        // ms. Daylight saving is not included.
        val date = Date(response.date.time + Calendar.getInstance().timeZone.rawOffset - timeZone.rawOffset)

        return buildCalendar(date, timeZone)
    }

    @Throws(ParseException::class)
    override fun getCalendar(response: TimeJsonResponse): Calendar {
        return buildCalendar(response.getDateTime(), response.timezone)
    }

    override fun getDateFromStr(str: String): Date {
        // No zone is set, so the text is read in the device default zone; unparseable text throws
        // ParseException.
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
            .parse(str) ?: throw IllegalArgumentException("Can't parse date")
    }

    override fun timeZoneToDouble(str: String): Double {
        // Seconds to hours: "19800" gives 5.5 and "-3600" gives -1.0.
        return str.toDouble() / 3600
    }

    /**
     * The place's zone, daylight saving start, end and shift, and current time, as the hub takes them.
     */
    override fun getWizardTime(response: DSTResponse) = WizardTimeDto(
        timeZoneToDouble(response.timeZone),
        response.dateStart?.let { getDateFromStr(it) },
        response.dateEnd?.let { getDateFromStr(it) },
        getDateTime(response),
        response.offset?.toLong()
    )

    private fun buildCalendar(dateTime: Date, timezone: TimeZone): Calendar {
        // Keeps the instant and changes only the zone in which the calendar's fields are read.
        return Calendar.getInstance().apply {
            time = dateTime
            timeZone = timezone
        }
    }
}
