/*
 * Mirrors ShowConfigParamsListUseCase into a ZWaveConfigParamsState. The use case's state stream
 * fills the progress, sleeping flag and params, its notifications open the timeout dialog or send
 * a RandomError effect, and the list subscription runs for the view model's life. Sync and
 * CheckFirstLoad share runSync, which allows one sync at a time. Opening a parameter sends an
 * OpenEdit effect. All subscriptions share one CompositeDisposable that is disposed in onCleared.
 */
package com.fenletor.android.mezzo.zwaveDetails.screen.paramsList

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenletor.android.mezzo.mvp.presenter.zwavedetails.ConfigParamValue
import com.fenletor.android.mezzo.zwaveDetails.model.usecase.ShowConfigParamsListUseCase
import com.fenletor.android.mezzo.zwaveDetails.screen.paramsList.mvi.ZWaveConfigParamsAction
import com.fenletor.android.mezzo.zwaveDetails.screen.paramsList.mvi.ZWaveConfigParamsEffect
import com.fenletor.android.mezzo.zwaveDetails.screen.paramsList.mvi.ZWaveConfigParamsState
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.asScheduler

/**
 * The parameters tab of the Z-Wave details: the device's configuration parameters with their read
 * values, a sync that reads them all from the device, and the opening of one for editing.
 */
class ZWaveDetailsParamsListViewModel(
    dispatcher: CoroutineDispatcher,
    private val showConfigParamsListUseCase: ShowConfigParamsListUseCase
) : ViewModel() {

    private val scheduler = dispatcher.asScheduler()
    private val disposables = CompositeDisposable()
    /**
     * The current sync; non-null and not disposed means a sync is running.
     */
    private var syncDisposable: Disposable? = null

    private val _screenState = MutableStateFlow(ZWaveConfigParamsState())
    internal val screenState: StateFlow<ZWaveConfigParamsState> = _screenState.asStateFlow()

    private val _effect = Channel<ZWaveConfigParamsEffect>(Channel.BUFFERED)
    val effect: Flow<ZWaveConfigParamsEffect> = _effect.receiveAsFlow()

    init {
        // Each model overwrites these three fields, and the timeout dialog flag is kept.
        disposables.add(showConfigParamsListUseCase.state.subscribe { model ->
            _screenState.update {
                it.copy(progressValue = model.progressValue, isDeviceSleeping = model.isDeviceSleeping, params = model.params)
            }
        })
        disposables.add(showConfigParamsListUseCase.notifications.subscribe { notification ->
            when (notification) {
                ShowConfigParamsListUseCase.Notification.TimeoutErrorAccused ->
                    _screenState.update { it.copy(isTimeoutErrorDialogVisible = true) }
                ShowConfigParamsListUseCase.Notification.RandomErrorAccused ->
                    viewModelScope.launch { _effect.send(ZWaveConfigParamsEffect.RandomError) }
            }
        })
        // Empty handlers: results reach the screen only through the state stream, and an error
        // just ends this subscription.
        disposables.add(showConfigParamsListUseCase.subscribeToParamsList().subscribeOn(scheduler).subscribe({}, {}))
    }

    internal fun processAction(action: ZWaveConfigParamsAction) {
        when (action) {
            is ZWaveConfigParamsAction.Open -> openParameter(action.position)
            ZWaveConfigParamsAction.Sync -> runSync(showConfigParamsListUseCase.refreshConfigParams())
            ZWaveConfigParamsAction.CheckFirstLoad -> runSync(showConfigParamsListUseCase.checkFirstLoad())
            ZWaveConfigParamsAction.TimeoutDialogDismissed ->
                _screenState.update { it.copy(isTimeoutErrorDialogVisible = false) }
            // Closing the sleeping-device dialog stops the waiting sync.
            ZWaveConfigParamsAction.SleepingDialogDismissed -> syncDisposable?.dispose()
        }
    }

    private fun runSync(sync: Completable) {
        // A Sync or CheckFirstLoad while one runs is ignored; for example, Sync tapped twice
        // starts one refresh. The observer counts as disposed once the sync completes or fails, so
        // the next request starts anew.
        if (syncDisposable?.isDisposed == false) return
        // Also kept in disposables, so onCleared stops a sync still running.
        syncDisposable = sync.subscribeOn(scheduler).subscribe({}, {}).also { disposables.add(it) }
    }

    /**
     * An unread parameter opens with its default value.
     */
    private fun openParameter(position: Int) {
        // A position outside the list does nothing.
        val param = _screenState.value.params.getOrNull(position) ?: return
        // The first argument tells whether the value was read from the device; an unread parameter
        // with default d gives false, d and its number.
        val value = ConfigParamValue(param.actualValue != null, param.actualValue ?: param.defaultValue, param.number)
        viewModelScope.launch { _effect.send(ZWaveConfigParamsEffect.OpenEdit(value)) }
    }

    override fun onCleared() {
        // Disposes the state, notification and list subscriptions together with any sync.
        disposables.dispose()
        super.onCleared()
    }
}
