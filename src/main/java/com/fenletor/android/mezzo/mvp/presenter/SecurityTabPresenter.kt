/*
 * Drives the security tab by keeping one SecurityTabState in a BehaviorSubject, which is rebuilt
 * by copy whenever app config, the hub's last event, the unsealed TWR device flag or the arm
 * status emits. The config stream is subscribed at construction, while the other streams and the
 * push of state to the view start only on the first view attach. User actions arrive through
 * processEvent, which checks the hub's arm statuses before some commands and then runs requester
 * or interactor calls on the io thread. Failures come back on the main thread and are shown
 * through showError. A central panic click starts a one-second countdown that sends panic after
 * five ticks unless it is cancelled.
 */
package com.fenletor.android.mezzo.mvp.presenter

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.getStringBy
import com.fenletor.android.mezzo.feature.appConfig.AppConfigStateHelper
import com.fenletor.android.mezzo.feature.appConfig.ItemState
import com.fenletor.android.mezzo.feature.appConfig.useCases.GetAppConfigUseCase
import com.fenletor.android.mezzo.feature.evets.statusBar.EventState
import com.fenletor.android.mezzo.mvp.model.mezzo.GetArmStatusUseCase
import com.fenletor.android.mezzo.mvp.model.mezzo.GetTWRDeviceStatusUseCase
import com.fenletor.android.mezzo.mvp.model.mezzo.interactor.IMezzoInteractor
import com.fenletor.android.mezzo.mvp.model.perimeter.interactor.IPerimeterInteractor
import com.fenletor.android.mezzo.mvp.model.security.SecurityKeypadUseCase
import com.fenletor.android.mezzo.mvp.presenter.base.BaseMvpPresenter
import com.fenletor.android.mezzo.mvp.view.iView.SecurityTabEvent
import com.fenletor.android.mezzo.mvp.view.iView.SecurityTabState
import com.fenletor.android.mezzo.mvp.view.iView.SecurityTabView
import com.fenletor.android.mezzo.protocol.events.HubEventIcon
import com.fenletor.android.mezzo.api.requester.core.ICoreSocketRequester
import com.fenletor.android.mezzo.utils.HubManager
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.android.mezzo.utils.UiArmStatus
import com.fenletor.android.mezzo.utils.completable
import com.fenletor.android.mezzo.utils.ioThread
import com.fenletor.android.mezzo.utils.mainThread
import com.fenletor.android.mezzo.utils.switchThread
import com.fenletor.android.mezzo.utils.toUiArmStatus
import com.fenletor.android.mezzo.utils.interfaces.HubProvider
import com.fenletor.mezzo.sharedAndroidUI.strings.UiText
import com.fenletor.mezzo.sphere.data.dataSource.ViewState

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject

import java.util.concurrent.TimeUnit

class SecurityTabPresenter(
    appConfigUseCase: GetAppConfigUseCase,
    private val appConfigStateHelper: AppConfigStateHelper,
    private val requester: ICoreSocketRequester,
    private val hubProvider: HubProvider,
    private val mezzoInteractor: IMezzoInteractor,
    private val twrDeviceStatusUseCase: GetTWRDeviceStatusUseCase,
    private val getArmStatusUseCase: GetArmStatusUseCase,
    private val perimeterInteractor: IPerimeterInteractor,
    private val keypadUseCase: SecurityKeypadUseCase,
) : BaseMvpPresenter<SecurityTabView>(), ILoggable {

    /**
     * Single source of UI state; it starts with the keypad visible, status Disarmed, every button
     * disabled and a welcome text built from the current user's preferred name, and every update
     * below reads value and emits a copy with a few fields changed.
     */
    private val state = BehaviorSubject.createDefault(
        SecurityTabState(
            isKeypadVisible = true,
            isLoading = false,
            eventState = EventState(HubEventIcon.UNIVERSAL.imageId, getStringBy(
                R.string.welcome, HubManager.sphereUser?.preferredName ?: ""
            )),
            armStatus = UiArmStatus.Disarmed,
            isContainsUnsealedDevice = false,
            armDisarmViewState = ViewState.DISABLED,
            eventsViewState = ItemState(
                UiText.StringResource(R.string.security_btn_event),
                ViewState.DISABLED
            ),
            panicViewState = ItemState(
                UiText.StringResource(R.string.security_btn_panic),
                ViewState.DISABLED
            ),
            perimeterViewState = ItemState(
                UiText.StringResource(R.string.security_btn_arm_home_mode),
                ViewState.DISABLED
            )
        )
    )

    /**
     * Handle for the running panic countdown; it is disposed before a new countdown starts, on
     * cancel, and once panic has been sent.
     */
    private var timerDisposable: Disposable? = null

    /**
     * Config updates are folded in from construction, so the state already carries them when the
     * view attaches; each config item key picks an entry from mySecurity.items, and the current
     * view state for that item is handed to the helper with it.
     */
    init {
        appConfigUseCase.getAppConfigObservable()
            .switchThread(ioThread, mainThread)
            .autoSubscribe(onNext = {
            state.value?.let { value ->
                state.onNext(value.copy(
                    isKeypadVisible = it.mySecurity.isKeypadVisible,
                    armDisarmViewState = appConfigStateHelper.createState(
                        it.mySecurity.items,
                        "arm_disarm_panel",
                        value.armDisarmViewState
                    ),
                    eventsViewState = appConfigStateHelper.createItemState(
                        it.mySecurity.items,
                        "events",
                        value.eventsViewState.state
                    ),
                    panicViewState = appConfigStateHelper.createItemState(
                        it.mySecurity.items,
                        "panic_button",
                        value.panicViewState.state
                    ),
                    perimeterViewState = appConfigStateHelper.createItemState(
                        it.mySecurity.items,
                        "home_mode_button",
                        value.perimeterViewState.state
                    )
                ))
            }
        })
    }

    /**
     * Runs once per presenter, so the hub, device and arm status subscriptions are made only once
     * even if the view is recreated.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        createSubscriptions()
    }

    fun processEvent(event: SecurityTabEvent) {
        when (event) {
            SecurityTabEvent.Arm -> {
                changeArmStatus(true)
            }
            SecurityTabEvent.Disarm -> {
                changeArmStatus(false)
            }
            SecurityTabEvent.Panic -> startAction({ requester.panic() }, SecurityTabEvent.Panic)
            SecurityTabEvent.Duress -> startAction({ requester.duress() }, SecurityTabEvent.Duress)
            SecurityTabEvent.ArmPerimeterItemClick -> {
                // The list item only refuses when home mode is armed; otherwise the view opens its
                // own arming flow rather than arming here.
                if (hubProvider.hub?.allArmStatuses?.isHomeArmed == true) {
                    viewState.showError(
                        UiText.StringResource(
                            R.string.errors_hub_armed_home_mode_arming_error
                        )
                    )
                } else {
                    viewState.armPerimeter()
                }
            }
            SecurityTabEvent.PanicItemClick -> {
                viewState.panicClicked()
            }
            SecurityTabEvent.EventsClick -> {
                viewState.moveToEvents()
            }
            SecurityTabEvent.ArmPerimeterButtonClick -> {
                // The button arms at once, so it refuses when area one, area two or home mode is
                // armed; with no hub, every check is false and arming is attempted.
                if (hubProvider.hub?.allArmStatuses?.isAreaOneArmed == true ||
                    hubProvider.hub?.allArmStatuses?.isAreaTwoArmed == true ||
                    hubProvider.hub?.allArmStatuses?.isHomeArmed == true
                ) {
                    viewState.showError(
                        UiText.StringResource(
                            R.string.errors_hub_armed_home_mode_arming_error
                        )
                    )
                } else {
                    armPerimeter()
                }
            }
            SecurityTabEvent.PanicButtonClick -> {
                onNCentralPanicClick()
            }
            SecurityTabEvent.CancelPanic -> {
                cancelPanic()
            }
            is SecurityTabEvent.OpenDevicesScreen -> {
                // The navigation callback runs on the main thread; a failure is logged and its
                // message shown.
                completable {
                    event.navigation.invoke()
                }
                    .subscribeOn(mainThread)
                    .autoSubscribe(onError = {
                        log("Navigate to devices screen error", it)
                        viewState.showError(UiText.fromThrowable(it))
                    })
            }
            is SecurityTabEvent.KeypadCommand -> {
                processKeypadCommand(event.command)
            }
        }
    }

    private fun createSubscriptions() {
        subscribeToHubEvents()
        subscribeToTwrDevices()
        subscribeToArmStatus()
        // Subscribed last; BehaviorSubject replays the latest value, so the view receives the
        // current state right away and then every later copy.
        state
            .observeOn(mainThread)
            .autoSubscribe(onNext = { viewState.setState(it) })
    }

    /**
     * Only arming is blocked, and only for a Ness Central or Gen2 hub already in home mode;
     * disarming always goes through. isLoading is set on subscribe and cleared in doFinally, so it
     * is reset after both success and error; an arm status emission also clears it.
     */
    private fun changeArmStatus(isArm: Boolean) {
        if (isArm && hubProvider.hub?.type?.isNessCentralOrNessCentralGen2() == true &&
            hubProvider.hub?.allArmStatuses?.isHomeArmed == true
        ) {
            viewState.showError(
                UiText.StringResource(
                    R.string.errors_hub_is_in_home_mode_arming_error
                )
            )
        } else {
            completable {
                if (isArm) {
                    requester.arm()
                } else {
                    requester.disarm()
                }
            }
                .switchThread(ioThread, mainThread)
                .doOnSubscribe {
                    state.value?.let {
                        state.onNext(it.copy(isLoading = true))
                    }
                }
                .doFinally {
                    state.value?.let {
                        state.onNext(it.copy(isLoading = false))
                    }
                }
                .autoSubscribe(onError = { err ->
                    log("Error while ${if (isArm) "arming" else "disarming"}", err)
                    val errorRes = if (isArm) {
                        R.string.common_arming_error
                    } else {
                        R.string.common_disarming_error
                    }
                    viewState.showError(UiText.StringResource(errorRes))
                })
        }
    }

    /**
     * Runs a one-shot hub command off the main thread. On failure the message depends on the hub:
     * if a Ness Central hub is in home mode, the home mode arming error is shown; otherwise the
     * command's own errorRes is used. For example, a failed panic on a home-armed Ness Central
     * shows the home mode error rather than the panic error.
     */
    private fun startAction(func: () -> Unit, command: SecurityTabEvent.Command) {
        completable { func.invoke() }
            .switchThread(ioThread, mainThread)
            .autoSubscribe(onError = { err ->
                val armError = if (hubProvider.hub?.allArmStatuses?.isHomeArmed == true &&
                    hubProvider.hub?.type?.isNessCentralOrNessCentralGen2() == true
                ) {
                    R.string.errors_hub_is_in_home_mode_arming_error
                } else {
                    command.errorRes
                }
                log("${command::class.simpleName} command error", err)
                viewState.showError(UiText.StringResource(armError))
            })
    }

    /**
     * Each hub event replaces eventState, so the welcome text is shown only until the first event
     * arrives.
     */
    private fun subscribeToHubEvents() {
        mezzoInteractor.getHubLastEventObservable()
            .switchThread(ioThread, mainThread)
            .autoSubscribe(onNext = { event ->
                state.value?.let {
                    state.onNext(
                        it.copy(
                            eventState = EventState(
                                event.icon.imageId,
                                event.status
                            )
                        )
                    )
                }
            })
    }

    /**
     * Mirrors whether any TWR device is unsealed into the state flag.
     */
    private fun subscribeToTwrDevices() {
        twrDeviceStatusUseCase.hasUnsealedTwrDevice()
            .switchThread(ioThread, mainThread)
            .autoSubscribe(onNext = { isContainsUnsealedDevice ->
                state.value?.let {
                    state.onNext(it.copy(isContainsUnsealedDevice = isContainsUnsealedDevice))
                }
            })
    }

    /**
     * A present status is mapped to UiArmStatus and clears isLoading. An empty Optional starts a
     * refresh instead of changing the state. After an error the stream ends under Rx rules, so
     * this subscription sends no more updates; isLoading is cleared and the error is shown.
     */
    private fun subscribeToArmStatus() {
        getArmStatusUseCase
            .getArmStatusObservable()
            .switchThread(ioThread, mainThread)
            .autoSubscribe(onNext = { armStatus ->
                if (armStatus.isPresent) {
                    state.value?.let { value ->
                        state.onNext(value.copy(
                            armStatus = armStatus.get().toUiArmStatus(hubProvider),
                            isLoading = false
                        ))
                    }
                } else {
                    refreshArmStatus()
                }
            }, onError = { error ->
                state.value?.let {
                    state.onNext(it.copy(isLoading = false))
                }
                viewState.showError(UiText.fromThrowable(error))
            })
    }

    /**
     * Only logs the outcome and never touches the view, so it has no main thread hop.
     */
    private fun refreshArmStatus() {
        getArmStatusUseCase.refreshArmStatusCompletable()
            .subscribeOn(ioThread)
            .autoSubscribe(onComplete = {
                log("Arm status was refreshed")
            }, onError = {
                log("Refresh Arm status error", it)
            }
            )
    }

    /**
     * When area one is armed, the error is logged and replaced by the home mode message; any other
     * failure shows the throwable's own text and is not logged.
     */
    private fun armPerimeter() {
        perimeterInteractor.armPerimeterImmediately()
            .switchThread(ioThread, mainThread)
            .autoSubscribe(onError = { err ->
                if (hubProvider.hub?.allArmStatuses?.isAreaOneArmed == true) {
                    log("Arm perimeter error", err)
                    viewState.showError(
                        UiText.StringResource(
                            R.string.errors_hub_is_in_home_mode_arming_error
                        )
                    )
                } else {
                    viewState.showError(UiText.fromThrowable(err))
                }
            })
    }

    /**
     * Arm commands, marked by a leading 'A', are refused while home mode is armed.
     */
    private fun processKeypadCommand(command: String) {
        if (command.startsWith('A') && hubProvider.hub?.allArmStatuses?.isHomeArmed == true) {
            viewState.showError(UiText.StringResource(R.string.errors_hub_is_in_home_mode_arming_error))
            return
        }

        // Only the echoed text is filtered; for arm commands filterCommand runs on the whole
        // command and "A" is put back in front. The unfiltered command goes to the keypad use
        // case.
        val hiddenCommand = if (command.startsWith('A')) {
            "A" + with(SecurityKeypadUseCase) { command.filterCommand() }
        } else {
            with(SecurityKeypadUseCase) { command.filterCommand() }
        }
        // The echo is shown before the command runs, and a processing error is only logged, so the
        // user sees it as sent even if it fails.
        viewState.showSentMessage(hiddenCommand)

        completable { keypadUseCase.processCommand(command) }
            .switchThread(ioThread, mainThread)
            .autoSubscribe(onError = {
                log("Error occurred while processing command", it)
            })
    }

    /**
     * Clicking again disposes the old timer first, so the countdown starts over instead of running
     * twice.
     */
    private fun onNCentralPanicClick() {
        viewState.showPanicDialog(true)
        timerDisposable?.dispose()
        // interval with zero initial delay emits 0, 1, 2… once per second, so updatePanicTimer
        // receives 5, 4, … 0. At tick 5, about five seconds after the click, the dialog is hidden,
        // panic is sent through startAction and the timer is disposed, so panic is sent once per
        // countdown.
        timerDisposable = Observable.interval(0, PANIC_TIMER_PERIOD, TimeUnit.SECONDS)
            .switchThread(ioThread, mainThread)
            .autoSubscribe(onNext = { seconds ->
                log("Panic timer tick $seconds")
                viewState.updatePanicTimer(PANIC_DELAY - seconds)
                if (seconds == PANIC_DELAY) {
                    log("Panic timer finished")
                    viewState.showPanicDialog(false)
                    startAction({ requester.panic() }, SecurityTabEvent.Panic)
                    timerDisposable?.dispose()
                }
            }, onError = {
                log("Error while panic", it)
                viewState.showPanicDialog(false)
                viewState.showError(UiText.StringResource(R.string.common_panic_error))
            })
    }

    /**
     * Stops the countdown before panic is sent and has no effect after it; the dialog is not
     * hidden here.
     */
    private fun cancelPanic() {
        timerDisposable?.dispose()
    }

    /**
     * Because the period is one second, PANIC_DELAY counts both ticks and seconds before panic is
     * sent.
     */
    companion object {
        private const val PANIC_DELAY = 5L
        private const val PANIC_TIMER_PERIOD = 1L
    }
}
