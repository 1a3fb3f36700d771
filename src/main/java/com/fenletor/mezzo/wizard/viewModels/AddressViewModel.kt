/*
 * Drives an address-confirmation step of a setup flow: it finds the device location, then fills
 * screen state with a map image, an address and a date-time, and finally pushes the location to
 * the cloud. UI actions enter through processAction, each in its own coroutine on the background
 * dispatcher. Results go out two ways: lasting data through the screenState flow, and one-off
 * events (dialogs, messages, navigation) through the sideEffect channel. isNextButtonEnabled gates
 * the step: it turns on once the needed data is loaded and turns off while the cloud update runs.
 */
package com.fenletor.mezzo.wizard.viewModels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.touchlab.kermit.Logger
import com.fenletor.mezzo.sharedAndroidUI.strings.UiText
import com.fenletor.mezzo.sharedCore.utils.Result
import com.fenletor.mezzo.wizard.dtos.Location
import com.fenletor.mezzo.wizard.dtos.Wizard
import com.fenletor.mezzo.wizard.useCases.AddressUseCase
import com.fenletor.mezzo.wizard.useCases.DeviceLocationUseCase
import com.fenletor.mezzo.wizard.useCases.LoadMapImageUseCase
import com.fenletor.mezzo.wizard.useCases.LoadTimeAndDateUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AddressViewModel internal constructor(
    private val backgroundDispatcher: CoroutineDispatcher,
    private val locationUseCase: DeviceLocationUseCase,
    private val addressUseCase: AddressUseCase,
    private val mapUseCase: LoadMapImageUseCase,
    private val dateTimeUseCase: LoadTimeAndDateUseCase
) : ViewModel() {

    private val _screenState = MutableStateFlow(AddressState())
    internal val screenState = _screenState.asStateFlow()
    /**
     * A Channel built with no capacity argument is a rendezvous channel, so each send below
     * suspends until a collector of sideEffect receives the event.
     */
    private val _sideEffect = Channel<AddressEffect>()
    internal val sideEffect = _sideEffect.receiveAsFlow()

    internal fun processAction(action: AddressAction) {
        // Each action gets its own coroutine, so actions can run at the same time; for example,
        // two LoadLocation actions would run two full load cycles that update the same state.
        viewModelScope.launch(backgroundDispatcher) {
            when (action) {

                is AddressAction.LoadLocation -> loadLocationImage(
                    imageHeight = action.imageHeight,
                    imageWidth = action.imageWidth
                )

                AddressAction.UpdateLocationOnSphere -> updateLocationOnSphere()
                AddressAction.NavigateToSelectLocationScreen -> {
                    _sideEffect.send(
                        AddressEffect.NavigateToSelectLocationScreen(locationUseCase.deviceLocation)
                    )
                }
            }
        }
    }

    private suspend fun loadLocationImage(imageHeight: Int, imageWidth: Int): Result<Location> {
        return withContext(backgroundDispatcher) {

            // If this fails, none of the three loads below runs, and the Next button stays
            // disabled.
            val locationResult = locationUseCase.loadAndGetLocation()
            if (locationResult is Result.Success) {
                val coord = locationResult.result
                //to make process faster we load image, date and address in asynchronous way
                listOf(
                    async { loadMapImage(coord, imageHeight, imageWidth) },
                    async { loadAddress(coord, imageHeight, imageWidth) },
                    async { loadDateTime(coord) }
                ).awaitAll()

                // Loading still finishes for the default coordinate; the dialog only tells the
                // user that this fallback location was used.
                if (coord == Wizard.DEFAULT_LOCATION) {
                    _sideEffect.send(AddressEffect.ShowDefaultLocationDialog)
                }

                // This is checked only after all three loads have finished, so it sees their
                // results. If any needed field is still missing, the button stays off.
                if (_screenState.value.isNecessaryDataReceived()) {
                    _screenState.update {
                        it.copy(
                            isNextButtonEnabled = true
                        )
                    }
                }
            }
            // A failure is only logged here. The Result is returned either way.
            locationResult.exceptionOrNull()?.let {
                Logger.e("Failure to get Device location", it)
            }

            locationResult
        }
    }

    private suspend fun loadDateTime(coordinate: Location) {
        val dateTimeResult = dateTimeUseCase.getTimeDate(coordinate)
        if (dateTimeResult is Result.Success) {
            dateTimeResult.result.let { dateTime ->
                _screenState.update { it.copy(timeDate = dateTime) }
            }
        }
        dateTimeResult.exceptionOrNull()?.let {
            Logger.e("Failure to load Device date and time", it)
            // On failure the date-time field gets a fixed text instead of staying empty.
            _screenState.update { it.copy(timeDate = "Unknown date and time") }
        }
    }

    private suspend fun loadMapImage(coordinate: Location, imgHeight: Int, imgWidth: Int) {
        val mapResult = mapUseCase.getMapImage(coordinate, imgHeight, imgWidth)
        if (mapResult is Result.Success) {
            mapResult.result.let { mapData ->
                _screenState.update { it.copy(mapImage = mapData) }
            }
        }
        // A map failure is only logged, and mapImage keeps its earlier value; unlike an address
        // failure, no dialog is shown.
        mapResult.exceptionOrNull()?.let {
            Logger.e("Failure to load Device location image", it)
        }
    }

    private suspend fun loadAddress(coordinate: Location, imgHeight: Int, imgWidth: Int) {
        val addressResult = addressUseCase.loadAddress(coordinate)
        if (addressResult is Result.Success) {
            addressResult.result.let { address ->
                _screenState.update { it.copy(address = address) }
            }
        }

        addressResult.exceptionOrNull()?.let {
            Logger.e(
                "Failure to load Device address. " +
                        "LatLng:$coordinate, " +
                        "imgHeight:$imgHeight, " +
                        "imgWight:$imgWidth", it
            )
            // Because the channel is a rendezvous channel, this send waits for the UI to collect
            // the event, and that holds up awaitAll in loadLocationImage.
            _sideEffect.send(AddressEffect.ShowLoadLocationErrorDialog)
        }
    }

    private suspend fun updateLocationOnSphere() {
        // The button is disabled before the suspending cloud call. Success navigates away without
        // enabling it again; failure enables it again below so the user can retry.
        _screenState.update { it.copy(isNextButtonEnabled = false) }
        val result = locationUseCase.updateLocationOnSphere()

        if (result is Result.Success) {
            _sideEffect.send(AddressEffect.NavigateToAdminCongratulationsScreen)
        }

        result.exceptionOrNull()?.let {
            Logger.e(
                "Failure to update Device location on Cloud",
                it
            )
            _sideEffect.send(AddressEffect.ShowMessage(UiText.DynamicString("Failure to update Device location on Cloud")))
            _screenState.update { it.copy(isNextButtonEnabled = true) }
        }
    }
}
