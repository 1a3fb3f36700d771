/*
 * Drives the home screen. It keeps one HomeScreenState in a BehaviorSubject and forwards that
 * state to the view on the main thread. Arm status, the last hub event and the unsealed TWR device
 * flag each change the state by copying the current value with one field replaced. Creating the
 * presenter with a hub selected reconnects the client, and once online it refreshes the arm status
 * and, when needed, the firmware. The view starts the data streams by dispatching
 * UpdateSubscriptions and stops them with RemoveSubscriptions. Arm and Disarm run the interactor
 * calls and raise an in-progress flag while they run.
 */
package com.fenletor.android.mezzo.feature.home

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.api.connection.Client
import com.fenletor.android.mezzo.api.connection.OpenConnectionResult
import com.fenletor.android.mezzo.api.requester.programOptions.IPoSocketRequester
import com.fenletor.android.mezzo.api.requester.requesters.interfaces.IUnitDeviceApiRequester
import com.fenletor.android.mezzo.feature.evets.statusBar.EventState
import com.fenletor.android.mezzo.mvi.MviAction
import com.fenletor.android.mezzo.mvp.model.mezzo.GetArmStatusUseCase
import com.fenletor.android.mezzo.mvp.model.mezzo.GetTWRDeviceStatusUseCase
import com.fenletor.android.mezzo.mvp.model.mezzo.interactor.IMezzoInteractor
import com.fenletor.android.mezzo.mvp.presenter.base.BaseMvpPresenter
import com.fenletor.android.mezzo.protocol.events.HubEventIcon
import com.fenletor.android.mezzo.utils.HubManager
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.android.mezzo.utils.UiArmStatus
import com.fenletor.android.mezzo.utils.completable
import com.fenletor.android.mezzo.utils.ioThread
import com.fenletor.android.mezzo.utils.mainThread
import com.fenletor.android.mezzo.utils.switchThread
import com.fenletor.android.mezzo.utils.toUiArmStatus
import com.fenletor.android.mezzo.utils.interfaces.HubProvider
import com.fenletor.mezzo.grouppoparser.GroupProgramOptionsEnum
import com.fenletor.mezzo.sharedAndroidUI.strings.StringProvider
import com.fenletor.mezzo.sharedAndroidUI.strings.UiText

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.BehaviorSubject

class HomeScreenPresenter(
    private val mezzoInteractor: IMezzoInteractor,
    private val twrDeviceStatusUseCase: GetTWRDeviceStatusUseCase,
    private val getArmStatusUseCase: GetArmStatusUseCase,
    private val hubProvider: HubProvider,
    private val poSocketRequester: IPoSocketRequester,
    private val unitApiRequester: IUnitDeviceApiRequester,
    stringProvider: StringProvider
) : BaseMvpPresenter<HomeScreenView>(), MviAction<HomeScreenPresenter.Action>, ILoggable {

    /**
     * Every updater reads state.value as the base for its copy. The BehaviorSubject also replays
     * the current state to each new subscriber.
     */
    private val state: BehaviorSubject<HomeScreenView.HomeScreenState>

    init {
        // The first state is disarmed, with no arming in progress and a welcome message. The
        // message uses the sphere user's preferred name, or an empty name when there is no user.
        val defaultUiState = HomeScreenView.HomeScreenState(
            armState = UiArmStatus.Disarmed,
            isArmInProgress = false,
            isHaveUnsealedDevices = false,
            lastStatusEvent = EventState(
                icon = HubEventIcon.UNIVERSAL.imageId,
                message = stringProvider.getString(
                    stringResId = R.string.welcome,
                    HubManager.getSphereUser()?.preferredName ?: ""
                )
            )
        )
        state = BehaviorSubject.createDefault(defaultUiState)

        // With no hub, there is no reconnect and no health request, so the default state stays
        // until the subscriptions change it.
        if (hubProvider.getHub() != null) {
            // reconnect() runs blocking on the io thread. The result is true only for ONLINE, and
            // any other result is just logged.
            Single.fromCallable { Client.getInstance().reconnect() == OpenConnectionResult.ONLINE }
                .subscribeOn(ioThread)
                .autoSubscribe(
                    onSuccess = {
                        if (it) {
                            // These requests run only after the connection is ONLINE.
                            refreshArmStatus()
                            refreshFwVersionIfNeeded()
                        } else {
                            log("Connection was not opened")
                        }
                    },
                    onError = { log("Reconnect error", it) }
                )

            // The health result is discarded. Only a failure is acted on, by logging it.
            Single.fromCallable { unitApiRequester.getHealth() }
                .subscribeOn(ioThread)
                .autoSubscribe(onError = { log("Get Unit device health error", it) })
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Runs once per presenter, on the first attach only, not when the view attaches again.
        viewState.processSideEffect(HomeScreenView.SideEffect.CheckNotificationsPermission)
    }

    /**
     * The `when` covers every Action subtype, so adding a subtype needs a branch here.
     */
    override fun dispatchAction(action: Action) = when (action) {
        Action.Arm -> changeArmStatus(true)
        Action.Disarm -> changeArmStatus(false)
        Action.UpdateSubscriptions -> createSubscriptions()
        // clear() disposes the current subscriptions but leaves the container usable, so a later
        // UpdateSubscriptions can add new ones.
        Action.RemoveSubscriptions -> compositeDisposable.clear()
    }

    /**
     * Each call subscribes again, so it should be balanced by RemoveSubscriptions.
     */
    private fun createSubscriptions() {
        subscribeToHubEvents()
        subscribeToTwrDevices()
        subscribeToArmStatus()

        // The state is subscribed last. The BehaviorSubject emits its current value at once, so
        // the view is drawn right away.
        state.observeOn(mainThread)
            .autoSubscribe(onNext = { viewState.processState(it) })
    }

    private fun refreshArmStatus() {
        getArmStatusUseCase.refreshArmStatusCompletable()
            .subscribeOn(ioThread)
            .autoSubscribe(
                onComplete = { log("Arm status was refreshed") },
                onError = { log("Refresh Arm status error", it) }
            )
    }

    /**
     * distinctUntilChanged drops repeated equal Optionals. An error clears the in-progress flag
     * and shows the error as a side effect.
     */
    private fun subscribeToArmStatus() {
        getArmStatusUseCase.getArmStatusObservable()
            .distinctUntilChanged()
            .switchThread(ioThread, mainThread)
            .autoSubscribe(
                onNext = { mezzoArmStatusOptional ->
                    if (mezzoArmStatusOptional.isPresent) {
                        // A present status sets armState and also ends any arming in progress.
                        // This is the second place that clears the flag, besides doFinally.
                        state.value?.copy(
                            armState = mezzoArmStatusOptional.get().toUiArmStatus(hubProvider),
                            isArmInProgress = false
                        )?.let(state::onNext)
                    } else if (hubProvider.getHub() != null) {
                        // An empty Optional with a hub selected asks for a fresh status. Without a
                        // hub, it is only logged.
                        refreshArmStatus()
                    } else {
                        log("Cant refresh arm status. Hub is null")
                    }
                },
                onError = {
                    state.value?.copy(isArmInProgress = false)?.let(state::onNext)
                    viewState.processSideEffect(HomeScreenView.SideEffect.Error(UiText.fromThrowable(it)))
                }
            )
    }

    private fun refreshFwVersionIfNeeded() {
        // Requests PO8304 only when the hub's firmware is null or equals "00.00.00". The request
        // result is discarded.
        if (hubProvider.getHub()?.firmware == null || hubProvider.getHub()?.firmware == "00.00.00") {
            completable {
                poSocketRequester.getGroupPo(GroupProgramOptionsEnum.PO8304, false)
            }.switchThread(ioThread, mainThread).autoSubscribe(onError = { log("Get PO8304 error", it) })
        }
    }

    private fun changeArmStatus(isArm: Boolean) {
        // On a Ness Central or Ness Central Gen2 hub that is already home armed, arming is refused
        // here and no request is sent. Disarming is never blocked.
        if (isArm && hubProvider.getHub()?.type?.isNessCentralOrNessCentralGen2() == true) {
            if (hubProvider.getHub()?.allArmStatuses?.isHomeArmed() == true) {
                viewState.processSideEffect(
                    HomeScreenView.SideEffect.Error(
                        UiText.StringResource(R.string.errors_hub_is_in_home_mode_arming_error)
                    )
                )
                return
            }
        }

        val completable = if (isArm) mezzoInteractor.arm() else mezzoInteractor.disarm()

        // doOnSubscribe raises the in-progress flag. doFinally lowers it on completion, on error
        // and on disposal, so the flag cannot stay set.
        completable
            .switchThread(ioThread, mainThread)
            .doOnSubscribe { state.value?.copy(isArmInProgress = true)?.let(state::onNext) }
            .doFinally { state.value?.copy(isArmInProgress = false)?.let(state::onNext) }
            .autoSubscribe(
                onError = {
                    log("Error while ${if (isArm) "arming" else "disarming"}", it)

                    val errorRes = if (isArm) {
                        // The hub state is checked again on failure because it may have changed
                        // while the request ran. Example: a failed arm on a home-armed Ness
                        // Central hub shows the home-mode error, not the generic arming error.
                        if (hubProvider.getHub()?.allArmStatuses?.isHomeArmed() == true &&
                            hubProvider.getHub()?.type?.isNessCentralOrNessCentralGen2() == true
                        ) {
                            R.string.errors_hub_is_in_home_mode_arming_error
                        } else {
                            R.string.common_arming_error
                        }
                    } else {
                        R.string.common_disarming_error
                    }

                    viewState.processSideEffect(
                        HomeScreenView.SideEffect.Error(UiText.StringResource(errorRes))
                    )
                }
            )
    }

    /**
     * Each event replaces only lastStatusEvent, using the event icon's image id and the event's
     * status text.
     */
    private fun subscribeToHubEvents() {
        // State is updated on the main thread, as the arm status is, so neither update overwrites
        // the other's copy.
        mezzoInteractor.getHubLastEventObservable()
            .switchThread(ioThread, mainThread)
            .autoSubscribe(onNext = { event ->
                val eventState = EventState(event.icon.imageId, event.status)
                state.value?.copy(lastStatusEvent = eventState)?.let(state::onNext)
            })
    }

    /**
     * Each emitted Boolean is written directly into isHaveUnsealedDevices.
     */
    private fun subscribeToTwrDevices() {
        twrDeviceStatusUseCase.hasUnsealedTwrDevice()
            .switchThread(ioThread, mainThread)
            .autoSubscribe(onNext = { isContainsUnsealedDevice ->
                state.value?.copy(isHaveUnsealedDevices = isContainsUnsealedDevice)?.let(state::onNext)
            })
    }

    /**
     * UpdateSubscriptions and RemoveSubscriptions are meant to be dispatched in pairs. Arm and
     * Disarm can be dispatched at any time.
     */
    sealed interface Action {
        object Arm : Action
        object Disarm : Action

        object UpdateSubscriptions : Action
        object RemoveSubscriptions : Action
    }
}
