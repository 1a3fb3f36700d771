/*
 * Shows and sets one white channel of a Z-Wave colour switch, warm or cold as fixed by isWarm at
 * construction. On creation it follows the device in the database and copies that channel's level
 * into screen state. Each action starts a coroutine that shows the new level at once, marks the
 * screen busy and calls the use case. If the call fails, it sends a message effect and restores
 * the level shown before.
 */
package com.fenletor.android.mezzo.mvi.viewModel.colorSwitch

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.db.provider.abstraction.ZWaveDeviceDatabase
import com.fenletor.android.mezzo.mvi.mvi.colorSwitch.ZWaveSetColourWhiteAction
import com.fenletor.android.mezzo.mvi.mvi.colorSwitch.ZWaveSetColourWhiteEffect
import com.fenletor.android.mezzo.mvi.mvi.colorSwitch.ZWaveSetColourWhiteState
import com.fenletor.android.mezzo.mvi.useCase.zWave.ZWaveSetColourUseCase
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.mezzo.sharedAndroidUI.strings.UiText
import com.fenletor.mezzo.sharedCore.utils.Result
import com.fenletor.mezzo_core.errors.MezzoCoreError
import com.fenletor.mezzo_core.model.ColorSwitchComponentEnum

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

class ZWaveSetColourWhiteViewModel(
    private val deviceModelId: Long,
    private val isWarm: Boolean,
    private val dispatcher: CoroutineDispatcher,
    private val useCase: ZWaveSetColourUseCase,
    private val zWaveDeviceDatabase: ZWaveDeviceDatabase
) : ViewModel(), ILoggable {

    // region vars
    private val _screenState = MutableStateFlow<ZWaveSetColourWhiteState>(ZWaveSetColourWhiteState(inProgress = false, value = 50))
    internal val screenState: StateFlow<ZWaveSetColourWhiteState> = _screenState.asStateFlow()

    /**
     * A default Channel is rendezvous, so send suspends until the UI collects the effect, and
     * inProgress stays true until then.
     */
    private val _sideEffect = Channel<ZWaveSetColourWhiteEffect>()
    internal val sideEffect: Flow<ZWaveSetColourWhiteEffect> = _sideEffect.receiveAsFlow()

    // endregion

    init {
        viewModelScope.launch(dispatcher) {
            // catch only logs, and the flow then completes, so after an error the state no longer
            // follows the database.
            zWaveDeviceDatabase.getZWaveDeviceFlow(deviceModelId)
                .catch { e -> log("Failed to observe zWave device with id:$deviceModelId", e) }
                .collect { device ->
                    device?.zwColors?.let { colours ->
                        _screenState.update {
                            it.copy(
                                value = if (isWarm) {
                                    colours.whiteWarm
                                } else {
                                    colours.whiteCold
                                }
                            )
                        }
                    }
                }
        }
    }

    // region actions and private functions
    fun processAction(action: ZWaveSetColourWhiteAction): Job = viewModelScope.launch(dispatcher) {
        // The returned Job lets the caller wait for or cancel this action.
        when (action) {
            is ZWaveSetColourWhiteAction.SetColour -> setColour(action.value)
        }
    }

    private suspend fun setColour(value: Int) {
        // Captured before the immediate update so a failure can roll back. For example, if 50 is
        // shown and 80 is set but the call throws, the state returns to 50.
        val storedValue = _screenState.value.value
        _screenState.update {
            it.copy(inProgress = true, value = value)
        }
        // Coroutine cancellation is propagated, any other error becomes a failure result
        val result = try {
            useCase.setZWaveColorComponent(
                deviceModelId = deviceModelId,
                component = if (isWarm) {
                    ColorSwitchComponentEnum.MZ_ZWAVE_COLOR_WHITE_WARM
                } else {
                    ColorSwitchComponentEnum.MZ_ZWAVE_COLOR_WHITE_COLD
                },
                level = value
            )
            // Success only means no exception was thrown; the use case's return value is not
            // inspected.
            Result.Success(Unit)
        } catch (e: Throwable) {
            // Rethrown so that cancelling viewModelScope stops the coroutine instead of showing an
            // error message.
            if (e is CancellationException) {
                throw e
            }
            Result.Failure(e)
        }
        result.exceptionOrNull()?.let { exception ->
            log("Failed to set ${if (isWarm) "warm" else "cold"} color to $value", exception)
            _sideEffect.send(
                ZWaveSetColourWhiteEffect.ShowMessage(
                    if (exception is MezzoCoreError && exception.message != null) {
                        UiText.DynamicString(exception.message!!)
                    } else {
                        UiText.StringResource(R.string.messages_failed_set_colour)
                    }
                )
            )
            _screenState.update {
                it.copy(value = storedValue)
            }
        }
        // Reached after both success and failure, but not after cancellation, which leaves
        // inProgress true.
        _screenState.update {
            it.copy(inProgress = false)
        }
    }
    // endregion



}
