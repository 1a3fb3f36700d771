/*
 * Keeps a ZWaveInfoState for the info screen. It observes the use case's info stream from
 * construction and runs a refresh when asked. Info values only arrive through observeInfo, which
 * also sets CONTENT. A refresh sets LOADING before refreshInfo runs, then picks a final load state
 * from the result and from whether info is already present.
 */
package com.fenletor.android.mezzo.zwaveDetails.screen.info

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenletor.android.mezzo.zwaveDetails.model.usecase.ShowDeviceInfoUseCase
import com.fenletor.android.mezzo.zwaveDetails.screen.info.mvi.ZWaveInfoAction
import com.fenletor.android.mezzo.zwaveDetails.screen.info.mvi.ZWaveInfoLoadState
import com.fenletor.android.mezzo.zwaveDetails.screen.info.mvi.ZWaveInfoState
import com.fenletor.mezzo.sharedCore.utils.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The info tab of the Z-Wave details: the stored device description, loaded from the device
 * database when none is stored yet, and reloaded on Refresh.
 */
class ZWaveDetailsInfoViewModel(
    private val mainContext: CoroutineDispatcher,
    private val showDeviceInfoUseCase: ShowDeviceInfoUseCase
) : ViewModel() {

    private val _screenState = MutableStateFlow(ZWaveInfoState())
    val screenState: StateFlow<ZWaveInfoState> = _screenState.asStateFlow()

    init {
        // After catch handles an error the flow completes, so later info no longer reaches the
        // state for the life of this view model.
        showDeviceInfoUseCase.observeInfo()
            .flowOn(mainContext)
            .onEach { info -> _screenState.update { it.copy(loadState = ZWaveInfoLoadState.CONTENT, info = info) } }
            .catch { _screenState.update { it.copy(loadState = ZWaveInfoLoadState.ERROR) } }
            .launchIn(viewModelScope)
    }

    fun processAction(action: ZWaveInfoAction) = when (action) {
        ZWaveInfoAction.Refresh -> refresh()
    }

    private fun refresh() {
        // Marked before the launch so the screen shows loading at once.
        _screenState.update { it.copy(loadState = ZWaveInfoLoadState.LOADING) }
        viewModelScope.launch(mainContext) {
            val result = showDeviceInfoUseCase.refreshInfo()
            // New info arrives through observeInfo; here only the end of the load is marked.
            _screenState.update { state ->
                val loadState = when {
                    result is Result.Failure && state.info == null -> ZWaveInfoLoadState.ERROR
                    state.info == null -> ZWaveInfoLoadState.LOADING
                    else -> ZWaveInfoLoadState.CONTENT
                }
                state.copy(loadState = loadState)
            }
        }
    }
}
