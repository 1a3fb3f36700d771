/*
 * Drives a device date and time settings screen. It keeps one DeviceTimeState in a StateFlow and
 * sends one-off DeviceTimeEffect events, such as opening dialogs or showing messages, through a
 * channel. On construction it starts a refresh that loads the address and the date/time from
 * DeviceTimeRepository. After that the UI calls processAction, and each handler sets isInProgress,
 * calls the repository, formats any returned OffsetDateTime into state through updateState, then
 * clears isInProgress. Failures are logged and either sent as a message effect or shown as
 * "Unknown" text.
 */
package com.fenletor.android.mezzo.mvi.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.model.utils.SimpleAddress
import com.fenletor.android.mezzo.mvi.mvi.DeviceTimeAction
import com.fenletor.android.mezzo.mvi.mvi.DeviceTimeEffect
import com.fenletor.android.mezzo.mvi.mvi.DeviceTimeState
import com.fenletor.android.mezzo.mvi.useCase.mezzoTime.DeviceTimeRepository
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.android.mezzo.utils.interfaces.HubProvider
import com.fenletor.mezzo.sharedAndroidUI.strings.UiText
import com.fenletor.mezzo.sharedCore.utils.Result
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

/**
 * hubProvider is only read once, in the _state initializer for isSwitchEnabled, so it is not kept
 * as a property.
 */
class DeviceTimeViewModel(
    hubProvider: HubProvider,
    private val backgroundDispatcher: CoroutineDispatcher,
    private val repository: DeviceTimeRepository,
) : ViewModel(), ILoggable {
    /**
     * The "..." placeholders and isAutomatic = true hold until the first
     * refresh completes. isDateTimeInAutomaticMode is read from hubProvider once, here, and
     * nothing below changes it.
     */
    private val _state = MutableStateFlow(
        DeviceTimeState(
            isInProgress = false,
            isAutomatic = true,
            isSwitchEnabled = hubProvider.isHubActivated,
            dateTime = "...",
            address = "...",
            date = "...",
            time = "...",
        )
    )
    val state = _state.asStateFlow()

    /**
     * Channel() with no capacity is a rendezvous channel, so each send suspends until the UI
     * collects the effect. Handlers therefore keep isInProgress true until their effect is
     * received.
     */
    private val _effect = Channel<DeviceTimeEffect>()
    /**
     * receiveAsFlow hands each effect to only one collector, so an effect is consumed once rather
     * than replayed to later collectors.
     */
    val effect = _effect.receiveAsFlow()

    init {
        // The first load runs without a Refresh action, so the "..." placeholders are replaced as
        // soon as the ViewModel exists.
        viewModelScope.launch(backgroundDispatcher) {
            refresh()
        }
    }

    fun processAction(action: DeviceTimeAction) {
        // Each action starts its own coroutine, so a second action can run while an earlier one is
        // still suspended in the repository. Their isInProgress writes then interleave.
        viewModelScope.launch(backgroundDispatcher) {
            when (action) {
                DeviceTimeAction.OpenChangeLocation -> openChangeLocation()
                is DeviceTimeAction.SetLocation -> setAddress(action.address)
                DeviceTimeAction.OpenChangeTimeDialog -> openChangeTimeDialog()
                is DeviceTimeAction.SetTime -> setTime(action.hour, action.minute)
                DeviceTimeAction.OpenChangeDateDialog -> openChangeDateDialog()
                is DeviceTimeAction.SetDate -> setDate(action.year, action.month, action.day)
                DeviceTimeAction.Refresh -> refresh()
                DeviceTimeAction.SwitchDateTimeAutomaticMode -> switchDateTimeAutomaticMode()
            }
        }
    }

    private suspend fun openChangeLocation() {
        _state.update { it.copy(isInProgress = true) }
        // The stored location is fetched first so the location picker can open centred on it.
        val latLng = repository.getMezzoLatLng()
        _effect.send(DeviceTimeEffect.OpenChangeLocation(latLng))
        _state.update { it.copy(isInProgress = false) }
    }

    private suspend fun openChangeDateDialog() {
        _state.update { it.copy(isInProgress = true) }
        val currentDateTime = repository.getStoredDateTime()
        val year = currentDateTime.year
        // java.time months run 1 to 12 and the dialog gets them zero-based: March has monthValue 3
        // and is sent as 2.
        val month = currentDateTime.monthValue - 1 // zero-based month
        val day = currentDateTime.dayOfMonth
        _effect.send(DeviceTimeEffect.OpenChangeDateDialog(year, month, day))
        _state.update { it.copy(isInProgress = false) }
    }

    private suspend fun openChangeTimeDialog() {
        _state.update { it.copy(isInProgress = true) }
        val currentDateTime = repository.getStoredDateTime()
        val hour = currentDateTime.hour
        val minute = currentDateTime.minute
        _effect.send(DeviceTimeEffect.OpenChangeTimeDialog(hour, minute))
        _state.update { it.copy(isInProgress = false) }
    }

    private suspend fun switchDateTimeAutomaticMode() = withContext(backgroundDispatcher) {
        _state.update { it.copy(isInProgress = true) }
        val result = repository.switchDeviceTimeAutomaticMode()
        // On success the returned date/time is formatted into state. isAutomatic is also re-read
        // from the repository in the final update below.
        if (result is Result.Success) {
            updateState(result.result)
        }
        // Any exception is logged and shown as a generic unknown-error message. Success and
        // failure are checked separately, so a result that is neither changes nothing here.
        result.exceptionOrNull()?.let {
            log("Change date & time automatic mode error", it)
            _effect.send(DeviceTimeEffect.ShowMessage(UiText.StringResource(R.string.unknown_error)))
        }
        _state.getAndUpdate {
            it.copy(
                isInProgress = false,
                isAutomatic = repository.isDeviceTimeInAutomaticMode()
            )
        }
    }

    private suspend fun setTime(hour: Int, minute: Int) {
        _state.update { it.copy(isInProgress = true) }
        val result = repository.setTime(hour, minute)
        if (result is Result.Success) {
            updateState(result.result)
        }
        result.exceptionOrNull()?.let {
            log("Update time error", it)
            _effect.send(DeviceTimeEffect.ShowMessage(UiText.StringResource(R.string.unknown_error)))
        }
        _state.update { it.copy(isInProgress = false) }
    }

    private suspend fun setDate(year: Int, month: Int, day: Int) {
        _state.update { it.copy(isInProgress = true) }
        val result = repository.setDate(year, month, day)
        if (result is Result.Success) {
            updateState(result.result)
        }
        result.exceptionOrNull()?.let {
            log("Update date error", it)
            _effect.send(DeviceTimeEffect.ShowMessage(UiText.StringResource(R.string.unknown_error)))
        }
        _state.update { it.copy(isInProgress = false) }
    }

    private suspend fun setAddress(address: SimpleAddress) {
        _state.update { it.copy(isInProgress = true) }
        val result = repository.setLocation(LatLng(address.lat, address.lng))
        if (result is Result.Success) {
            val dateTime = result.result
            // The displayed address comes from the picked SimpleAddress, not from the repository.
            // It is written before updateState applies the date/time that setLocation returns.
            _state.update { it.copy(address = address.fullAddress) }
            updateState(dateTime)
        }
        result.exceptionOrNull()?.let {
            log("Update address error", it)
            _effect.send(DeviceTimeEffect.ShowMessage(UiText.StringResource(R.string.unknown_error)))
        }
        _state.update { it.copy(isInProgress = false) }
    }

    private suspend fun loadAddress() {
        val result = repository.getAddress()
        if (result is Result.Success) {
            val address = result.result
            _state.update { it.copy(address = address) }
        }
        // On failure the address shows fixed "Unknown address" text instead of a message effect,
        // because this runs during refresh, not as a user action.
        result.exceptionOrNull()?.let {
            log("Load date & time error", it)
            _state.update { it.copy(address = "Unknown address") }
        }
    }

    private suspend fun loadDateTime() {
        val result = repository.getDateTime()
        if (result is Result.Success) {
            updateState(result.result)
        }
        // All three date/time fields fall back to "Unknown" text together, so the screen never
        // mixes fresh and stale values after a failed load.
        result.exceptionOrNull()?.let {
            log("Load date & time error", it)
            _state.update {
                it.copy(
                    dateTime = "Unknown date & time",
                    date = "Unknown date",
                    time = "Unknown time"
                )
            }
        }
    }

    /**
     * Produces the three display strings with Locale.ENGLISH and a 12-hour clock. For example,
     * 14:05 at offset +02:00 gives time "02:05 PM", and the full string ends with "GMT+2". Each
     * call also re-reads isAutomatic from the repository.
     */
    private fun updateState(it: OffsetDateTime) {
        val fullDateTime = DateTimeFormatter.ofPattern("dd MM yyyy hh:mm a O", Locale.ENGLISH).format(it)
        val date = DateTimeFormatter.ofPattern("dd MMMM yyyy", Locale.ENGLISH).format(it)
        val time = DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH).format(it)
        _state.update {
            it.copy(
                dateTime = fullDateTime,
                date = date,
                time = time,
                isAutomatic = repository.isDeviceTimeInAutomaticMode()
            )
        }

    }

    private suspend fun refresh() {
        _state.update { it.copy(isInProgress = true) }
        // The address is loaded before the date/time, one after the other. Each load writes its
        // own fields, so one failing does not undo the other.
        withContext(backgroundDispatcher) {
            loadAddress()
            loadDateTime()
        }
        // The mode is read after both loads, and isInProgress is cleared in the same update so the
        // UI sees both changes together.
        val isDateTimeInAutomaticMode = repository.isDeviceTimeInAutomaticMode()
        _state.update {
            it.copy(
                isInProgress = false,
                isAutomatic = isDateTimeInAutomaticMode
            )
        }
    }
}
