/*
 * Drives the wizard's location-picking step: processAction handles each UI action in its own
 * coroutine on the background dispatcher. The chosen location, its address and the done-button
 * flag live in a StateFlow, while one-off messages and the saved signal go through a channel.
 * Saving reads the location back from that state, so LoadAddress or PlaceSelected must have set
 * one first.
 */
package com.fenletor.mezzo.wizard.viewModels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import co.touchlab.kermit.Logger

import com.fenletor.mezzo.sharedAndroidUI.strings.UiText
import com.fenletor.mezzo.sharedCore.utils.Result
import com.fenletor.mezzo.wizard.R
import com.fenletor.mezzo.wizard.dtos.Location
import com.fenletor.mezzo.wizard.dtos.toLocation
import com.fenletor.mezzo.wizard.useCases.AddressUseCase
import com.fenletor.mezzo.wizard.useCases.SelectLocationUseCase

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class SelectLocationViewModel(
    private val backgroundDispatcher: CoroutineDispatcher,
    private val selectLocationUseCase: SelectLocationUseCase,
    private val addressUseCase: AddressUseCase
) : ViewModel() {

    /**
     * Starts with no location or address and the done button disabled; only a successful address
     * load enables it.
     */
    private val _screenState = MutableStateFlow(SelectLocationState(null, null, false))
    internal val screenState: StateFlow<SelectLocationState> = _screenState.asStateFlow()

    /**
     * Default rendezvous channel: send suspends until the UI collects, and receiveAsFlow hands
     * each effect to one collector only once.
     */
    private val _sideEffect = Channel<SelectLocationEffect>()
    internal val sideEffect: Flow<SelectLocationEffect> = _sideEffect.receiveAsFlow()

    internal fun processAction(action: SelectLocationAction) {
        // Each call launches separately, so two quick actions may finish in any order.
        viewModelScope.launch(backgroundDispatcher) {
            when (action) {
                is SelectLocationAction.LoadAddress -> loadAddress(action.location)
                SelectLocationAction.SaveLocation -> saveDeviceLatLng()
                is SelectLocationAction.PlaceSelected -> {
                    // Keeps isDoneButtonEnabled as it was; a place without latLng clears the
                    // location, which makes a later save show the not-selected message.
                    _screenState.update {
                        it.copy(
                            location = action.place.latLng?.toLocation(),
                            address = action.place.address
                        )
                    }
                }
            }
        }
    }

    private suspend fun saveDeviceLatLng() {
        val location = _screenState.value.location
        if (location == null) {
            _sideEffect.send(SelectLocationEffect.ShowMessage(UiText.StringResource(R.string.new_wizard_error_address_is_not_selected)))
            return
        }
        // A success sends NewLocationSaved; a result carrying an error is logged and shown as a
        // message instead.
        val saveResult = selectLocationUseCase.saveDeviceLocation(location)
        if (saveResult is Result.Success) {
            _sideEffect.send(SelectLocationEffect.NewLocationSaved)
        }
        val error = saveResult.exceptionOrNull()
        if (error != null) {
            Logger.e("Failed to save latLng", error)
            _sideEffect.send(
                SelectLocationEffect.ShowMessage(
                    UiText.StringResource(R.string.new_wizard_error_failed_to_save_address)
                )
            )
        }
    }

    private suspend fun loadAddress(location: Location) {
        val addressResult = addressUseCase.loadAddress(location)
        // On success the state takes the requested location together with its address; on error
        // the state is left untouched and only a message is sent.
        if (addressResult is Result.Success) {
            val address = addressResult.result
            _screenState.update {
                it.copy(
                    location = location,
                    address = address,
                    isDoneButtonEnabled = true
                )
            }
        }
        val error = addressResult.exceptionOrNull()
        if (error != null) {
            Logger.e("Failed to load address with latLng:${location}", error)
            _sideEffect.send(
                SelectLocationEffect.ShowMessage(
                    UiText.StringResource(R.string.new_wizard_error_failed_to_get_address)
                )
            )
        }

    }
}
