/*
 * Drives a screen that applies a predefined RGB colour to one Z-Wave device, keeping screen state
 * in a StateFlow and one-shot messages in a Channel. On creation it watches the device record in
 * the database and copies its stored colour into the state. User actions run on the injected
 * dispatcher and go to setColour, which shows the new colour at once, calls the use case, and on
 * failure sends a message and restores the earlier colour. Both the database observer and
 * setColour write the same state, so a database emission can replace a colour set by setColour.
 */
package com.fenletor.android.mezzo.mvi.viewModel.colorSwitch

import android.graphics.Color
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.db.provider.abstraction.ZWaveDeviceDatabase
import com.fenletor.android.mezzo.mvi.mvi.colorSwitch.ZWaveSetColourPredefinedAction
import com.fenletor.android.mezzo.mvi.mvi.colorSwitch.ZWaveSetColourPredefinedEffect
import com.fenletor.android.mezzo.mvi.mvi.colorSwitch.ZWaveSetColourPredefinedState
import com.fenletor.android.mezzo.mvi.useCase.zWave.ZWaveSetColourUseCase
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.mezzo.sharedAndroidUI.strings.UiText
import com.fenletor.mezzo.sharedCore.utils.Result
import com.fenletor.mezzo_core.errors.MezzoCoreError
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ZWaveSetColourPredefinedViewModel(
  internal val deviceModelId: Long,
  private val dispatcher: CoroutineDispatcher,
  private val useCase: ZWaveSetColourUseCase,
  private val zWaveDeviceDatabase: ZWaveDeviceDatabase
) : ViewModel(),
  ILoggable {

  // REGION Screen state

  internal val _screenState = MutableStateFlow(ZWaveSetColourPredefinedState(false, 50))
  internal val screenState = _screenState.asStateFlow()

  // ENDREGION

  // REGION Effects
  private val _sideEffect = Channel<ZWaveSetColourPredefinedEffect>()
  /**
   * receiveAsFlow hands each effect to a single collector, and send suspends until one receives
   * it, because the channel has no buffer.
   */
  internal val sideEffect = _sideEffect.receiveAsFlow()
  // ENDREGION

  init {
    viewModelScope.launch(dispatcher) {
      zWaveDeviceDatabase.getZWaveDeviceFlow(deviceModelId)
        .catch {
          log("Failed to observe zWave device with id:$deviceModelId", it)
        }
        .collect { device ->
          val predefColour = device?.zwColors
          // A null device or one without zwColors leaves the shown value unchanged; only value is
          // copied, so any inProgress flag set by setColour is kept.
          if (predefColour != null) {
            _screenState.update {
              it.copy(
                value = Color.rgb(
                  predefColour.red,
                  predefColour.green,
                  predefColour.blue
                )
              )
            }
          }
        }
    }
  }

  /**
   * Each action starts its own coroutine, so two quick SetColour actions can run at the same time
   * and interleave their state updates.
   */
  fun processAction(action: ZWaveSetColourPredefinedAction) = viewModelScope.launch(dispatcher) {
    when (action) {
      is ZWaveSetColourPredefinedAction.SetColour -> setColour(action.red, action.green, action.blue)
    }
  }

  internal suspend fun setColour(
    red: Int,
    green: Int,
    blue: Int
  ) {

    // We need to remember previous state in case of intermediate failure
    val previousState = _screenState.value

    // Update the state with new color
    _screenState.update {
      // For 255,0,0, Color.rgb packs the channels into one opaque ARGB Int, which is shown before
      // the device confirms the change.
      it.copy(
        inProgress = true,
        value = Color.rgb(red, green, blue)
      )
    }

    // Do action
    val result = try {
      useCase.setRgbColor(deviceModelId, red, green, blue)
      Result.Success(Unit)
    } catch (ex: Throwable) {
      // Ensure ktx cancellation exception is not muted
      if (ex is CancellationException) {
        // Rethrowing lets cancellation of viewModelScope proceed instead of turning it into a
        // failure message.
        throw ex
      }
      Result.Failure(ex)
    }
    val error = result.exceptionOrNull()
    if (error != null) {
      log("Failed to set predefined color to $red,$green,$blue", error)
      // In case of failure show message and rollback state
      _sideEffect.send(
        ZWaveSetColourPredefinedEffect.ShowMessage(
          when (val message = error) {
            is MezzoCoreError -> {
              // A MezzoCoreError's own text is shown as-is when present; every other error uses
              // the generic string resource.
              if (message.message != null) {
                UiText.DynamicString(message.message!!)
              } else {
                UiText.StringResource(R.string.messages_failed_set_colour)
              }
            }
            else -> UiText.StringResource(R.string.messages_failed_set_colour)
          }
        )
      )
      // Only value is rolled back to the snapshot. inProgress is cleared by the next update on
      // both the success and failure paths.
      _screenState.update {
        it.copy(
          value = previousState.value
        )
      }
    }
    _screenState.update {
      it.copy(
        inProgress = false
      )
    }
  }
}
