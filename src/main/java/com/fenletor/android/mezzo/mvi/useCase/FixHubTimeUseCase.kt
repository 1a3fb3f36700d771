/*
 * Compares the hub's clock and timezone offset with the time returned by the Sphere time API and,
 * if they disagree, writes the Sphere time and offset to the hub. Both reads run in parallel on
 * the injected dispatcher inside runBlocking, so the calling thread waits for up to seven seconds.
 * Every failure is logged and never rethrown.
 */
package com.fenletor.android.mezzo.mvi.useCase

import com.fenletor.android.mezzo.api.connection.ClientProvider
import com.fenletor.android.mezzo.api.exception.CommandFailedException
import com.fenletor.android.mezzo.api.exception.MezzoApiError
import com.fenletor.android.mezzo.api.request.SetDateTimeRequest
import com.fenletor.android.mezzo.api.requester.geolocation.IGeolocationSocketRequester
import com.fenletor.android.mezzo.api.requester.requesters.interfaces.ITimeApiRequester
import com.fenletor.android.mezzo.utils.ILoggable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import java.util.TimeZone
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class FixHubTimeUseCase(
	private val dispatcher: CoroutineDispatcher,
	private val timeSocketRequester: IGeolocationSocketRequester,
	private val timeApiRequester: ITimeApiRequester,
	private val clientProvider: ClientProvider,
) : ILoggable {
	fun fixHubTimeIfNecessary() {
		// A remote client connection skips the check entirely.
		if (clientProvider.isRemote) return
		try {
			val (sphereResponse, hubResponse) = runBlocking {
				// The timeout covers both fetches together; when it expires, the
				// TimeoutCancellationException is caught below and only logged.
				withTimeout(TIMEOUT_DELAY_SEC) {
					val sphereDeferred = async(dispatcher) { timeApiRequester.getTime() }
					val hubDeferred = async(dispatcher) { timeSocketRequester.getDateTime() }
					sphereDeferred.await() to hubDeferred.await()
				}
			}
			// Times differing by one minute (60000 ms) or more need fixing
			val isDiffBigger1Min = with(sphereResponse) {
				val sphereTime = getDateTime().time
				val hubTime = hubResponse.date.time
				// A gap of exactly 60000 ms counts as too big: with Sphere at 120000 and hub at
				// 60000 the first comparison fails, so fixing is needed, while 59999 ms passes.
				!(sphereTime - hubTime < 60000L && hubTime - sphereTime < 60000L)
			}
			val isDiffOffset = with(sphereResponse.timezone) {
				// TimeZone.rawOffset leaves out daylight saving, so only the standard offset is
				// compared.
				rawOffset(this) != hubResponse.offset
			}

			log("Sphere Time: ${sphereResponse.getDateTime().time}, Hub Time: ${hubResponse.date.time}, Sphere Offset: ${rawOffset(sphereResponse.timezone)}, Hub Offset: ${hubResponse.offset}")

			if (isDiffBigger1Min || isDiffOffset) {
				log("Fix Hub time required")
				timeSocketRequester.setDateTime(
					SetDateTimeRequest(sphereResponse.getDateTimeWithoutOffset(), rawOffset(sphereResponse.timezone))
				)
			} else {
				log("Fix Hub time is not required")
			}
		} catch (ex: TimeoutCancellationException) {
			log("Fix Hub time timeout error: initialization exceeded $TIMEOUT_DELAY_SEC seconds", ex)
		} catch (ex: CommandFailedException) {
			log("Fix Hub time error", ex)
		} catch (ex: MezzoApiError) {
			log("Fix Hub time error", ex)
		} catch (ex: Exception) {
			log("Fix Hub time error", ex)
		} catch (ex: Throwable) {
			log("Fix Hub time unexpected error", ex)
		}
	}

	/**
	 * Converts milliseconds to hours, so 19800000 ms becomes 5.5.
	 */
	private fun rawOffset(timeZone: TimeZone): Double = timeZone.rawOffset / 3600000.0

	companion object {
		private val TIMEOUT_DELAY_SEC = 7.0.toDuration(DurationUnit.SECONDS)
	}

}
