/*
 * Declares the date and time conversions that DateHelper implements. The overloads split by
 * source: in DateHelper, DateTimeResponse offsets are read as hours, DSTResponse offsets as
 * seconds, and the Int form takes milliseconds. The two members marked with ParseException may
 * throw it on unreadable time text.
 */
package com.fenletor.android.mezzo.helper

import com.fenletor.android.mezzo.api.response.DateTimeResponse
import com.fenletor.android.mezzo.api.response.json.DSTResponse
import com.fenletor.android.mezzo.api.response.json.time.TimeJsonResponse
import com.fenletor.android.mezzo.mvp.model.wizard.dto.WizardTimeDto
import java.text.ParseException
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

interface IDateHelper {
    fun getTimezone(response: DateTimeResponse): TimeZone
    @Throws(ParseException::class)
    fun getDateTime(response: DSTResponse): Date
    fun getTimezone(response: DSTResponse): TimeZone
    fun getTimezone(offset: Int): TimeZone
    fun getDateString(calendar: Calendar): String
    fun getTimeString(calendar: Calendar): String
    fun getDateTimeString(calendar: Calendar): String
    fun getDateTimeSimpleString(calendar: Calendar): String
    fun getCalendar(response: DSTResponse): Calendar
    fun getCalendar(response: DateTimeResponse): Calendar
    @Throws(ParseException::class)
    fun getCalendar(response: TimeJsonResponse): Calendar
    fun getDateFromStr(str: String): Date
    fun timeZoneToDouble(str: String): Double
    fun getWizardTime(response: DSTResponse): WizardTimeDto
}
