/*
 * Gives the current date-time for a hub, either from the time the hub reports or from the time
 * zone of a location, on the background dispatcher. Both public methods turn every error except
 * cancellation into Result.Failure. The hub path converts the hub's response in getOffsetDateTime
 * and pairs it with the automatic-time flag.
 */
package com.fenletor.android.mezzo.mvi.useCase.mezzoTime

import com.google.android.gms.maps.model.LatLng
import com.fenletor.android.mezzo.api.requester.geolocation.IGeolocationSocketRequester
import com.fenletor.android.mezzo.api.requester.requesters.interfaces.IGoogleApiRequester
import com.fenletor.android.mezzo.api.requester.requesters.interfaces.ITimeApiRequester
import com.fenletor.android.mezzo.api.response.DateTimeResponse
import com.fenletor.android.mezzo.helper.IDateHelper
import com.fenletor.android.mezzo.utils.interfaces.HubProvider
import com.fenletor.mezzo.sharedCore.utils.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.time.Instant
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.util.Calendar
import java.util.concurrent.CancellationException

class GetDateTimeUseCase(
  private val backgroundDispatcher: CoroutineDispatcher,
  private val requester: IGeolocationSocketRequester,
  private val googleApiRequester: IGoogleApiRequester,
  private val timeApiRequester: ITimeApiRequester,
  private val dateHelper: IDateHelper,
  private val hubProvider: HubProvider,
) {

  suspend fun getDateTimeFromHub(location: LatLng): Result<Pair<OffsetDateTime, Boolean>> =
    withContext(backgroundDispatcher) {
      try {
        val time = requester.getDateTime()
        // The automatic-time flag is fetched only for an activated hub. For any other hub it is
        // false, and no request is made.
        Result.Success(Pair(getOffsetDateTime(time, location), if (hubProvider.isHubActivated) timeApiRequester.getTime().automaticTime else false))
      } catch (error: Throwable) {
        if (error is CancellationException) throw error
        Result.Failure(error)
      }
    }

  suspend fun getDateTimeFromLocation(location: LatLng): Result<OffsetDateTime> = withContext(backgroundDispatcher) {
    try {
      val timeZone = googleApiRequester.getTimeZoneByLatLng(location.latitude, location.longitude)

      // The current instant comes from the phone's clock and is shown at the offset of the
      // location's zone.
      Result.Success(Instant.now().atOffset(timeZone))
    } catch (error: Throwable) {
      if (error is CancellationException) throw error
      Result.Failure(error)
    }
  }

  private fun getOffsetDateTime(response: DateTimeResponse, location: LatLng): OffsetDateTime {
    // A zero offset from the hub means the time zone has to be resolved from the location
    return if (response.offset == 0.0) {
      val timeZone = googleApiRequester.getTimeZoneByLatLng(location.latitude, location.longitude)
      val calendar = dateHelper.getCalendar(response)

      calendar
        .toInstant()
        .atOffset(timeZone)
        .minusSeconds(timeZone.totalSeconds - OffsetDateTime.now().offset.totalSeconds.toLong())
    } else {
      // The Calendar splits the Date into fields in the phone's default zone. MONTH counts from
      // zero, hence +1, and milliseconds are scaled to nanoseconds. The offset is in hours, so 5.5
      // becomes 19800 seconds (+05:30), and toInt drops any fractional second.
      val calendar = Calendar.getInstance().apply { time = response.date }
      LocalDateTime.of(
        calendar[Calendar.YEAR],
        calendar[Calendar.MONTH] + 1,
        calendar[Calendar.DAY_OF_MONTH],
        calendar[Calendar.HOUR_OF_DAY],
        calendar[Calendar.MINUTE],
        calendar[Calendar.SECOND],
        calendar[Calendar.MILLISECOND] * 1_000_000
      ).atOffset(ZoneOffset.ofTotalSeconds((response.offset * 60 * 60).toInt()))
    }
  }
}
