/*
 * Keeps the scene list and a progress flag in state, and sends one-shot effects (messages, an
 * error dialog, back navigation) through a Channel. Each action runs in its own coroutine on
 * backgroundDispatcher. init sends a Refresh, so loading starts as soon as the view model is
 * built. Saving compares the dragged order with the last loaded or saved one by scene id and
 * renumbers the positions. Only on success does it store the new order in state and navigate back.
 */
package com.fenletor.android.mezzo.mvi.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.mvi.mvi.ScenesSortingAction
import com.fenletor.android.mezzo.mvi.mvi.ScenesSortingEffect
import com.fenletor.android.mezzo.mvi.mvi.ScenesSortingState
import com.fenletor.android.mezzo.scenes.sorting.model.SortedScene
import com.fenletor.android.mezzo.scenes.sorting.useCase.ScenesSortingUseCase
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.mezzo.sharedAndroidUI.strings.UiText
import com.fenletor.mezzo.sharedCore.utils.runAndCatch
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Loads the hub's scenes in their stored order and saves the order the user drags them into.
 */
class ScenesSortingViewModel(
    private val backgroundDispatcher: CoroutineDispatcher,
    private val useCase: ScenesSortingUseCase,
) : ViewModel(), ILoggable {

    private val _state = MutableStateFlow(ScenesSortingState(scenes = emptyList(), isInProgress = false))
    val state: StateFlow<ScenesSortingState> = _state.asStateFlow()

    private val _effect = Channel<ScenesSortingEffect>()
    val effect: Flow<ScenesSortingEffect> = _effect.receiveAsFlow()

    init {
        processAction(ScenesSortingAction.Refresh)
    }

    fun processAction(action: ScenesSortingAction) {
        viewModelScope.launch(backgroundDispatcher) {
            when (action) {
                ScenesSortingAction.Refresh -> loadScenes()
                is ScenesSortingAction.SaveScenesOrder -> saveScenesOrder(action.scenes)
            }
        }
    }

    private suspend fun loadScenes() {
        _state.update { it.copy(isInProgress = true) }
        // The result is handled as success or failure below; on failure the scene list in state is
        // left as it was, and the progress flag is still cleared.
        val result = runAndCatch { useCase.getScenes() }
        result.onSuccess { scenes -> _state.update { it.copy(scenes = scenes) } }
        result.exceptionOrNull()?.let {
            log("Get scenes error", it)
            _effect.send(ScenesSortingEffect.ShowMessage(UiText.fromThrowable(it, R.string.unknown_error)))
        }
        _state.update { it.copy(isInProgress = false) }
    }

    /**
     * The list order becomes the scenes' positions, 1-based. An unchanged order is not saved.
     */
    private suspend fun saveScenesOrder(scenes: List<SortedScene>) {
        // Only the id order is compared. Example: loaded ids [3,1,2] and passed ids [3,1,2] save
        // nothing and just go back, while [1,3,2] goes on to save.
        if (scenes.map { it.id } == _state.value.scenes.map { it.id }) {
            _effect.send(ScenesSortingEffect.NavigateBack)
            return
        }
        _state.update { it.copy(isInProgress = true) }
        // Example: scenes with ids 3, 1, 2 in that list order get positions 1, 2, 3, whatever
        // positions they carried before.
        val ordered = scenes.mapIndexed { index, scene -> scene.copy(position = index + 1) }
        val result = runAndCatch { useCase.saveScenesOrder(ordered) }
        // The progress flag is cleared before the effects are sent, because send on this channel
        // suspends until the effect is collected.
        _state.update { it.copy(isInProgress = false) }
        if (result.isSuccess) {
            // State keeps the renumbered list, so a later save with the same order stops at the id
            // check.
            _state.update { it.copy(scenes = ordered) }
            _effect.send(ScenesSortingEffect.NavigateBack)
        }
        result.exceptionOrNull()?.let {
            log("Save scenes order error", it)
            _effect.send(ScenesSortingEffect.ShowErrorDialog)
        }
    }
}
