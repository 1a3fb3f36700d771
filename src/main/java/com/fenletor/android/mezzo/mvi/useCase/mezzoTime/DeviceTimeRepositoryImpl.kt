/*
 * Caches the hub's date-time, location and automatic flag between calls, so setTime and setDate
 * change the last known date-time and send it with the current mode. getDateTime is meant to run
 * first, because it loads the location and flag the other calls rely on. Until it does,
 * storedDateTime is the phone's time and the mode is manual. Each success goes through store, and
 * a failure leaves the cache unchanged.
 */
package com.fenletor.android.mezzo.mvi.useCase.mezzoTime

import com.google.android.gms.maps.model.LatLng
import com.fenletor.android.mezzo.api.request.GetDSTRequest
import com.fenletor.android.mezzo.api.request.SetGeolocationRequest
import com.fenletor.android.mezzo.api.requester.IDaylightTimeSavingsApiRequester
import com.fenletor.android.mezzo.api.requester.geolocation.IGeolocationSocketRequester
import com.fenletor.android.mezzo.helper.IDateHelper
import com.fenletor.android.mezzo.utils.interfaces.HubProvider
import com.fenletor.mezzo.sharedCore.utils.Result
import com.fenletor.mezzo.sharedCore.utils.runWithContextAndCatch
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.time.OffsetDateTime
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Keeps the hub's last known date-time, location and automatic-time flag, and reads and changes
 * them through the time and location use cases; a new location also gets the place's daylight
 * saving from the cloud onto the hub.
 */
class DeviceTimeRepositoryImpl(
    private val backgroundDispatcher: CoroutineDispatcher,
    private val getDateTimeUseCase: GetDateTimeUseCase,
    private val getLocationUseCase: GetLocationUseCase,
    private val setDateTimeUseCase: SetDateTimeUseCase,
    private val setLocationUseCase: SetLocationUseCase,
    private val hubProvider: HubProvider,
) : DeviceTimeRepository, KoinComponent {

    private val daylightRequester: IDaylightTimeSavingsApiRequester by inject()
    private val geolocationRequester: IGeolocationSocketRequester by inject()
    private val dateHelper: IDateHelper by inject()

    /**
     * Holds the phone's time only until the first successful read or change replaces it.
     */
    private var storedDateTime: OffsetDateTime = OffsetDateTime.now()
    /**
     * Null until a location has been read or set; until then, getMezzoLatLng falls back to the
     * hub's stored coordinates.
     */
    private var latLng: LatLng? = null
    private var isAutomatic = false

    override suspend fun getDateTime(): Result<OffsetDateTime> = withContext(backgroundDispatcher) {
        // A failed location read is ignored here, and the previous location or the hub's location
        // is used for the time request.
        val location = getLocationUseCase.getLatLng()
        if (location is Result.Success) latLng = location.result
        when (val result = getDateTimeUseCase.getDateTimeFromHub(getMezzoLatLng())) {
            is Result.Success -> {
                // The hub answers with a pair: the date-time first and its automatic flag second.
                isAutomatic = result.result.second
                store(result.result.first)
            }
            is Result.Failure -> result
        }
    }

    override suspend fun setTime(newHour: Int, newMinute: Int): Result<OffsetDateTime> =
        storeResult(setDateTimeUseCase.setTime(storedDateTime, newHour, newMinute, isAutomatic))

    override suspend fun setDate(newYear: Int, newMonth: Int, newDay: Int): Result<OffsetDateTime> =
        storeResult(setDateTimeUseCase.setDate(storedDateTime, newYear, newMonth, newDay, isAutomatic))

    /**
     * Turning automatic mode on takes the time of the hub's location and sends it to the hub;
     * turning it off only records the mode. The flag changes only when the change succeeds.
     */
    override suspend fun switchDeviceTimeAutomaticMode(): Result<OffsetDateTime> {
        val newMode = !isAutomatic
        val result = if (newMode) {
            // The hub gets the time of its own location rather than the stored time, so turning
            // the mode on also corrects a wrong clock.
            when (val locationTime = getDateTimeUseCase.getDateTimeFromLocation(getMezzoLatLng())) {
                is Result.Success -> setDateTimeUseCase.setDayTime(locationTime.result, true, true)
                is Result.Failure -> locationTime
            }
        } else {
            setDateTimeUseCase.setDayTime(storedDateTime, false, false)
        }
        // The flag is set only after success, so a failed switch leaves both the flag and the
        // stored date-time as they were.
        if (result is Result.Success) isAutomatic = newMode
        return storeResult(result)
    }

    override suspend fun getAddress(): Result<String> {
        return when (val location = getLocationUseCase.getLatLng()) {
            is Result.Success -> {
                latLng = location.result
                getLocationUseCase.getAddressByLatLng(location.result)
            }
            is Result.Failure -> location
        }
    }

    /**
     * The stored date-time keeps its instant and moves to the offset of the new location.
     */
    override suspend fun setLocation(latLng: LatLng): Result<OffsetDateTime> {
        return when (val result = setLocationUseCase.setLocation(latLng, isAutomatic)) {
            is Result.Success -> {
                this.latLng = result.result.latLng
                // Runs the cloud and hub requests on the background dispatcher. An exception from
                // either returns as a Failure before the stored date-time moves, though the new
                // location is already kept.
                runWithContextAndCatch(backgroundDispatcher) { setDaylightSaving(latLng) }.exceptionOrNull()
                    ?.let { return Result.Failure(it) }
                // For example, 10:00+01:00 with a new offset of +03:00 becomes 12:00+03:00, the
                // same instant.
                store(storedDateTime.withOffsetSameInstant(result.result.offset))
            }
            is Result.Failure -> result
        }
    }

    /**
     * The hub takes the place's location, its current time and zone, and its daylight saving
     * rule together.
     */
    private fun setDaylightSaving(latLng: LatLng) {
        val dst = daylightRequester.getDaylightTimeSavings(GetDSTRequest(latLng.latitude, latLng.longitude))
        geolocationRequester.setGeolocation(SetGeolocationRequest(latLng.latitude, latLng.longitude, dateHelper.getWizardTime(dst)))
    }

    override fun getStoredDateTime(): OffsetDateTime = storedDateTime

    /**
     * With no cached location and no hub, or a hub without coordinates, 0.0 stands in for each
     * missing value.
     */
    override fun getMezzoLatLng(): LatLng = latLng ?: hubProvider.getHub().let { hub ->
        LatLng(hub?.lat ?: 0.0, hub?.lng ?: 0.0)
    }

    override fun isDeviceTimeInAutomaticMode(): Boolean = isAutomatic

    private fun storeResult(result: Result<OffsetDateTime>): Result<OffsetDateTime> =
        if (result is Result.Success) store(result.result) else result

    private fun store(dateTime: OffsetDateTime): Result<OffsetDateTime> {
        storedDateTime = dateTime
        return Result.Success(dateTime)
    }
}
