/*
 * Backs the add-or-edit geofence screen by holding the form in a state flow, applying user actions
 * to it and writing it to the repository on save. With a geofence id, init observes that record
 * and copies each emission into the form and into editGeofenceModel, which save needs before it
 * can update. One-off events go out through a channel, apart from the state.
 */
package com.fenletor.android.mezzo.feature.geofences.screen.add

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.android.gms.maps.model.LatLng
import com.fenletor.android.mezzo.feature.geofences.data.repository.GeofencesRepository
import com.fenletor.android.mezzo.feature.geofences.domain.model.GeofenceModel
import com.fenletor.android.mezzo.feature.geofences.domain.model.GeofenceUIModel
import com.fenletor.android.mezzo.model.UserLocationStatus
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.mezzo.sharedAndroidUI.strings.UiText
import com.fenletor.mezzo.sharedCore.utils.Result

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

class AddGeofenceViewModel(
    private val geofenceId: String?,
    private val repository: GeofencesRepository,
    private val backgroundDispatcher: CoroutineDispatcher
) : ViewModel(), ILoggable {

    /**
     * Starts with no location or name, so save does nothing until the user or a loaded geofence
     * supplies both.
     */
    private val _state = MutableStateFlow(
        AddGeofenceScreenState(latLng = null, radius = 50, name = null, isProgress = false)
    )
    /**
     * Has no buffer, so each send suspends until the screen collects sideEffect, and each event
     * reaches one collector.
     */
    private val _sideEffects: Channel<SideEffect> = Channel()

    val state: StateFlow<AddGeofenceScreenState> = _state

    val sideEffect: Flow<SideEffect> = _sideEffects.receiveAsFlow()

    /**
     * Holds the last record loaded for geofenceId, and save reads its id, number and stored area
     * from here.
     */
    private var editGeofenceModel: GeofenceUIModel? = null

    init {
        if (geofenceId != null) {
            // Every later emission overwrites the form fields again, replacing whatever the user
            // has typed.
            viewModelScope.launch(backgroundDispatcher) {
                repository.observeGeofence(modelId = geofenceId)
                    .collect {
                        if (it != null) {
                            editGeofenceModel = it
                            _state.update { state ->
                                state.copy(
                                    latLng = LatLng(
                                        it.lat,
                                        it.lng
                                    ),
                                    radius = it.radius,
                                    name = it.name
                                )
                            }
                        } else {
                            log("Geofence with id:$geofenceId not found in DB")
                        }
                    }
            }
        }
    }

    fun dispatchAction(action: Action) {
        viewModelScope.launch(backgroundDispatcher) {
            when (action) {
                Action.ClickOnSave -> save()

                is Action.ChangeLocation -> _state.update {
                    it.copy(latLng = action.latLng)
                }

                is Action.ChangeName -> _state.update {
                    it.copy(name = action.name)
                }

                is Action.ChangeRadius -> _state.update {
                    it.copy(radius = action.radius)
                }

                Action.ClickOnSearchAddress -> _sideEffects.send(SideEffect.NavigateToSearchAddress)
            }
        }
    }

    private suspend fun save() {
        // Raises progress before reading the form, and each early return and the failure branch
        // clear it again.
        _state.update { it.copy(isProgress = true) }
        val model = state.value
        val radius = model.radius
        val lat = model.latLng?.latitude
        val lng = model.latLng?.longitude
        // A null name still blocks the save below, while a non-null name is saved with surrounding
        // whitespace removed.
        val name = model.name?.trim()
        if (radius == null || lat == null || lng == null || name == null) {
            // No location or name has been set, so loading is cleared and nothing is saved.
            _state.update { it.copy(isProgress = false) }
            return
        }
        val result = if (geofenceId != null) {
            // If the record has not been loaded yet or was not found, the save stops here instead
            // of creating a new geofence.
            val editGeofenceModel = editGeofenceModel ?: run {
                _state.update { it.copy(isProgress = false) }
                return
            }
            repository.updateGeofence(
                geofence = GeofenceModel(
                    id = editGeofenceModel.id,
                    number = editGeofenceModel.number,
                    radius = radius,
                    lat = lat,
                    lng = lng,
                    name = name,
                    // The current status stays valid only while the area is unchanged
                    status = if (editGeofenceModel.lat == lat &&
                        editGeofenceModel.lng == lng &&
                        editGeofenceModel.radius == radius
                    ) {
                        // For example, with the same lat and lng and radius 50 kept, a name-only
                        // edit keeps the stored status, but changing the radius to 100 resets it
                        // to UNDEFINED.
                        editGeofenceModel.currentStatus
                    } else {
                        UserLocationStatus.UNDEFINED
                    }
                )
            )

        } else {
            // Built without an id and with a null number, unlike the update path, which reuses
            // both.
            repository.addGeofence(
                GeofenceModel(
                    number = null,
                    radius = radius,
                    lat = lat,
                    lng = lng,
                    name = name
                )
            )
        }
        // On failure the flag is cleared and the throwable becomes display text in an Error event.
        result.exceptionOrNull()?.let {
            _state.emit(state.value.copy(isProgress = false))
            _sideEffects.send(SideEffect.Error(UiText.fromThrowable(it)))
        }

        // Only a success closes the screen.
        if (result is Result.Success) {
            _sideEffects.send(SideEffect.NavigateBack)
        }
    }
}
