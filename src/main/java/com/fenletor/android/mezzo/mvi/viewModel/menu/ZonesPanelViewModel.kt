/*
 * Backs a panel for editing a number of zones: the UI observes a state flow, receives one-shot
 * messages and sync prompts from an effect channel, and sends input through processAction. On
 * creation it seeds the state from ProgramOption.ZonesNumber, then asks the use case for a fresh
 * value that replaces the shown number. Typed text is stripped to digits and checked against
 * 1..32. A save converts the text to a two-digit form, skips values equal to the stored one, and
 * on success emits a TriggerSync effect whose callback sends RunSyncOnSphere back into
 * processAction.
 */
package com.fenletor.android.mezzo.mvi.viewModel.menu

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.mvi.mvi.menu.ZonesPanelAction
import com.fenletor.android.mezzo.mvi.mvi.menu.ZonesPanelEffect
import com.fenletor.android.mezzo.mvi.mvi.menu.ZonesPanelState
import com.fenletor.android.mezzo.useCases.UpdateZonesNumberUseCase
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.android.mezzo.utils.programOptions.ProgramOption
import com.fenletor.mezzo.sharedAndroidUI.strings.UiText
import com.fenletor.mezzo.sharedCore.utils.Result
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ZonesPanelViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val updateZonesNumberUseCase: UpdateZonesNumberUseCase,
) : ViewModel(), ILoggable {

    private val _screenState: MutableStateFlow<ZonesPanelState> = MutableStateFlow(ZonesPanelState.initial())
    internal val screenState: StateFlow<ZonesPanelState> = _screenState.asStateFlow()

    /**
     * With no capacity argument the channel is rendezvous, so send suspends until a collector
     * takes the effect, and receiveAsFlow hands each effect to only one collector.
     */
    private val _effect: Channel<ZonesPanelEffect> = Channel()
    internal val effect: Flow<ZonesPanelEffect> = _effect.receiveAsFlow()

    init {
        viewModelScope.launch(dispatcher) {
            // With no stored value, the state is left as is and only the refresh below runs.
            val loadedZones = ProgramOption.ZonesNumber.get()
            val uiFormat = loadedZones?.forUi()
            // Both fields get the loaded value, so it becomes the baseline that
            // onZonesNumberChanged compares against when deciding isSaveEnabled.
            if (uiFormat != null) _screenState.update {
                it.copy(zonesNumber = uiFormat, initialZonesNumber = uiFormat)
            }
            // The refresh writes only zonesNumber, so initialZonesNumber keeps the value loaded
            // above.
            refreshZonesNumber()
        }
    }

    /**
     * Each action is launched as its own coroutine on the injected dispatcher, so a second action
     * does not wait for the first to finish.
     */
    fun processAction(action: ZonesPanelAction) {
        viewModelScope.launch(dispatcher) {
            when (action) {
                is ZonesPanelAction.ZonesNumberChanged -> onZonesNumberChanged(action.value)
                ZonesPanelAction.SaveZonesNumberClicked -> onSaveClicked()
                ZonesPanelAction.RunSyncOnSphere -> runSyncOnSphere()
            }
        }
    }

    private fun onZonesNumberChanged(value: String) {
        val filtered = value.filter { it.isDigit() }
        _screenState.update {
            val isValid = isValidInput(filtered)
            // The comparison is on raw text, so "07" against a baseline of "7" counts as a change.
            val hasChangesToSave = filtered != it.initialZonesNumber
            it.copy(zonesNumber = filtered, isZonesInputValid = isValid, isSaveEnabled = isValid && hasChangesToSave)
        }
    }

    private suspend fun onSaveClicked() {
        // forHub may emit a range message and return null, which ends the save: "7" becomes "07",
        // while "33" stops here.
        val processedString = _screenState.value.zonesNumber.forHub() ?: return
        val loadedZones = ProgramOption.ZonesNumber.get()?.forUi()
        // Comparing UI forms makes "07" and a stored "7" equal, so no request is sent.
        if (processedString.forUi() == loadedZones) {
            return
        }
        setNumberOfZones(processedString)
    }

    private suspend fun setNumberOfZones(number: String) {
        // The flag is cleared after both success and failure; a cancellation rethrown below leaves
        // it set.
        _screenState.update { it.copy(isProgress = true) }
        val result = try {
            updateZonesNumberUseCase.setNumberOfZones(number)
            Result.Success(Unit)
        } catch (e: Throwable) {
            // Rethrowing cancellation lets the coroutine stop instead of reporting it as an error
            // message.
            if (e is CancellationException) throw e
            Result.Failure(e)
        }
        if (result is Result.Success) {
            // The lambda runs only when the UI invokes it, which starts the cloud sync as a
            // separate action.
            _effect.send(ZonesPanelEffect.TriggerSync {
                processAction(ZonesPanelAction.RunSyncOnSphere)
            })
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            log("Error while set number of zones", error)
            _effect.send(ZonesPanelEffect.ShowMessage(UiText.DynamicString("Error while set number of zones")))
        }
        _screenState.update { it.copy(isProgress = false) }
    }

    private suspend fun runSyncOnSphere() {
        val result = try {
            updateZonesNumberUseCase.sentFullSyncIsRequiredRequest()
            Result.Success(Unit)
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            Result.Failure(e)
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            log("Launch sync on Cloud error", error)
            _effect.send(ZonesPanelEffect.ShowMessage(UiText.DynamicString("Launch sync on Cloud error")))
        }
    }

    private suspend fun refreshZonesNumber() {
        _screenState.update { it.copy(isProgress = true) }
        val result = try {
            Result.Success(updateZonesNumberUseCase.refreshZonesNumber())
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            Result.Failure(e)
        }
        if (result is Result.Success) {
            // Only the displayed number changes; validity and the save button keep their previous
            // values.
            _screenState.update { it.copy(zonesNumber = result.result.forUi()) }
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            log("Refresh Zones Number Error", error)
            _effect.send(ZonesPanelEffect.ShowMessage(
                UiText.StringResource(R.string.security_failed_get_number_of_zones))
            )
        }
        _screenState.update { it.copy(isProgress = false) }
    }


    private fun isValidInput(value: String): Boolean {
        if (value.isEmpty()) return false
        // Text too long for an Int gives null here and counts as invalid; "0" and "33" fail the
        // range, "32" passes.
        val number = value.toIntOrNull() ?: return false
        return number in 1..32
    }

    // Pads the number to two digits; numbers above 32 show a range message and give null.
    private suspend fun String.forHub(): String? = when {
        this.length == 1 -> "0$this"
        // Rejects empty text, three or more characters, a first digit above 3, or 3 followed by a
        // digit above 2: "45" and "33" fail, "32" and "09" pass unchanged.
        this.isEmpty() || this.length > 2 || this[0].digitToInt() > 3 || this[0].digitToInt() == 3 && this[1].digitToInt() > 2 -> {
            _effect.send(ZonesPanelEffect.ShowMessage(UiText.StringResource(R.string.security_settings_from_to_zones)))
            null
        }
        else -> this
    }

    // Drops the leading zero of a two-digit value; anything longer than two characters becomes empty.
    private fun String.forUi(): String = when {
        // "07" becomes "7" and "00" becomes "0"; a single "0" falls to the next branch and stays
        // as it is.
        this.startsWith("0") && this.length >= 2 -> this.substring(1)
        this.length == 1 || this.length == 2 -> this
        else -> ""
    }
}
