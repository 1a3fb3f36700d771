/*
 * Holds a web view screen's swipe-refresh and progress flags and turns the screen's actions into
 * changes to them. It also sends a one-shot Refresh effect through a channel. processAction
 * launches one coroutine per action on the injected dispatcher and returns its Job.
 */
package com.fenletor.android.mezzo.mvi.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenletor.android.mezzo.mvi.mvi.BaseWebViewAction
import com.fenletor.android.mezzo.mvi.mvi.BaseWebViewEffect
import com.fenletor.android.mezzo.mvi.mvi.BaseWebViewState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class BaseWebViewViewModel(
    private val backgroundDispatcher: CoroutineDispatcher,
) : ViewModel() {
    private val _screenState = MutableStateFlow(BaseWebViewState(false, true))
    internal val screenState: StateFlow<BaseWebViewState> = _screenState.asStateFlow()

    /**
     * A channel made with Channel() has no buffer, so send waits until a collector takes the
     * effect. Each effect goes to a single collector and is not replayed later.
     */
    private val _sideEffect = Channel<BaseWebViewEffect>()
    val sideEffect: Flow<BaseWebViewEffect> = _sideEffect.receiveAsFlow()

    /**
     * The order in which separate calls run depends on the dispatcher.
     */
    fun processAction(action: BaseWebViewAction): Job {
        return viewModelScope.launch(backgroundDispatcher) {
            when (action) {
                BaseWebViewAction.Refresh -> {
                    // The flag is set before the effect is sent, so the refresh indicator shows
                    // even while send waits for a collector.
                    _screenState.update { it.copy(isSwipeRefreshing = true) }
                    _sideEffect.send(BaseWebViewEffect.Refresh)
                }

                // A missing connection clears both flags, just as PageFinished does.
                BaseWebViewAction.NoInternetCallback -> _screenState.update {
                    it.copy(isSwipeRefreshing = false, isProgressVisible = false)
                }

                BaseWebViewAction.PageFirstLoadStarted -> _screenState.update {
                    it.copy(isProgressVisible = true)
                }

                BaseWebViewAction.PageFinished -> _screenState.update {
                    it.copy(isSwipeRefreshing = false, isProgressVisible = false)
                }
            }
        }
    }
}
