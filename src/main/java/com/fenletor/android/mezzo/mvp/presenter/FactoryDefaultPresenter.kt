/*
 * Keeps one FactoryDefaultUiState in a BehaviorSubject. It starts with every reset button visible,
 * the app config stream then rewrites each button's view state by its item code, and from the
 * first view attach every value is pushed to the view on the main thread. A click asks for
 * confirmation, and only the dialog's callback runs reset. reset maps the item to model calls,
 * with the hub step first and the cloud step after it through andThen, and runs them on the IO
 * thread behind a progress dialog. A successful RESET_ALL starts the reboot wait; other successes
 * show a done message. Any error hides the progress and shows an error.
 */
package com.fenletor.android.mezzo.mvp.presenter

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.feature.appConfig.AppConfigStateHelper
import com.fenletor.android.mezzo.feature.appConfig.ItemState
import com.fenletor.android.mezzo.feature.appConfig.useCases.GetAppConfigUseCase
import com.fenletor.android.mezzo.mvp.model.factoryDefault.IFactoryDefaultModel
import com.fenletor.android.mezzo.mvp.presenter.base.BaseMvpPresenter
import com.fenletor.android.mezzo.mvp.view.iView.IFactoryDefaultView
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.android.mezzo.utils.ITimer
import com.fenletor.android.mezzo.utils.ioThread
import com.fenletor.android.mezzo.utils.mainThread
import com.fenletor.mezzo.sharedAndroidUI.strings.UiText
import com.fenletor.mezzo.sphere.data.dataSource.ViewState
import com.fenletor.mezzo.sphere.data.dataSource.remote.json.AppConfigFactoryDefaultEntity
import com.fenletor.mezzo_core.firmware.FactoryDefaultType
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import moxy.InjectViewState

/**
 * Resets parts of the hub and of the cloud account after the user confirms. The hub parts go
 * through the FactoryDefault program option; a full reset restarts the hub, so the screen waits
 * for it before closing.
 */
@InjectViewState
class FactoryDefaultPresenter(
    getAppConfigUseCase: GetAppConfigUseCase,
    private val viewStateHelper: AppConfigStateHelper,
    private val model: IFactoryDefaultModel,
    private val timer: ITimer
) : BaseMvpPresenter<IFactoryDefaultView>(), ILoggable {

    companion object {
        /**
         * 50 seconds, that is 50,000 ms, passed to the timer in waitUntilReboot.
         */
        val DELAY_REBOOT_HUB = TimeUnit.SECONDS.toMillis(50)
    }

    /**
     * Each code is the key used to look up that button's entry among the app config's factory
     * default items.
     */
    enum class ResetItem(val code: String) {
        GENERAL_OPTIONS(AppConfigFactoryDefaultEntity.CODE_GENERAL_OPTIONS),
        USERS_KEYS(AppConfigFactoryDefaultEntity.CODE_USERS_KEYS),
        WIRELESS_DEVICES(AppConfigFactoryDefaultEntity.CODE_WIRELESS_DEVICES),
        ZWAVE_DEVICES(AppConfigFactoryDefaultEntity.CODE_ZWAVE_DEVICES),
        SCENES(AppConfigFactoryDefaultEntity.CODE_SCENES),
        ENERGY(AppConfigFactoryDefaultEntity.CODE_ENERGY),
        RESET_ALL(AppConfigFactoryDefaultEntity.CODE_RESET_ALL)
    }

    /**
     * createDefault gives the subject a value at once, so uiState.value is set when the config
     * arrives, and a later subscriber gets the current state immediately.
     */
    private val uiState = BehaviorSubject.createDefault(
        FactoryDefaultUiState(
            generalOptionsButton = item(R.string.factory_default_general_options),
            usersKeysButton = item(R.string.factory_default_users_keys),
            wirelessDevicesButton = item(R.string.factory_default_wireless_devices),
            zWaveDevicesButton = item(R.string.factory_default_zwave_devices),
            scenesButton = item(R.string.factory_default_scenes),
            energyButton = item(R.string.factory_default_energy),
            resetAllButton = item(R.string.factory_default_reset_all)
        )
    )

    init {
        // The app config only decides each item's view state; the titles stay as set above.
        getAppConfigUseCase.getAppConfigObservable()
            .subscribeOn(ioThread)
            .autoSubscribe(onNext = { config ->
                val items = config.factoryDefault.items
                uiState.value?.let {
                    // The current state is passed along with the items and the code, and whatever
                    // createState returns replaces it. The function is local so it can read items.
                    fun ItemState.from(code: String) = copy(state = viewStateHelper.createState(items, code, state))
                    uiState.onNext(
                        it.copy(
                            generalOptionsButton = it.generalOptionsButton.from(ResetItem.GENERAL_OPTIONS.code),
                            usersKeysButton = it.usersKeysButton.from(ResetItem.USERS_KEYS.code),
                            wirelessDevicesButton = it.wirelessDevicesButton.from(ResetItem.WIRELESS_DEVICES.code),
                            zWaveDevicesButton = it.zWaveDevicesButton.from(ResetItem.ZWAVE_DEVICES.code),
                            scenesButton = it.scenesButton.from(ResetItem.SCENES.code),
                            energyButton = it.energyButton.from(ResetItem.ENERGY.code),
                            resetAllButton = it.resetAllButton.from(ResetItem.RESET_ALL.code)
                        )
                    )
                }
            }, onError = {
                log("Observe AppConfig error", it)
            })
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Subscribing here rather than in init means states reach the view only once it is
        // attached. BehaviorSubject replays the latest value, so config updates that arrive before
        // attach are not lost.
        uiState.observeOn(mainThread)
            .autoSubscribe(onNext = { viewState.setUiState(it) })
    }

    /**
     * Nothing is reset until the user confirms.
     */
    fun onItemClicked(item: ResetItem) {
        val message = if (item == ResetItem.RESET_ALL) {
            R.string.factory_default_reset_all_confirmation
        } else {
            R.string.factory_default_confirmation
        }
        // reset is passed as the confirmation callback; nothing else in this class calls it.
        viewState.showConfirmationDialog(message) { reset(item) }
    }

    private fun reset(item: ResetItem) {
        // USERS_KEYS, SCENES and ENERGY touch only the cloud, and GENERAL_OPTIONS only the hub, as
        // PROGRAM_OPTIONS. WIRELESS_DEVICES, ZWAVE_DEVICES and RESET_ALL reset the hub first, and
        // andThen starts the cloud step only after the hub step completes, so a hub error skips
        // the cloud step.
        val completable = when (item) {
            ResetItem.GENERAL_OPTIONS -> model.resetByType(FactoryDefaultType.PROGRAM_OPTIONS)
            ResetItem.USERS_KEYS -> model.resetUsersCloud()
            ResetItem.WIRELESS_DEVICES -> model.resetByType(FactoryDefaultType.WIRELESS_DEVICES)
                .andThen(model.resetWirelessDevicesOnCloud())
            ResetItem.ZWAVE_DEVICES -> model.resetByType(FactoryDefaultType.ZWAVE_DEVICES)
                .andThen(model.resetZWaveDevicesOnCloud())
            ResetItem.SCENES -> model.resetScenesOnCloud()
            ResetItem.ENERGY -> model.resetEnergyOnCloud()
            ResetItem.RESET_ALL -> model.resetByType(FactoryDefaultType.ALL)
                .andThen(model.resetAllCloud())
        }
        // defer delays using the built completable until subscription, which subscribeOn moves to
        // ioThread. doOnSubscribe shows the progress when the chain is subscribed. observeOn keeps
        // the view calls in both callbacks on the main thread.
        Completable.defer { completable }
            .subscribeOn(ioThread)
            .observeOn(mainThread)
            .doOnSubscribe { viewState.showProgress(R.string.factory_default_progress) }
            .autoSubscribe(onComplete = {
                viewState.hideProgress()
                if (item == ResetItem.RESET_ALL) {
                    // The progress dialog was just hidden; waitUntilReboot shows it again with the
                    // waiting message.
                    waitUntilReboot()
                } else {
                    viewState.showLongMessage(R.string.factory_default_done)
                }
            }, onError = {
                log("Factory default ${item.name} error", it)
                viewState.hideProgress()
                viewState.showError(R.string.factory_default_error) {}
            })
    }

    /**
     * The hub restarts after a full reset; the screen counts down and then closes.
     */
    private fun waitUntilReboot() {
        viewState.showProgress(R.string.factory_default_waiting_reboot)
        // timer.start receives the view state and 50,000 ms. The block it is given hides the
        // progress and calls finishResetAll to close the screen.
        timer.start(viewState, DELAY_REBOOT_HUB) {
            viewState.hideProgress()
            viewState.finishResetAll()
        }
    }

    /**
     * Every button starts VISIBLE with its title; only the state is replaced later from the
     * config.
     */
    private fun item(title: Int) = ItemState(UiText.StringResource(title), ViewState.VISIBLE)
}
