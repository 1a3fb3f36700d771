/*
 * Drives a security settings screen: it publishes screen state through a StateFlow and one-shot UI
 * effects through a Channel, and runs each action in a coroutine on the injected dispatcher. At
 * start it loads the stored zones number and collects the app config, which sets item visibility
 * and, the first time the zones panel is visible, refreshes the zones number through the use case.
 * Saving filters and checks the input, pads it to two digits, writes it, then sends a TriggerSync
 * effect whose callback starts the sync. Failures are logged and sent as ShowMessage effects, and
 * isProgress is raised around each remote call.
 */
package com.fenletor.android.mezzo.mvi.viewModel.menu

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.feature.appConfig.AppConfigStateHelper
import com.fenletor.android.mezzo.feature.appConfig.useCases.GetAppConfigUseCase
import com.fenletor.android.mezzo.mvi.mvi.menu.SecurityMenuAction
import com.fenletor.android.mezzo.mvi.mvi.menu.SecurityMenuEffect
import com.fenletor.android.mezzo.mvi.mvi.menu.SecurityMenuState
import com.fenletor.android.mezzo.useCases.UpdateZonesNumberUseCase
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.android.mezzo.utils.programOptions.ProgramOption
import com.fenletor.mezzo.sharedAndroidUI.strings.UiText
import com.fenletor.mezzo.sharedCore.utils.Result
import com.fenletor.mezzo.sphere.data.dataSource.ViewState

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SecurityMenuViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val getAppConfigUseCase: GetAppConfigUseCase,
    private val updateZonesNumberUseCase: UpdateZonesNumberUseCase,
    private val appConfigStateHelper: AppConfigStateHelper
) : ViewModel(), ILoggable {

    private val _screenState = MutableStateFlow(SecurityMenuState.initial())
    internal val screenState: StateFlow<SecurityMenuState> = _screenState.asStateFlow()

    /**
     * A Channel created without arguments is a rendezvous channel, so send suspends until the
     * screen collects the effect; receiveAsFlow hands each effect to one collector only.
     */
    private val _effect = Channel<SecurityMenuEffect>()
    internal val effect: Flow<SecurityMenuEffect> = _effect.receiveAsFlow()

    /**
     * Makes sure the zones number is refreshed at most once, even though the config flow can emit
     * many times.
     */
    private var isZonesNumberRefreshed = false

    /**
     * Each action gets its own coroutine, so typing is not held up while a save or sync is still
     * running.
     */
    fun processAction(action: SecurityMenuAction) {
        viewModelScope.launch(dispatcher) {
            when (action) {
                is SecurityMenuAction.ZonesNumberChanged -> onZonesNumberChanged(action.value)
                SecurityMenuAction.SaveZonesNumberClicked -> onSaveClicked()
                SecurityMenuAction.RunSyncOnSphere -> runSyncOnSphere()
            }
        }
    }

    init {
        viewModelScope.launch(dispatcher) {
            // Stored values are shown without a leading zero, so "07" becomes "7"; nothing changes
            // if the option is missing.
            val zonesNumber = ProgramOption.ZonesNumber.get()?.forUi()
            if (zonesNumber != null) {
                _screenState.update {
                    it.copy(
                        zonesNumber = zonesNumber,
                        initialZonesNumber = zonesNumber
                    )
                }
            }
        }

        viewModelScope.launch(dispatcher) {
            // Each emission rebuilds the visibility of the four security items and the panel,
            // passing the current value as the default.
            getAppConfigUseCase.getAppConfigFlow().collect { data ->
                _screenState.update {
                    it.copy(
                        securityRules = appConfigStateHelper.createItemState(
                            items = data.security.items,
                            code = "security_rules",
                            default = it.securityRules.state
                        ),
                        alarmSettings = appConfigStateHelper.createItemState(
                            items = data.security.items,
                            code = "alarm_report_settings",
                            default = it.alarmSettings.state
                        ),
                        takeOnBoardSettings = appConfigStateHelper.createItemState(
                            items = data.security.items,
                            code = "take_on_board_settings",
                            default = it.takeOnBoardSettings.state
                        ),
                        zonesPanelButton = appConfigStateHelper.createItemState(
                            items = data.security.items,
                            code = "zones_panel",
                            default = it.zonesPanelButton.state
                        ),
                        zonesNumberPanel = appConfigStateHelper.selectState(
                            dtoState = data.security.zonesNumberPanel.state,
                            default = it.zonesNumberPanel
                        ),
                        isNativeProgramOptionsEnabled = data.featureFlags.androidFeatures.isNativeProgramOptionsEnabled
                    )
                }

                // Reads the state after the update above, and sets the flag before the suspending
                // refresh so that emissions arriving during it do not start a second refresh.
                if (screenState.value.zonesNumberPanel == ViewState.VISIBLE && !isZonesNumberRefreshed) {
                    isZonesNumberRefreshed = true
                    refreshZonesNumber()
                }
            }
        }
    }

    /**
     * Keeps only digits, so "1a2" becomes "12"; Save is enabled only for a valid value that
     * differs from initialZonesNumber, which is set only in init.
     */
    private fun onZonesNumberChanged(value: String) {
        val buffer = StringBuilder()
        for (element in value) {
            if (element.isDigit()) {
                buffer.append(element)
            }
        }
        val data = buffer.toString()
        _screenState.update {
            it.copy(
                zonesNumber = data,
                isZonesInputValid = isValidInput(data),
                isSaveEnabled = isValidInput(data) && data != it.initialZonesNumber
            )
        }
    }

    private suspend fun onSaveClicked() {
        val data = _screenState.value.zonesNumber
        // A null result means forHub has already shown the range message, so the save stops; "5"
        // is sent as "05".
        val toBeIsSet = data.forHub() ?: return
        // Compares the UI forms, so a stored "05" and a new "05" both read "5" and no write
        // happens.
        val wasIsSet = ProgramOption.ZonesNumber.get()?.forUi()

        if (toBeIsSet.forUi() != wasIsSet) {
            setNumberOfZones(toBeIsSet)
        }
    }

    private suspend fun setNumberOfZones(number: String) {
        _screenState.update { it.copy(isProgress = true) }
        val result = try {
            updateZonesNumberUseCase.setNumberOfZones(number)
            Result.Success(Unit)
        } catch (error: Throwable) {
            // Rethrows cancellation so a cancelled viewModelScope stops the coroutine instead of
            // being reported as a failed write.
            if (error is CancellationException) throw error
            Result.Failure(error)
        }
        if (result is Result.Success) {
            // When the screen invokes this lambda, it calls processAction, which starts the sync
            // in a new coroutine.
            val event = SecurityMenuEffect.TriggerSync {
                processAction(SecurityMenuAction.RunSyncOnSphere)
            }
            _effect.send(event)
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            log("Error while set number of zones", error)
            val event = SecurityMenuEffect.ShowMessage(UiText.DynamicString("Error while set number of zones"))
            _effect.send(event)
        }
        // Progress is cleared on both paths, but only after any effect send above has been
        // received.
        _screenState.update { it.copy(isProgress = false) }
    }

    private suspend fun runSyncOnSphere() {
        val result = try {
            updateZonesNumberUseCase.sentFullSyncIsRequiredRequest()
            Result.Success(Unit)
        } catch (error: Throwable) {
            if (error is CancellationException) throw error
            Result.Failure(error)
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            log("Launch sync on Cloud error", error)
            val event = SecurityMenuEffect.ShowMessage(UiText.DynamicString("Launch sync on Cloud error"))
            _effect.send(event)
        }
    }

    private suspend fun refreshZonesNumber() {
        _screenState.update { it.copy(isProgress = true) }
        val result = try {
            // On success the number from the hub is stored in UI form, so "09" is shown as "9";
            // initialZonesNumber stays as it was.
            Result.Success(updateZonesNumberUseCase.refreshZonesNumber())
        } catch (error: Throwable) {
            if (error is CancellationException) throw error
            Result.Failure(error)
        }
        if (result is Result.Success) {
            val number = result.result

            _screenState.update { currentState ->
                currentState.copy(
                    zonesNumber = number.forUi()
                )
            }
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            log("Refresh Zones Number Error", error)
            val event = SecurityMenuEffect.ShowMessage(UiText.StringResource(R.string.security_failed_get_number_of_zones))
            _effect.send(event)
        }
        _screenState.update { it.copy(isProgress = false) }
    }

    private fun isValidInput(value: String): Boolean {
        // toIntOrNull gives null for text that is not a number, and null is not in the range; "0"
        // and "33" fail, "32" passes.
        return value.isNotEmpty() && (value.toIntOrNull() in 1..32)
    }

    /**
     * Removes one leading zero from two-character values ("07" to "7", "00" to "0"), keeps other
     * one- or two-character values as they are, and turns any other length into an empty string.
     */
    private fun String.forUi(): String {
        return when {
            startsWith("0") && this.length >= 2 -> substring(1)
            length == 1 || length == 2 -> this
            else -> ""
        }
    }

    // Pads a single digit to two digits; values above 32 show an error and yield null.
    private suspend fun String.forHub(): String? {
        // For example "7" becomes "07", "29" and "32" pass, "33" fails on its second digit, "40"
        // fails on its first, and any three-character value fails.
        return when {
            length == 1 -> "0" + this
            length <= 2 && this[0].digitToInt() <= 3 &&
                    (this[0].digitToInt() != 3 || this[1].digitToInt() <= 2) -> this

            else -> {
                val event = SecurityMenuEffect.ShowMessage(UiText.StringResource(R.string.security_settings_from_to_zones))
                _effect.send(event)
                null
            }
        }
    }
}
