/*
 * Connects ShowConfigParamsListUseCase to the list view. On first attach it starts the initial
 * load and subscribes to notifications, state and the params list, with each stream running on the
 * io thread and delivered on the main thread. syncParametersDisposable holds the most recently
 * started sync, so interruptSync cancels the first load or the latest refresh.
 */
package com.fenletor.android.mezzo.zwaveDetails.screen.paramsList

import com.fenletor.android.mezzo.mvp.presenter.base.BaseMvpPresenter
import com.fenletor.android.mezzo.mvp.presenter.zwavedetails.ConfigParamValue
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.android.mezzo.utils.ioThread
import com.fenletor.android.mezzo.utils.mainThread
import com.fenletor.android.mezzo.utils.switchThread
import com.fenletor.android.mezzo.zwaveDetails.model.usecase.ShowConfigParamsListUseCase
import io.reactivex.rxjava3.disposables.Disposable
import moxy.InjectViewState

@InjectViewState
class ZWaveConfigParamsListPresenter(
    private val useCase: ShowConfigParamsListUseCase
): BaseMvpPresenter<ZWaveConfigParamsListView>(), ILoggable {

    private var syncParametersDisposable: Disposable? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Keeping this disposable lets a dialog cancel stop the initial load just like a manual
        // refresh.
        syncParametersDisposable = useCase.checkFirstLoad()
            .switchThread(ioThread, mainThread)
            .autoSubscribe()
        useCase.notifications
            .switchThread(ioThread, mainThread)
            .autoSubscribe { notification ->
                when(notification) {
                    ShowConfigParamsListUseCase.Notification.TimeoutErrorAccused -> viewState.onTimeoutErrorAccused()
                    ShowConfigParamsListUseCase.Notification.RandomErrorAccused -> viewState.onErrorAccused()
                }
            }
        useCase.state
            .switchThread(ioThread, mainThread)
            .autoSubscribe { model ->
                viewState.showModel(model)
            }
        useCase.subscribeToParamsList()
            .switchThread(ioThread, mainThread)
            .autoSubscribe()
    }

    fun syncParameters() {
        // The reference is replaced, so a later interruptSync disposes only this newest refresh.
        syncParametersDisposable = useCase.refreshConfigParams()
            .switchThread(ioThread, mainThread)
            .autoSubscribe()
    }

    fun interruptSync() {
        log("Interrupt config parameters synchronization")
        syncParametersDisposable?.dispose()
    }

    fun editParameter(position: Int) {
        // Nothing happens if there is no state yet or the position is out of range. For example,
        // actualValue null with defaultValue 10 gives ConfigParamValue(false, 10, number).
        useCase.state.value?.params?.getOrNull(position)?.let { param ->
            viewState.openEditScreen(ConfigParamValue(param.actualValue != null, param.actualValue ?: param.defaultValue, param.number))
        }
    }

}
