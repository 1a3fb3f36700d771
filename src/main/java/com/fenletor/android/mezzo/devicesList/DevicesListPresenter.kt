/*
 * Keeps the whole list screen state in one DeviceListState. updateState both stores it and pushes
 * it to the view, so every change is a copy of the current state. On first attach the presenter
 * subscribes to sync progress, to the app config that decides whether adding is offered, and to
 * the device list. It then starts a state sync if one is due. Actions from the view reload the
 * list, sync, or switch or delete a device. Failures are logged and shown as a message or an error
 * dialog.
 */
package com.fenletor.android.mezzo.devicesList

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.devicesList.model.DeviceListState
import com.fenletor.android.mezzo.devicesList.useCase.DeleteDeviceUseCase
import com.fenletor.android.mezzo.devicesList.useCase.IsDeviceSyncRequiredUseCase
import com.fenletor.android.mezzo.devicesList.useCase.ObserveDevicesListUseCase
import com.fenletor.android.mezzo.devicesList.useCase.RefreshDevicesStatesUseCase
import com.fenletor.android.mezzo.devicesList.useCase.SetDeviceStateUseCase
import com.fenletor.android.mezzo.feature.appConfig.AppConfigStateHelper
import com.fenletor.android.mezzo.feature.appConfig.useCases.GetAppConfigUseCase
import com.fenletor.android.mezzo.mvp.presenter.base.BaseMvpPresenter
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.android.mezzo.utils.ioThread
import com.fenletor.android.mezzo.utils.mainThread
import com.fenletor.android.mezzo.utils.switchThread
import com.fenletor.mezzo.sharedAndroidUI.strings.UiText
import com.fenletor.mezzo.sphere.data.dataSource.ViewState
import io.reactivex.rxjava3.disposables.Disposable
import moxy.InjectViewState

/**
 * The devices list: the hub's devices in the user's order, refreshed from the hub when a sync is
 * due or the user pulls to refresh; a device is switched or deleted from its row.
 */
@InjectViewState
class DevicesListPresenter(
    private val observeDevicesListUseCase: ObserveDevicesListUseCase,
    private val setDeviceStateUseCase: SetDeviceStateUseCase,
    private val deleteDeviceUseCase: DeleteDeviceUseCase,
    private val refreshDevicesStatesUseCase: RefreshDevicesStatesUseCase,
    private val isDeviceSyncRequiredUseCase: IsDeviceSyncRequiredUseCase,
    private val getAppConfigUseCase: GetAppConfigUseCase,
    private val appConfigStateHelper: AppConfigStateHelper
) : BaseMvpPresenter<IDevicesListView>(), ILoggable {

    /**
     * Pushed to the view at first attach, before any data arrives, so the screen starts empty with
     * adding offered.
     */
    private var state = DeviceListState(
        isRefresh = false,
        isDevicesStateSyncing = false,
        orderedDevices = emptyList(),
        fabButtonState = ViewState.VISIBLE
    )

    /**
     * Kept so a new list subscription can replace the old one.
     */
    private var devicesDisposable: Disposable? = null
    /**
     * Kept so a second sync is not started while one is running.
     */
    private var syncDisposable: Disposable? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Shown before the subscriptions below emit anything.
        viewState.setState(state)
        // Each progress value is copied into the current state. No error handler is passed for
        // this stream.
        refreshDevicesStatesUseCase.syncProgress
            .switchThread(ioThread, mainThread)
            .autoSubscribe({ progress -> updateState(state.copy(stateRefreshProgress = progress)) })
        // VISIBLE is passed to the helper as the default state for the add entries.
        getAppConfigUseCase.getAppConfigObservable()
            .switchThread(ioThread, mainThread)
            .autoSubscribe({ config ->
                val fabState = appConfigStateHelper.selectState(config.devices.fab.state, ViewState.VISIBLE)
                updateState(state.copy(fabButtonState = fabState))
            }, onError = { log("Get app config error", it) })
        loadDevicesList()
        syncDevicesStatesIfRequired()
    }

    fun processAction(action: IDevicesListView.Action) {
        when (action) {
            // On resume a sync runs only when the use case says one is due. A pull to refresh
            // always syncs.
            IDevicesListView.Action.RefreshState -> syncDevicesStatesIfRequired()
            IDevicesListView.Action.TryLoadDevicesList -> loadDevicesList()
            IDevicesListView.Action.RefreshDeviceList -> syncDevicesStates(isRefresh = true)
            is IDevicesListView.Action.DeleteDevice -> deleteDevice(action)
            // Only an error from cancelling is handled here, by logging it.
            IDevicesListView.Action.CancelDeleteZWave -> deleteDeviceUseCase.cancelDelete()
                .switchThread(ioThread, mainThread)
                .autoSubscribe(onError = { log("Cancel delete error", it) })
            is IDevicesListView.Action.ClickOnDelete ->
                viewState.processSideEffect(IDevicesListView.SideEffect.ShowDeleteDeviceDialog(action.deviceState))
            is IDevicesListView.Action.ChangeDeviceState -> changeDeviceState(action)
        }
    }

    private fun loadDevicesList() {
        // Disposes the previous subscription first, so a retry after an error does not leave two
        // streams updating the list.
        devicesDisposable?.dispose()
        devicesDisposable = observeDevicesListUseCase.observeDevices()
            .switchThread(ioThread, mainThread)
            .autoSubscribe({ devices -> updateState(state.copy(orderedDevices = devices)) },
                onError = {
                    log("Devices list error", it)
                    viewState.processSideEffect(IDevicesListView.SideEffect.ShowErrorDialog)
                })
    }

    private fun syncDevicesStatesIfRequired() {
        if (isDeviceSyncRequiredUseCase.isSyncRequired()) syncDevicesStates(isRefresh = false)
    }

    /**
     * A pull to refresh shows the refresh spinner; a sync started by the screen shows the rows as
     * skeletons until the hub has answered.
     */
    private fun syncDevicesStates(isRefresh: Boolean) {
        // isDisposed false means a sync is still running. A null (never started) or disposed
        // subscription lets a new sync start.
        if (syncDisposable?.isDisposed == false) {
            // A pull during a running sync only clears the spinner the refresh layout turned on. A
            // sync started by the screen is skipped silently.
            if (isRefresh) updateState(state.copy(isRefresh = false))
            return
        }
        // Example: a pull sets isRefresh true and isDevicesStateSyncing false, while a sync due on
        // resume sets the reverse.
        updateState(state.copy(isRefresh = isRefresh, isDevicesStateSyncing = !isRefresh))
        // doFinally runs on completion, error or disposal. It clears both flags on the state
        // current at that moment, not on the one built here.
        syncDisposable = refreshDevicesStatesUseCase.getDevicesStatesSyncCompletable()
            .switchThread(ioThread, mainThread)
            .doFinally { updateState(state.copy(isRefresh = false, isDevicesStateSyncing = false)) }
            .autoSubscribe(onError = {
                log("Devices states sync error", it)
                showMessage(it)
            })
    }

    private fun deleteDevice(action: IDevicesListView.Action.DeleteDevice) {
        deleteDeviceUseCase.delete(action.device)
            .switchThread(ioThread, mainThread)
            .autoSubscribe({
                // When a callback is given, it runs on success and on failure before the message.
                action.hideReplaceDialogCallback?.invoke()
                viewState.processSideEffect(
                    IDevicesListView.SideEffect.ShowMessage(UiText.StringResource(R.string.device_deleted_success))
                )
            }, {
                log("Delete device error", it)
                action.hideReplaceDialogCallback?.invoke()
                showMessage(it)
            })
    }

    private fun changeDeviceState(action: IDevicesListView.Action.ChangeDeviceState) {
        // Success needs no handling here. A failure shows the error dialog instead of a message.
        setDeviceStateUseCase.setDeviceState(action.device)
            .switchThread(ioThread, mainThread)
            .autoSubscribe(onError = {
                log("Set device state error", it)
                viewState.processSideEffect(IDevicesListView.SideEffect.ShowErrorDialog)
            })
    }

    private fun showMessage(error: Throwable) {
        // The message text is built from the error itself by UiText.fromThrowable.
        viewState.processSideEffect(IDevicesListView.SideEffect.ShowMessage(UiText.fromThrowable(error)))
    }

    /**
     * Every change goes through here, so the stored state and the one shown stay the same.
     */
    private fun updateState(newState: DeviceListState) {
        state = newState
        viewState.setState(newState)
    }
}
