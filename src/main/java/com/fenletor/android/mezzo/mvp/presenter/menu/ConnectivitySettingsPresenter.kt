/*
 * Drives the connectivity settings screen for the current hub: the item texts and states live in
 * one BehaviorSubject of ConnectivityUiState, and each input source reads the latest value and
 * pushes a copy with one item changed. App configuration updates start in the constructor.
 * Program-option streams for router mode, IP, cellular mode, signal strength, cloud connection and
 * antenna start on first view attach, followed by one subscription that forwards each state to the
 * view. refresh reads those options once in sequence and syncs hub info, and
 * toggleCellularAntennaMode writes the antenna option and rolls the switch back if the write
 * fails.
 */
package com.fenletor.android.mezzo.mvp.presenter.menu

import com.fenletor.android.mezzo.mvi.useCase.addDevice.GetProgramOptionUseCase
import com.fenletor.android.mezzo.utils.ioThread
import com.fenletor.android.mezzo.utils.mainThread
import com.fenletor.android.mezzo.utils.programOptions.ProgramOption
import com.fenletor.android.mezzo.utils.switchThread
import io.reactivex.rxjava3.disposables.Disposable
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.api.requester.programOptions.IPoSocketRequester
import com.fenletor.android.mezzo.feature.appConfig.AppConfigStateHelper
import com.fenletor.android.mezzo.feature.appConfig.ItemViewState
import com.fenletor.android.mezzo.feature.appConfig.useCases.GetAppConfigUseCase
import com.fenletor.android.mezzo.mvi.useCase.addDevice.SetProgramOptionUseCase
import com.fenletor.android.mezzo.mvp.model.menu.CellularOperationMode
import com.fenletor.android.mezzo.mvp.model.menu.CloudConnectionMethod
import com.fenletor.android.mezzo.mvp.model.menu.ExternalAntennaMode
import com.fenletor.android.mezzo.mvp.presenter.base.BaseMvpPresenter
import com.fenletor.android.mezzo.mvp.view.iView.menu.ConnectivityView
import com.fenletor.android.mezzo.sync.SyncDataType
import com.fenletor.android.mezzo.sync.SyncManager
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.android.mezzo.utils.completable
import com.fenletor.android.mezzo.utils.getIoThread
import com.fenletor.android.mezzo.utils.getMainThread
import com.fenletor.android.mezzo.utils.interfaces.HubProvider
import com.fenletor.android.mezzo.utils.toCompletable
import com.fenletor.android.mezzo.getStringBy
import com.fenletor.mezzo.sharedAndroidUI.strings.UiText
import com.fenletor.mezzo.sphere.data.dataSource.ViewState
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * Subscribes to the RouterMode option and returns the Disposable, which the caller has to keep and
 * dispose. The Throwable from the stream is dropped, so onError gets no cause, and after an error
 * the stream has ended and no further modes arrive.
 */
fun GetProgramOptionUseCase.subscribeToRouterMode(
    onNext: (routerMode: Int) -> Unit,
    onError: () -> Unit
): Disposable {
    return getProgramOptionObservable(ProgramOption.RouterMode).switchThread(
        ioThread,
        mainThread
    ).subscribe(
        { onNext(it) },
        {
            onError()
        }
    )
}

class ConnectivitySettingsPresenter(
    getAppConfigUseCase: GetAppConfigUseCase,
    private val prOpRequester: IPoSocketRequester,
    private val viewStateHelper: AppConfigStateHelper,
    private val hubProvider: HubProvider,
    private val getProgramOptionUseCase: GetProgramOptionUseCase,
    private val setProgramOptionUseCase: SetProgramOptionUseCase
) : BaseMvpPresenter<ConnectivityView>(), ILoggable {

    /**
     * Starts with a default value, so value is non-null from construction on and the value?.let
     * updates below run. IP and cellular mode start at n/a, strength at 0, network settings at
     * none and disabled, and antenna and cloud method at the zwave_info_progress string. The Gen2
     * flag is read from the hub here and again on each later rebuild of the antenna item.
     */
    private val uiState: BehaviorSubject<ConnectivityUiState> =
        BehaviorSubject.createDefault(
            ConnectivityUiState(
                wifiStatusButton = ItemViewState(
                    UiText.StringResource(R.string.connectivity_device_ip),
                    UiText.StringResource(R.string.na),
                    state = ViewState.VISIBLE
                ),
                networkSettingsButton = ItemViewState(
                    UiText.StringResource(R.string.network_mode_network_settings),
                    UiText.StringResource(R.string.my_network_none),
                    state = ViewState.DISABLED
                ),
                cellularOperationModeButton = ItemViewState(
                    UiText.StringResource(R.string.settings_mezzo_cellular_operation_mode),
                    UiText.StringResource(R.string.na),
                    state = ViewState.DISABLED
                ),
                cellularAntennaModeButton = ConnectivityUiState.CellularAntennaItemState(
                    item = ItemViewState(
                        UiText.StringResource(R.string.cellular_antenna_mode),
                        UiText.StringResource(R.string.zwave_info_progress),
                        state = ViewState.DISABLED
                    ),
                    isNessCentralGen2 = hubProvider.requireHub().type.isNessCentralGen2(),
                    isCellularAntennaModeEnabled = false,
                ),
                cellularStrengthButton = ItemViewState(
                    UiText.StringResource(R.string.settings_cellular_strength),
                    UiText.DynamicString("0"),
                    state = ViewState.VISIBLE
                ),
                cloudConnectionMethodButton = ItemViewState(
                    UiText.StringResource(R.string.server_connection_method),
                    UiText.StringResource(R.string.zwave_info_progress),
                    state = ViewState.INVISIBLE
                )
            )
        )

    /**
     * Runs in the constructor, before any view is attached; changes are kept in uiState and reach
     * the view when the subscription in onFirstViewAttach replays the latest value. Each item is
     * rebuilt from its key in appConfig.connectivity.items, given its current message and state.
     * cellularStrengthButton has no key here and keeps its value, and the antenna switch flag is
     * carried over unchanged.
     */
    init {
        getAppConfigUseCase.getAppConfigObservable()
            .observeOn(getMainThread())
            .autoSubscribe({ appConfig ->
                uiState.value?.let { state ->
                    uiState.onNext(
                        state.copy(
                            wifiStatusButton = viewStateHelper.createItemViewState(
                                appConfig.connectivity.items,
                                "device_wifi_status",
                                state.wifiStatusButton.message,
                                state.wifiStatusButton.state
                            ),
                            networkSettingsButton = viewStateHelper.createItemViewState(
                                appConfig.connectivity.items,
                                "network_settings",
                                state.networkSettingsButton.message,
                                state.networkSettingsButton.state
                            ),
                            cellularOperationModeButton = viewStateHelper.createItemViewState(
                                appConfig.connectivity.items,
                                "cellular_operation_mode",
                                state.cellularOperationModeButton.message,
                                state.cellularOperationModeButton.state
                            ),
                            cellularAntennaModeButton = ConnectivityUiState.CellularAntennaItemState(
                                item = viewStateHelper.createItemViewState(
                                    appConfig.connectivity.items,
                                    "cellular_antenna_mode",
                                    state.cellularAntennaModeButton.item.message,
                                    state.cellularAntennaModeButton.item.state
                                ),
                                isNessCentralGen2 = hubProvider.requireHub().type.isNessCentralGen2(),
                                isCellularAntennaModeEnabled = state.cellularAntennaModeButton.isCellularAntennaModeEnabled
                            ),
                            cloudConnectionMethodButton = viewStateHelper.createItemViewState(
                                appConfig.connectivity.items,
                                "cloud_connection_method",
                                state.cloudConnectionMethodButton.message,
                                state.cloudConnectionMethodButton.state
                            ),
                        )
                    )
                }
            }, onError = {
                log("Observe AppConfig error", it)
            })
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        refresh()
        subscribeToIp()
        subscribeToCellularOpMode()
        subscribeToCellularStrength()
        subscribeToCloudConnectionMode()
        subscribeToCellularAntenna()
        // This stream is added to compositeDisposable by hand because the extension calls
        // subscribe directly rather than autoSubscribe.
        getProgramOptionUseCase.subscribeToRouterMode(
            { newValue ->
                // Router mode codes as reported by the hub
                val message = when (newValue) {
                    // Codes 0 to 4 each have their own label; any other code, say 7, falls to
                    // my_network_none, the same text the item starts with.
                    0 -> R.string.network_router_mode_ap
                    1 -> R.string.network_router_mode_apc
                    2 -> R.string.network_router_mode_wifi
                    3 -> R.string.my_network_network_router_mode_default
                    4 -> R.string.my_network_network_router_mode_ethernet_only
                    else -> R.string.my_network_none
                }
                // Only the message changes; the item's state set from app config stays as it is.
                uiState.value?.let { state ->
                    uiState.onNext(
                        state.copy(
                            networkSettingsButton = state.networkSettingsButton.copy(
                                message = UiText.StringResource(message)
                            )
                        )
                    )
                }
            },
            {
                log("Error while get router mode")
            }
        ).addTo(compositeDisposable)
        // Subscribed last; because uiState is a BehaviorSubject, the view gets the latest state at
        // once, including changes made by the constructor or by streams that have already emitted.
        uiState.switchThread(getIoThread(), getMainThread())
            .autoSubscribe({
                viewState.setUiState(it)
            })
    }

    /**
     * Reads router mode, cellular mode, IP and signal strength, then runs the sync, one after
     * another: concatArray starts each step only after the previous one completes, and the first
     * error ends the chain and skips the rest. The use case calls inside fromCallable run only on
     * subscription, not when the chain is built.
     */
    fun refresh() {
        val refreshCompletable = Completable.concatArray(
            getRouterModeCompletable(),
            getCellularOpModeCompletable(),
            getMezzoIpUpdateCompletable(),
            getCellularStrength(),
            SyncManager.sync(false, true, SyncDataType.ABOUT)
                .toCompletable()
        )
        // The indicator is switched on before any read starts, since andThen subscribes to
        // refreshCompletable only after this step completes. doOnTerminate switches it off on both
        // success and error, and any failure, whatever its cause, is shown as the no-internet
        // message.
        completable { viewState.setSwipeRefreshViewEnabled(true) }
            .switchThread(getMainThread(), getIoThread())
            .andThen(refreshCompletable)
            .observeOn(getMainThread())
            .doOnTerminate {
                viewState.setSwipeRefreshViewEnabled(false)
            }.autoSubscribe(
                onError = {
                    viewState.showError(getStringBy(R.string.error_no_internet))
                })
    }


    /**
     * Writes the ExternalAntenna option: checked selects the code of EXTERNAL_ANTENNA, unchecked
     * that of INTERNAL_ANTENNA. On success nothing is pushed here; the switch flag in uiState
     * changes only when the stream in subscribeToCellularAntenna emits.
     */
    fun toggleCellularAntennaMode(isChecked: Boolean) {
        // Captured before the write so that a failure can restore it; it is null only if uiState
        // holds no value, and then no rollback happens.
        val oldValue = uiState.value?.cellularAntennaModeButton?.isCellularAntennaModeEnabled
        Completable.fromCallable {
            setProgramOptionUseCase.setProgramOption(ProgramOption.ExternalAntenna, if (isChecked) ExternalAntennaMode.EXTERNAL_ANTENNA.code else ExternalAntennaMode.INTERNAL_ANTENNA.code)
        }.switchThread(getIoThread(),getMainThread())
            .autoSubscribe(
                onError = {
                    log("Error while set cellular antenna mode to:$isChecked", it)
                    viewState.showError(UiText.fromThrowable(it, R.string.unknown_error))
                    oldValue?.let {
                        // Here it is the saved Boolean from oldValue, not the Throwable. Pushing
                        // it emits the whole state again even when the flag has not changed, so
                        // the view gets the stored position back and can reset a switch the user
                        // has already flipped.
                        uiState.value?.let { state ->
                            uiState.onNext(
                                state.copy(
                                    cellularAntennaModeButton = state.cellularAntennaModeButton.copy(
                                        isCellularAntennaModeEnabled = it
                                    )
                                )
                            )
                        }
                    }
                })
    }

    /**
     * The label depends on both the reported code and the hub type, because
     * CellularOperationMode.getByCode takes both.
     */
    private fun subscribeToCellularOpMode() {
        getProgramOptionUseCase.getProgramOptionObservable(ProgramOption.CellularDialler)
            .switchThread(getIoThread(),getMainThread())
            .autoSubscribe({ newValue ->
                val uiText = UiText.StringResource(
                    CellularOperationMode.getByCode(
                        newValue,
                        hubProvider.requireHub().type
                    ).label
                )
                uiState.value?.let { state ->
                    uiState.onNext(
                        state.copy(
                            cellularOperationModeButton = state.cellularOperationModeButton.copy(
                                message = uiText
                            )
                        )
                    )
                }
            }, onError = {
                log("Error while get cellular operation mode", it)
            })
    }


    /**
     * Same pattern as the cellular mode: the code plus the hub type select a
     * CloudConnectionMethod, whose title becomes the item message.
     */
    private fun subscribeToCloudConnectionMode() =
        getProgramOptionUseCase.getProgramOptionObservable(ProgramOption.CloudConnection)
            .switchThread(getIoThread(),getMainThread())
            .autoSubscribe({ newValue ->
                uiState.value?.let { state ->
                    uiState.onNext(
                        state.copy(
                            cloudConnectionMethodButton = state.cloudConnectionMethodButton.copy(
                                message =
                                UiText.StringResource(
                                    CloudConnectionMethod.getByCode(
                                        newValue,
                                        hubProvider.requireHub().type
                                    ).title
                                )

                            )
                        )
                    )
                }
            }, onError = {
                log("Error while get cloud connection method", it)
            })

    /**
     * The antenna item is rebuilt rather than copied, so isNessCentralGen2 is read from the hub
     * again on every emission.
     */
    private fun subscribeToCellularAntenna() =
        getProgramOptionUseCase.getProgramOptionObservable(ProgramOption.ExternalAntenna)
            .switchThread(getIoThread(),getMainThread())
            .autoSubscribe({ newValue ->
                val mode = ExternalAntennaMode.entries.find { mode ->
                    mode.code == newValue
                }
                // Only Gen2 hubs get a mode label; other hubs get UiText.Empty.
                val uiText = if (hubProvider.requireHub().type.isNessCentralGen2()) UiText.StringResource(
                    ExternalAntennaMode.getByCode(
                        newValue,
                    ).label
                ) else UiText.Empty
                // The switch flag is true only when the code matches EXTERNAL_ANTENNA; a code that
                // matches no entry leaves mode null and turns the flag off.
                uiState.value?.let { state ->
                    uiState.onNext(
                        state.copy(
                            cellularAntennaModeButton = ConnectivityUiState.CellularAntennaItemState(
                                item = state.cellularAntennaModeButton.item.copy(
                                    message = uiText
                                ),
                                isNessCentralGen2 = hubProvider.requireHub().type.isNessCentralGen2(),
                                isCellularAntennaModeEnabled = mode == ExternalAntennaMode.EXTERNAL_ANTENNA,
                            )
                        )
                    )
                }
            }, onError = {
                log("Error while get cellular antenna mode", it)

            })

    /**
     * A blank IP string shows n/a, the same as the initial text; a non-blank one is shown as it
     * arrives.
     */
    private fun subscribeToIp() {
        getProgramOptionUseCase.getProgramOptionObservable(ProgramOption.HomeRouterIp)
            .switchThread(getIoThread(),getMainThread())
            .autoSubscribe({ newValue ->
                val ipText = if (newValue.isNotBlank()) UiText.DynamicString(newValue) else UiText.StringResource(
                    R.string.na
                )
                uiState.value?.let { state ->
                    uiState.onNext(
                        state.copy(
                            wifiStatusButton = state.wifiStatusButton.copy(
                                message = ipText
                            )
                        )
                    )
                }
            }, onError = {
                log("Error while get home router ip")
            })
    }

    /**
     * The raw option value goes through toString, so a signal value of 17 shows as the text 17.
     */
    private fun subscribeToCellularStrength() =
        getProgramOptionUseCase.getProgramOptionObservable(ProgramOption.GsmSignal)
            .switchThread(getIoThread(),getMainThread())
            .autoSubscribe({ newValue ->
                uiState.value?.let { state ->
                    uiState.onNext(
                        state.copy(
                            cellularStrengthButton = state.cellularStrengthButton.copy(
                                message = UiText.DynamicString(
                                    newValue.toString()
                                )
                            )
                        )
                    )
                }
            }, onError = {
                log("Error while get cellular strength", it)
            })

    /**
     * These reads discard their value: the Completable only reports whether the call returned, and
     * a thrown exception becomes its error, which ends refresh early.
     */
    private fun getRouterModeCompletable() = Completable.fromCallable {
        getProgramOptionUseCase.getProgramOption(ProgramOption.RouterMode)
    }

    private fun getCellularOpModeCompletable() = Completable.fromCallable {
        getProgramOptionUseCase.getProgramOption(ProgramOption.CellularDialler)
    }

    private fun getCellularStrength() = Completable.fromCallable {
        getProgramOptionUseCase.getProgramOption(ProgramOption.GsmSignal)
    }

    /**
     * Stores a newly reported IP on the hub. Nothing happens for null, blank or unchanged values,
     * or when no hub is set. The as String? cast throws if the option returns something other than
     * a string, and that becomes a refresh error.
     */
    private fun getMezzoIpUpdateCompletable() =
        Completable.fromCallable {
            val ip =
                getProgramOptionUseCase.getProgramOption(ProgramOption.HomeRouterIp) as String?
            ip?.let { ip2 ->
                hubProvider.hub?.let { hub ->
                    if (ip2.isNotBlank() && hub.ip != ip2) {
                        log("Set Hub ip from:${hub.ip} to:${ip2}")
                        // The new IP is set on the hub object first and then persisted with
                        // updateDb.
                        hub.ip = ip2
                        hub.updateDb()
                    }
                }
            }
        }
}
