/*
 * Drives an RGB colour screen for one Z-Wave device. An init coroutine observes the device record
 * in the database and copies its stored red, green and blue into both `value` and `color` of the
 * screen state. UI actions arrive through processAction, which runs setColour. setColour shows the
 * requested colour at once in `color` and calls the use case. On failure it emits a one-shot
 * message and restores `color`, so `value` follows the database while `color` follows the user's
 * pick.
 */
package com.fenletor.android.mezzo.mvi.viewModel.colorSwitch

import android.graphics.Color

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.db.provider.abstraction.ZWaveDeviceDatabase
import com.fenletor.android.mezzo.mvi.mvi.colorSwitch.ZWaveSetColourRgbAction
import com.fenletor.android.mezzo.mvi.mvi.colorSwitch.ZWaveSetColourRgbEffect
import com.fenletor.android.mezzo.mvi.mvi.colorSwitch.ZWaveSetColourRgbState
import com.fenletor.android.mezzo.mvi.useCase.zWave.ZWaveSetColourUseCase
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.mezzo.sharedAndroidUI.strings.UiText
import com.fenletor.mezzo.sharedCore.utils.Result
import com.fenletor.mezzo_core.errors.MezzoCoreError

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update

internal class ZWaveSetColourRgbViewModel(
    private val deviceModelId: Long,
    private val dispatcher: CoroutineDispatcher,
    private val useCase: ZWaveSetColourUseCase,
    private val zWaveDeviceDatabase: ZWaveDeviceDatabase
) : ViewModel(), ILoggable {

    /**
     * Both colour fields hold -1 until the database emits a device that has colours.
     */
    private val _screenState =
        MutableStateFlow(ZWaveSetColourRgbState(isProcessing = false, value = -1, color = -1))
    internal val screenState: StateFlow<ZWaveSetColourRgbState> = _screenState.asStateFlow()
    /**
     * A default Channel is rendezvous, so send suspends until the UI receives, and receiveAsFlow
     * hands each effect to one collector only.
     */
    private val _sideEffect = Channel<ZWaveSetColourRgbEffect>()
    internal val sideEffect = _sideEffect.receiveAsFlow()

    init {
        viewModelScope.launch(dispatcher) {
            zWaveDeviceDatabase.getZWaveDeviceFlow(deviceModelId)
                .catch { throwable ->
                    log("Failed to observe zWave device with id:$deviceModelId", throwable)
                }
                .collect {
                    // Emissions with a null device or null zwColors are skipped, leaving the
                    // previous state unchanged.
                    with(it?.zwColors) {
                        if (this != null) {
                            // Color.rgb packs the channels into an opaque ARGB int; for example
                            // 255,0,0 gives 0xFFFF0000.
                            val newColor: Int = Color.rgb(this.red, this.green, this.blue)

                            _screenState.update {
                                it.copy(
                                    value = newColor,
                                    color = newColor
                                )
                            }
                        }
                    }
                }
        }
    }

    /**
     * Each call launches its own coroutine on the injected dispatcher.
     */
    fun processAction(action: ZWaveSetColourRgbAction) = viewModelScope.launch(dispatcher) {
        with(action) {
            when (this) {
                is ZWaveSetColourRgbAction.SetColour -> {
                    setColour(this.red, this.green, this.blue)
                }
            }
        }
    }

    private suspend fun setColour(
        red: Int,
        green: Int,
        blue: Int
    ) {
        // Only `value` is captured; after a failure `color` is rolled back to it.
        val lastColor = _screenState.value.value

        _screenState.update {
            it.copy(
                isProcessing = true,
                color = Color.rgb(red, green, blue)
            )
        }

        // Cancellation is rethrown so the coroutine can still be cancelled
        val result = try {
            useCase.setRgbColor(deviceModelId, red, green, blue)
            Result.Success(Unit)
        } catch (e: Throwable) {
            if (e is CancellationException) {
                throw e
            }
            Result.Failure(e)
        }

        // Result.Success gives null here, so this block runs only on failure.
        result.exceptionOrNull()?.let {
            log("Error while set rgb colors to $red,$green,$blue", it)

            // A MezzoCoreError is passed to UiText.fromThrowable together with the generic failure
            // string; any other error shows only that string.
            val error = when (it) {
                is MezzoCoreError -> UiText.fromThrowable(
                    it,
                    R.string.messages_failed_set_colour
                )

                else -> UiText.StringResource(R.string.messages_failed_set_colour)
            }
            _sideEffect.send(ZWaveSetColourRgbEffect.ShowMessage(error))
            // This rollback runs only after send returns, which waits for the message to be
            // received.
            _screenState.update { it.copy(color = lastColor) }
        }


        // Runs on both paths. On success `color` keeps the requested value until the database flow
        // emits the device's new colours.
        _screenState.update {
            it.copy(
                isProcessing = false
            )
        }
    }
}
