/*
 * Backs a screen that lists every firmware update mode, shows which one the device uses and lets
 * the user switch it, rebooting either the router or the Mezzo device when the chosen mode needs
 * it. At start, one coroutine runs a refresh and another follows the option's flow, which alone
 * decides the checked item. User actions come in through processAction and go to refresh or
 * setMode. setMode may hand off to reboot. All state goes through one StateFlow, and one-off
 * errors and navigation go through an effect channel.
 */
package com.fenletor.android.mezzo.mvi.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.api.connection.ClientProvider
import com.fenletor.android.mezzo.mvi.mvi.FirmwareUpdateModeAction
import com.fenletor.android.mezzo.mvi.mvi.FirmwareUpdateModeEffect
import com.fenletor.android.mezzo.mvi.mvi.FirmwareUpdateModeState
import com.fenletor.android.mezzo.mvi.useCase.addDevice.GetProgramOptionUseCase
import com.fenletor.android.mezzo.mvi.useCase.addDevice.SetProgramOptionUseCase
import com.fenletor.android.mezzo.mvi.useCase.reboot.RebootUseCase
import com.fenletor.android.mezzo.mvp.model.menu.FirmwareUpdateMode
import com.fenletor.android.mezzo.mvp.model.menu.SimpleCheckedItem
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.android.mezzo.utils.programOptions.ProgramOption
import com.fenletor.mezzo.sharedCore.utils.Result
import com.fenletor.mezzo_core.constants.program_options.PoResetRouter
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class FirmwareUpdateModeViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val getProgramOptionUseCase: GetProgramOptionUseCase,
    private val setProgramOptionUseCase: SetProgramOptionUseCase,
    private val rebootUseCase: RebootUseCase,
    private val clientProvider: ClientProvider,
) : ViewModel(), ILoggable {

    /**
     * Every item starts unchecked until the option flow emits a code.
     */
    private val _screenState = MutableStateFlow(
        FirmwareUpdateModeState(items = buildInitialItems(), isRefreshing = false)
    )
    internal val screenState: StateFlow<FirmwareUpdateModeState> = _screenState.asStateFlow()

    /**
     * A Channel created with no capacity is a rendezvous channel, so each send suspends its
     * coroutine until the UI receives the effect, and receiveAsFlow delivers each effect to only
     * one collector.
     */
    private val _effect = Channel<FirmwareUpdateModeEffect>()
    internal val effect: Flow<FirmwareUpdateModeEffect> = _effect.receiveAsFlow()

    init {
        viewModelScope.launch(dispatcher) {
            refresh()
        }
        viewModelScope.launch(dispatcher) {
            // Each emitted code checks exactly the items whose code equals it. A code that matches
            // no item leaves every item unchecked.
            getProgramOptionUseCase.getProgramOptionFlow(ProgramOption.FirmwareUpdateMode)
                .collect { selectedCode ->
                    _screenState.update { state ->
                        state.copy(
                            items = state.items.map { it.copy(isChecked = it.code == selectedCode) }
                        )
                    }
                }
        }
    }

    /**
     * Each action runs in its own coroutine, so a refresh and a mode change can overlap.
     */
    fun processAction(action: FirmwareUpdateModeAction) {
        viewModelScope.launch(dispatcher) {
            when (action) {
                FirmwareUpdateModeAction.Refresh -> refresh()
                is FirmwareUpdateModeAction.SetMode -> setMode(action.code)
            }
        }
    }

    /**
     * isRefreshing goes back to false after both success and failure. Only cancellation skips that
     * reset. The fetched value is not used here, because the checked item comes only from the flow
     * collector.
     */
    private suspend fun refresh() {
        _screenState.update { it.copy(isRefreshing = true) }
        val result = try {
            Result.Success(getProgramOptionUseCase.getProgramOption(ProgramOption.FirmwareUpdateMode))
        } catch (e: Throwable) {
            // Cancellation must reach the coroutine instead of being reported as a failure
            if (e is CancellationException) throw e
            Result.Failure(e)
        }
        val throwable = result.exceptionOrNull()
        if (throwable != null) {
            log("Refresh firmware update mode failed", throwable)
            _effect.send(
                FirmwareUpdateModeEffect.ShowError(R.string.firmware_update_mode_get_error)
            )
        }
        _screenState.update { it.copy(isRefreshing = false) }
    }

    private suspend fun setMode(code: Int) {
        // When nothing is checked, checkedItem is null, the comparison is false, and the write
        // goes ahead.
        val checkedItem = _screenState.value.items.find { it.isChecked }
        if (checkedItem?.code == code) {
            _effect.send(FirmwareUpdateModeEffect.NavigateBack)
            return
        }
        val param = ProgramOption.FirmwareUpdateMode
        val result = try {
            setProgramOptionUseCase.setProgramOption(param, code)
            Result.Success(Unit)
        } catch (e: Throwable) {
            // Cancellation must reach the coroutine instead of being reported as a failure
            if (e is CancellationException) throw e
            Result.Failure(e)
        }
        // WIFI_MAIN reboots the router, WIFI_MODULE and ETHERNET_MAIN reboot the Mezzo device, and
        // any other mode just navigates back. A failed write causes no reboot and shows only the
        // set error below.
        if (result is Result.Success) {
            if (code == FirmwareUpdateMode.WIFI_MAIN.code) {
                reboot(PoResetRouter.ROUTER)
            } else if (code == FirmwareUpdateMode.WIFI_MODULE.code || code == FirmwareUpdateMode.ETHERNET_MAIN.code) {
                reboot(PoResetRouter.MEZZO)
            } else {
                _effect.send(FirmwareUpdateModeEffect.NavigateBack)
            }
        }
        val throwable = result.exceptionOrNull()
        if (throwable != null) {
            log("Firmware update mode change failed", throwable)
            _effect.send(
                FirmwareUpdateModeEffect.ShowError(R.string.firmware_update_mode_set_error)
            )
        }
    }

    /**
     * The reboot dialog stays up for the whole countdown and is hidden at the end of this method,
     * whether the reboot succeeded or failed.
     */
    private suspend fun reboot(rebootType: PoResetRouter) {
        _screenState.update { it.copy(isRebootDialogShowing = true) }
        // The client is told to disconnect before the reboot request is sent.
        clientProvider.disconnectAsync()

        val rebootResult = rebootUseCase.reboot(rebootType)
        if (rebootResult is com.fenletor.mezzo.sharedCore.utils.Result.Success) {
            // Count down while the device restarts
            for (i in 0 until REBOOT_DURATION_SECONDS) {
                // The first value appears after 1000 ms and shows 89. The last appears at 90 s and
                // shows 0.
                delay(INTERVAL_REBOOT_MILLISECONDS)
                _screenState.update {
                    it.copy(restRebootTimerTime = REBOOT_DURATION_SECONDS - i - 1)
                }
            }
            // After the countdown the option is read once more. A failure here is only logged, and
            // the screen navigates back either way.
            _screenState.update { it.copy(isRefreshing = true) }
            val refreshResult = try {
                Result.Success(getProgramOptionUseCase.getProgramOption(ProgramOption.FirmwareUpdateMode))
            } catch (e: Throwable) {
                // Cancellation must reach the coroutine instead of being reported as a failure
                if (e is CancellationException) throw e
                Result.Failure(e)
            }
            val refreshError = refreshResult.exceptionOrNull()
            if (refreshError != null) {
                log("Refresh firmware update mode failed", refreshError)
            }
            _effect.send(FirmwareUpdateModeEffect.NavigateBack)
        }
        // A failed reboot skips the countdown and the navigation, and shows the reboot error in
        // their place.
        val throwable = rebootResult.exceptionOrNull()
        if (throwable != null) {
            log("Reboot ${rebootType.name} error", throwable)
            _effect.send(
                FirmwareUpdateModeEffect.ShowRebootError(R.string.firmware_update_mode_reboot_error)
            )
        }
        // Clears both flags on success and on failure, so that the dialog does not stay open.
        _screenState.update { it.copy(isRebootDialogShowing = false, isRefreshing = false) }
    }

    /**
     * Builds one item per FirmwareUpdateMode entry, in the enum's declaration order.
     */
    private fun buildInitialItems(): List<SimpleCheckedItem> =
        FirmwareUpdateMode.entries.map { mode ->
            SimpleCheckedItem(code = mode.code, name = mode.label, isChecked = false)
        }

    companion object {
        /**
         * Together with REBOOT_DURATION_SECONDS this gives a wait of 90 × 1000 ms = 90 s, one
         * timer step per second.
         */
        private const val INTERVAL_REBOOT_MILLISECONDS = 1000L
        private const val REBOOT_DURATION_SECONDS = 90
    }
}
