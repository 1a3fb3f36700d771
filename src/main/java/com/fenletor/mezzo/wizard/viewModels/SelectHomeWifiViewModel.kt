/*
 * Drives a screen that lists nearby Wi-Fi networks and sets the chosen one as the device's home
 * network. All screen state lives in one StateFlow that is changed by copying with update, and
 * one-shot effects such as error dialogs and navigation go through a Channel. The network list
 * loads at creation and on each refresh. Selecting a network first connects to the device's own
 * Wi-Fi, then sends the credentials while a reboot countdown runs alongside. Navigation happens
 * only after the credentials are accepted and the countdown has finished; any failure clears
 * progress and dialog state and emits an error.
 */
package com.fenletor.mezzo.wizard.viewModels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.touchlab.kermit.Logger
import com.fenletor.mezzo.sharedAndroidUI.strings.UiText
import com.fenletor.mezzo.sharedCore.utils.Result
import com.fenletor.mezzo.wizard.dtos.WiFi
import com.fenletor.mezzo.wizard.enums.WizardDeviceType
import com.fenletor.mezzo.wizard.toTimerSeconds
import com.fenletor.mezzo.wizard.useCases.SelectHomeWifiUseCase
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

internal class SelectHomeWifiViewModel(
    private val backgroundDispatcher: CoroutineDispatcher,
    private val useCase: SelectHomeWifiUseCase
) : ViewModel() {

    /**
     * deviceType is read from the use case once, at construction; every other field starts empty
     * or false.
     */
    private val _screenState = MutableStateFlow(
        SelectHomeWifiState(
            wifis = emptyList(),
            progress = SelectHomeWifiState.ProgressType.NoProgress,
            deviceType = useCase.getDeviceType(),
            isRebootDialogShowing = false,
            rebootDialogTimerText = "",
            isWifiSet = false
        )
    )
    internal val screenState: StateFlow<SelectHomeWifiState> = _screenState.asStateFlow()

    /**
     * A default Channel() is rendezvous, so send suspends until the screen collects it, and
     * receiveAsFlow hands each effect to only one collector.
     */
    private val _sideEffect = Channel<SelectHomeWifiEffect>()
    internal val sideEffect: Flow<SelectHomeWifiEffect> = _sideEffect.receiveAsFlow()

    init {
        viewModelScope.launch(backgroundDispatcher) {
            getWiFiList()
        }
    }

    fun processAction(action: SelectHomeWifiAction) {
        // Each action gets its own coroutine, so a refresh and a selection, or two selections, can
        // run at the same time and interleave their state updates.
        viewModelScope.launch(backgroundDispatcher) {
            when (action) {
                is SelectHomeWifiAction.WifiSelected -> {
                    connectToWifi(action)
                }
                SelectHomeWifiAction.RefreshWifiList -> {
                    getWiFiList()
                }
            }
        }
    }

    private suspend fun connectToWifi(action: SelectHomeWifiAction.WifiSelected) {
        _screenState.update {
            it.copy(progress = SelectHomeWifiState.ProgressType.ConnectingWiFi(action.wifiSsid))
        }

        // Cancellation is rethrown, any other error becomes a failed result
        val result: Result<Unit> = try {
            useCase.connectToDeviceWiFi()
            Result.Success(Unit)
        } catch (e: Throwable) {
            if (e is CancellationException) {
                throw e
            }
            Result.Failure(e)
        }

        if (result is Result.Success) {
            // Only a successful connection to the device's Wi-Fi moves on to sending the home
            // credentials; setHomeWifiData reports its own errors.
            setHomeWifiData(action.wifiSsid, action.wifiPassword, action.is5g)
        }
        result.exceptionOrNull()?.let { error ->
            val logMessage = "Error while connecting Home Wi-Fi:${action.wifiSsid}"
            // The exception message is shown to the user when present, falling back to the log
            // text that names the SSID.
            val errorMessage = error.message ?: logMessage

            Logger.e(logMessage, error)

            _screenState.update { it.copy(progress = SelectHomeWifiState.ProgressType.NoProgress,
                isRebootDialogShowing = false,
                rebootDialogTimerText = "") }
            _sideEffect.send(
                SelectHomeWifiEffect.ShowErrorDialog(
                    UiText.DynamicString(
                        errorMessage
                    )
                )
            )
        }
    }

    private suspend fun setHomeWifiData(wifiSSid: String, wifiPassword: String, is5G: Boolean) {
        Logger.i("Trying to set Home Wifi to $wifiSSid")
        withContext(backgroundDispatcher) {
            // The countdown starts before setWifiData so both run together; as a child of
            // withContext, this block does not return until the countdown finishes or is
            // cancelled.
            val dialogDef = async {
                displayRebootDialog()
            }
            val result = useCase.setWifiData(wifiSSid, wifiPassword, is5G)
            if (result is Result.Success) {
                Logger.i("Device Home WiFI was set to: $wifiSSid")
                // Waiting here delays navigation until the full reboot countdown ends, even if the
                // device accepted the data sooner.
                dialogDef.await()

                _screenState.update { it.copy(isWifiSet = true) }
                _sideEffect.send(SelectHomeWifiEffect.NavigateToFirstConnectionScreen)
            }
            result.exceptionOrNull()?.let { error ->
                val logMessage = "Error while setting Home Wi-Fi:${wifiSSid}"
                val errorMessage = error.message ?: logMessage
                // Cancelling stops the countdown at its next delay, so it never reaches its own
                // closing update; the state reset below hides the dialog instead.
                dialogDef.cancel(CancellationException(errorMessage, error))

                Logger.e(logMessage, error)

                _screenState.update { it.copy(progress = SelectHomeWifiState.ProgressType.NoProgress,
                    isRebootDialogShowing = false, rebootDialogTimerText = "") }
                _sideEffect.send(
                    SelectHomeWifiEffect.ShowErrorDialog(
                        UiText.StringResource(
                            com.fenletor.mezzo.wizard.R.string.new_wizard_error_cant_set_home_wifi,
                            useCase.getWizardSsid()
                        )
                    )
                )
            }
        }
    }

    private suspend fun displayRebootDialog() {
        // Gen2 devices count down 90 seconds; every other device type counts down 240.
        val total = when (useCase.getDeviceType()) {

                WizardDeviceType.NESS_CENTRAL_GEN2 -> DELAY_REBOOT_ROUTER_FOR_GEN2_SECONDS
                else -> DELAY_REBOOT_ROUTER_FOR_MEZZO_SECONDS
            }
        val range = 0..total
        // The range includes total, but the check skips that value, so there are exactly total
        // steps. For Gen2 these are seconds 0 to 89, each shown after a one-second delay, about 90
        // seconds in all. Progress is also cleared on every tick.
        for (second in range) {
            if (second < total) {
                delay(INTERVAL_REBOOT_ROUTER_MILLISECONDS)
                _screenState.update {
                    it.copy(progress = SelectHomeWifiState.ProgressType.NoProgress,
                        isRebootDialogShowing = true,
                        rebootDialogTimerText = second.toTimerSeconds(total))
                }
            }
        }
        Logger.i("Reboot router timer ended")
        _screenState.update { it.copy(isRebootDialogShowing = false, rebootDialogTimerText = "") }
    }

    private suspend fun getWiFiList() {
        _screenState.update {
            it.copy(progress = SelectHomeWifiState.ProgressType.SearchingWiFi())
        }
        val result = useCase.searchForWifis()

        if (result is Result.Success) {
            val wifis = result.result
            Logger.i("Found wifis:$wifis")
            _screenState.update { it.copy(wifis = wifis.toStateList()) }
        }
        // A failed search is only logged, so the previous list stays on screen.
        result.exceptionOrNull()?.let { error ->
            val errorMessage = error.message ?: "Get available WiFis error"
            Logger.e(errorMessage, error)
        }
        // Progress is cleared whether the search succeeded or failed.
        _screenState.update { it.copy(progress = SelectHomeWifiState.ProgressType.NoProgress) }
    }

    // 1. Separate 5GHz and 2.4GHz Wi-Fi networks
    // 2. Add a title for each group
    // 3. Combine the lists
    private fun List<WiFi>.toStateList(): List<SelectHomeWifiState.BaseWiFiState> {
        // Example: A (5 GHz), B (2.4 GHz), C (5 GHz) becomes FiveGhzTitle, A, C, TwoFourGhzTitle,
        // B. Input order is kept within each group, and a group with no networks gets no title, so
        // an empty input yields an empty list.
        val fiveGHz = filter { it.is5g }
            .map { SelectHomeWifiState.BaseWiFiState.RealWiFi.FiveGhzWiFi(it.ssid) }
        val twoFourGHz = filterNot { it.is5g }
            .map { SelectHomeWifiState.BaseWiFiState.RealWiFi.TwoFourGhzWifi(it.ssid) }

        return buildList {
            if (fiveGHz.isNotEmpty()) {
                add(SelectHomeWifiState.BaseWiFiState.Title.FiveGhzTitle)
                addAll(fiveGHz)
            }

            if (twoFourGHz.isNotEmpty()) {
                add(SelectHomeWifiState.BaseWiFiState.Title.TwoFourGhzTitle)
                addAll(twoFourGHz)
            }
        }
    }

    companion object {
        /**
         * One countdown tick lasts this long; the two delays below are counts of these ticks.
         */
        private const val INTERVAL_REBOOT_ROUTER_MILLISECONDS = 1000L
        private const val DELAY_REBOOT_ROUTER_FOR_GEN2_SECONDS = 90
        private const val DELAY_REBOOT_ROUTER_FOR_MEZZO_SECONDS = 240
    }
}
