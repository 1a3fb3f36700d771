/*
 * Backs a sound settings screen by merging four program option flows (voice on arm, voice on
 * alarm, all voices, volume) into one SoundSettingsState and by turning user actions into option
 * writes or a refresh. Each action runs in its own coroutine on the injected dispatcher. Each
 * setter first marks its item as in progress, then writes through SetProgramOptionUseCase, and on
 * failure logs and rolls the item back. The init collector and every handler share one
 * MutableStateFlow for state, while one-off UI events go through a channel exposed as a flow.
 */
package com.fenletor.android.mezzo.mvi.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.mvi.mvi.SoundSettingsAction
import com.fenletor.android.mezzo.mvi.mvi.SoundSettingsEffect
import com.fenletor.android.mezzo.mvi.mvi.SoundSettingsState
import com.fenletor.android.mezzo.mvi.useCase.RefreshSoundSettingsUseCase
import com.fenletor.android.mezzo.mvi.useCase.addDevice.GetProgramOptionUseCase
import com.fenletor.android.mezzo.mvi.useCase.addDevice.SetProgramOptionUseCase
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.android.mezzo.utils.programOptions.ProgramOption
import com.fenletor.mezzo.sharedAndroidUI.strings.UiText

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update

class SoundSettingsViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val getPoUseCase: GetProgramOptionUseCase,
    private val setProgramOptionUseCase: SetProgramOptionUseCase,
    private val refreshUseCase: RefreshSoundSettingsUseCase,
) : ViewModel(), ILoggable {

    /**
     * The starting state has inProgress set, volume UNKNOWN and each item built with true and the
     * progress text, and it stays until the first combined emission replaces it.
     */
    private val _screenState = MutableStateFlow(
        SoundSettingsState(
            inProgress = true,
            SoundSettingsState.Volume.UNKNOWN,
            SoundSettingsState.ItemData(
                true,
                UiText.StringResource(R.string.zwave_info_progress),
            ),
            SoundSettingsState.ItemData(
                true,
                UiText.StringResource(R.string.zwave_info_progress),
            ),
            SoundSettingsState.ItemData(
                true,
                UiText.StringResource(R.string.zwave_info_progress),
            ),
        )
    )
    val screenState: StateFlow<SoundSettingsState> = _screenState.asStateFlow()

    /**
     * A default Channel() has no buffer, so send suspends until a collector of effect takes the
     * event, and receiveAsFlow hands each event to only one collector.
     */
    private val _effect = Channel<SoundSettingsEffect>()
    val effect: Flow<SoundSettingsEffect> = _effect.receiveAsFlow()

    init {
        // Collection lasts as long as viewModelScope, so the state follows option changes until
        // the view model is cleared.
        viewModelScope.launch(dispatcher) {
            // combine emits only after all four option flows have emitted once. Until then the
            // initial progress state stays on screen. Each emission starts from the current state
            // and clears the loading flag.
            combine(
                getPoUseCase.getProgramOptionFlow(ProgramOption.VoiceOnArm),
                getPoUseCase.getProgramOptionFlow(ProgramOption.VoiceOnAlarm),
                getPoUseCase.getProgramOptionFlow(ProgramOption.AllVoices),
                getPoUseCase.getProgramOptionFlow(ProgramOption.Volume),
            ) { voiceOnArmEnabled, voiceOnAlarmEnabled, allVoicesEnabled, volumeValue ->
                val value = _screenState.value
                // Example: if the AllVoices flow emits true, copyData(false) shows the switch
                // unchecked with the disabled text. If Volume.fromValue returns null, the previous
                // volume is kept.
                value.copy(
                    inProgress = false,
                    voiceOnArmData = value.voiceOnArmData.copyData(voiceOnArmEnabled) ?: value.voiceOnArmData,
                    voiceOnAlarmData = value.voiceOnAlarmData.copyData(voiceOnAlarmEnabled) ?: value.voiceOnAlarmData,
                    // The AllVoices option holds the inverse of the switch state
                    allVoicesData = value.allVoicesData.copyData(!allVoicesEnabled) ?: value.allVoicesData,
                    volume = SoundSettingsState.Volume.fromValue(volumeValue) ?: value.volume,
                )
            }.collect { state -> _screenState.update { state } }
        }
    }

    /**
     * Every call launches a separate coroutine, so several actions can run at once, and they all
     * share the single inProgress flag.
     */
    fun processAction(action: SoundSettingsAction) {
        viewModelScope.launch(dispatcher) {
            when (action) {
                SoundSettingsAction.Refresh -> refreshInfo()
                is SoundSettingsAction.ToggleVoiceOnArm -> setVoiceOnArm(action.isVoiceOnArmEnabled)
                is SoundSettingsAction.ToggleAllVoices -> setAllVoices(action.isAllVoicesEnabled)
                is SoundSettingsAction.ToggleVoiceOnAlarm -> setVoiceOnAlarm(action.isVoiceOnAlarmEnabled)
                is SoundSettingsAction.ChangeVolume -> setVolume(action.value)
                // The dialog gets the raw value of the volume now in state, which is UNKNOWN's
                // value while a volume write or the initial load is pending.
                SoundSettingsAction.ChangeVolumeClicked -> _effect.send(
                    SoundSettingsEffect.ShowChangeVoluneDialog(_screenState.value.volume.value)
                )
            }
        }
    }

    /**
     * Shows progress on the arm item, writes the option, and on failure puts the switch at the
     * opposite of the requested value. On success, only the flow collected in init replaces the
     * progress text.
     */
    private fun setVoiceOnArm(isVoiceOnArmEnabled: Boolean) {
        _screenState.update { state ->
            state.copy(
                voiceOnArmData = state.voiceOnArmData.copyItemWithProgress(),
                inProgress = true
            )
        }
        // Rethrowing CancellationException keeps coroutine cancellation working, since runCatching
        // would otherwise swallow it along with real failures.
        runCatching {
            setProgramOptionUseCase.setProgramOption(ProgramOption.VoiceOnArm, isVoiceOnArmEnabled)
        }.onFailure { t ->
            if (t is CancellationException) throw t
            log("Set voice on arm to: $isVoiceOnArmEnabled error", throwable = t)
            _screenState.update { state ->
                state.copy(
                    voiceOnArmData = state.voiceOnArmData.copyData(!isVoiceOnArmEnabled)
                )
            }
        }
        // Runs after both success and failure, so the screen-wide flag is cleared either way.
        _screenState.update { state -> state.copy(inProgress = false) }
    }

    /**
     * Follows the same sequence as setVoiceOnArm, applied to the alarm item and its option.
     */
    private fun setVoiceOnAlarm(isVoiceOnAlarmEnabled: Boolean) {
        _screenState.update { state ->
            state.copy(
                voiceOnAlarmData = state.voiceOnAlarmData.copyItemWithProgress(),
                inProgress = true
            )
        }
        runCatching {
            setProgramOptionUseCase.setProgramOption(ProgramOption.VoiceOnAlarm, isVoiceOnAlarmEnabled)
        }.onFailure { t ->
            if (t is CancellationException) throw t
            log("Set voice on alarm to: $isVoiceOnAlarmEnabled error", throwable = t)
            _screenState.update { state ->
                state.copy(
                    voiceOnAlarmData = state.voiceOnAlarmData.copyData(!isVoiceOnAlarmEnabled)
                )
            }
        }
        _screenState.update { state -> state.copy(inProgress = false) }
    }

    private fun setAllVoices(isAllVoicesEnabled: Boolean) {
        _screenState.update { state ->
            state.copy(
                allVoicesData = state.allVoicesData.copyItemWithProgress(),
                inProgress = true
            )
        }
        runCatching {
            // The option stores the inverse of the switch: enabling writes false and disabling
            // writes true, which matches the inversion applied in init.
            setProgramOptionUseCase.setProgramOption(ProgramOption.AllVoices, !isAllVoicesEnabled)
        }.onFailure { t ->
            if (t is CancellationException) throw t
            log("Set all voices to: $isAllVoicesEnabled error", throwable = t)
            // A failed enable leaves the switch unchecked with the disabled text, and a failed
            // disable leaves it checked.
            _screenState.update { state ->
                state.copy(
                    allVoicesData = state.allVoicesData.copyData(!isAllVoicesEnabled)
                )
            }
        }
        _screenState.update { state -> state.copy(inProgress = false) }
    }

    private fun setVolume(value: Int) {
        // The previous volume is captured before state replaces it with UNKNOWN, so that a failed
        // write can restore it.
        val volume = _screenState.value.volume
        _screenState.update { state ->
            state.copy(
                volume = SoundSettingsState.Volume.UNKNOWN,
                inProgress = true
            )
        }
        runCatching {
            setProgramOptionUseCase.setProgramOption(ProgramOption.Volume, value)
        }.onFailure { t ->
            if (t is CancellationException) throw t
            log("Set volume to: $value error", throwable = t)
            _screenState.update { state ->
                state.copy(
                    volume = volume
                )
            }
        }
        _screenState.update { state -> state.copy(inProgress = false) }
    }

    /**
     * Unlike the setters, a failure here is not logged but sent to the user as a message effect
     * built from the throwable. Because send suspends until the effect is collected, inProgress
     * stays set until then.
     */
    private suspend fun refreshInfo() {
        _screenState.update { state -> state.copy(inProgress = true) }
        runCatching {
            refreshUseCase.refresh()
        }.onFailure { t ->
            if (t is CancellationException) throw t
            _effect.send(SoundSettingsEffect.ShowMessage(UiText.fromThrowable(t)))
        }
        _screenState.update { state -> state.copy(inProgress = false) }
    }

    /**
     * Keeps isChecked and swaps only the description to the progress text.
     */
    private fun SoundSettingsState.ItemData.copyItemWithProgress() =
        copy(description = UiText.StringResource(R.string.zwave_info_progress))

    /**
     * Sets isChecked and picks the enabled or disabled text to match it.
     */
    private fun SoundSettingsState.ItemData.copyData(isChecked: Boolean) = copy(
        description = UiText.StringResource(
            if (isChecked) R.string.settings_mezzo_voice_state_enabled
            else R.string.settings_mezzo_voice_state_disabled
        ),
        isChecked = isChecked,
    )
}
