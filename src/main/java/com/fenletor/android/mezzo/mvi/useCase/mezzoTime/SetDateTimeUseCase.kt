/*
 * Builds an OffsetDateTime from a picked time, date or full date-time, keeping the caller's
 * offset, and sends it to the hub. The three public entry points only choose which fields come
 * from the given time and which from explicit arguments. They all share one private builder. That
 * builder sends the socket request before the time API call, so if the socket request throws, the
 * time API call is skipped and the caller gets a Failure.
 */
package com.fenletor.android.mezzo.mvi.useCase.mezzoTime

import com.fenletor.android.mezzo.api.request.SetDateTimeRequest
import com.fenletor.android.mezzo.api.requester.geolocation.IGeolocationSocketRequester
import com.fenletor.android.mezzo.api.requester.requesters.interfaces.ITimeApiRequester
import com.fenletor.android.mezzo.utils.interfaces.HubProvider
import com.fenletor.mezzo.sharedCore.utils.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.concurrent.CancellationException

class SetDateTimeUseCase (
    private val backgroundDispatcher: CoroutineDispatcher,
    private val requester: IGeolocationSocketRequester,
    private val timeApiRequester: ITimeApiRequester,
    private val hubProvider: HubProvider
) {
    /**
     * Keeps the date of time and swaps in the hour and minute. monthValue is lowered by one
     * because the builder takes zero-based months, so March (3) is passed as 2.
     */
    suspend fun setTime(time: OffsetDateTime, hour: Int, minute: Int, isAutomatic: Boolean): Result<OffsetDateTime> = withContext(backgroundDispatcher){
        try {
            Result.Success(
                setDateTime(
                    minute = minute,
                    hour = hour,
                    day = time.dayOfMonth,
                    month = time.monthValue - 1,
                    year = time.year,
                    time = time,
                    isAutomatic = isAutomatic
                )
            )
        } catch (e: Throwable) {
            // Cancellation is rethrown so the coroutine stops instead of reporting it as a
            // Failure.
            if (e is CancellationException) throw e
            Result.Failure(e)
        }
    }
    /**
     * Unlike the other entry points, this passes month through unchanged, so the caller must
     * already give it zero-based.
     */
    suspend fun setDate(time: OffsetDateTime, year: Int, month: Int, day: Int, isAutomatic: Boolean): Result<OffsetDateTime> = withContext(backgroundDispatcher){
        try {
            Result.Success(
                setDateTime(
                    minute = time.minute,
                    hour = time.hour,
                    day = day,
                    month = month,
                    year = year,
                    time = time,
                    isAutomatic = isAutomatic
                )
            )
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            Result.Failure(e)
        }
    }
    /**
     * This is the only entry point that can skip the socket request.
     */
    suspend fun setDayTime(time: OffsetDateTime, isAutomatic: Boolean, isHubDateTimeUpdateRequired: Boolean): Result<OffsetDateTime> = withContext(backgroundDispatcher){
        try {
            Result.Success(
                setDateTime(
                    minute = time.minute,
                    hour = time.hour,
                    day = time.dayOfMonth,
                    month = time.monthValue - 1,
                    year = time.year,
                    time = time,
                    isAutomatic = isAutomatic,
                    isHubDateTimeUpdateRequired = isHubDateTimeUpdateRequired
                )
            )
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            Result.Failure(e)
        }
    }
    /**
     * month is zero-based here, matching java.util.Date; LocalDateTime needs it one-based, hence
     * month + 1 below.
     */
    private suspend fun setDateTime(
        minute: Int,
        hour: Int,
        day: Int,
        month: Int,
        year: Int,
        time: OffsetDateTime,
        isAutomatic: Boolean,
        isHubDateTimeUpdateRequired: Boolean = true
    ): OffsetDateTime = withContext(backgroundDispatcher) {
        val offset = time.offset
        // ZoneOffset.toString gives "Z" for a zero offset and "+HH:MM" otherwise, and the branches
        // below rely on both forms.
        val offsetString = offset.toString()
        val offsetTime = LocalDateTime.of(year, month + 1, day, hour ,minute)
            .atOffset(offset)
        if(isHubDateTimeUpdateRequired){
            // The hub expects the offset as a number, e.g. "+05:30" becomes 5.30
            val timeZoneValue = if(offsetString =="Z") 0.0 else offsetString.replace(":", ".").toDouble()
            // This Date constructor counts years from 1900 and months from zero, and reads the
            // fields in the JVM default time zone. The offset is sent separately as timeZoneValue.
            val date = Date(year - 1900, month,day, hour, minute)
            requester.setDateTime(SetDateTimeRequest(date, timeZoneValue))
        }
        if (hubProvider.isHubActivated){
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")
            // Seconds are always 00, since only hour and minute were set. The offset text is
            // appended as is, giving an ending such as "14:30:00+05:30" or "14:30:00Z".
            timeApiRequester.setTime(offsetTime.format(formatter) + offsetString, isAutomatic)
        }
        offsetTime
    }
}
