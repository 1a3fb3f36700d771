/*
 * Presents the hub's hardware settings screen as one HardwareUiState held in a BehaviorSubject.
 * The constructor starts three subscriptions that fold updates into that state. The LowPowerMode
 * and MezzoLight program options fill in the messages of their two items, and the app config
 * rebuilds every button through AppConfigStateHelper. Once the first view attaches, the latest
 * state and each later one go to HardwareSettingsView. setMezzoLightsValue writes a program
 * option, and synchronize re-reads both options between the view's startSync and stopSync calls.
 */
package com.fenletor.android.mezzo.mvp.presenter

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.feature.appConfig.AppConfigStateHelper
import com.fenletor.android.mezzo.feature.appConfig.ItemState
import com.fenletor.android.mezzo.feature.appConfig.ItemViewState
import com.fenletor.android.mezzo.feature.appConfig.useCases.GetAppConfigUseCase
import com.fenletor.android.mezzo.mvi.useCase.addDevice.GetProgramOptionUseCase
import com.fenletor.android.mezzo.mvi.useCase.addDevice.SetProgramOptionUseCase
import com.fenletor.android.mezzo.mvp.presenter.base.BaseMvpPresenter
import com.fenletor.android.mezzo.mvp.view.fragment.hardware.LowPowerModesFragment
import com.fenletor.android.mezzo.mvp.view.iView.HardwareSettingsView
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.android.mezzo.utils.ioThread
import com.fenletor.android.mezzo.utils.mainThread
import com.fenletor.android.mezzo.utils.switchThread
import com.fenletor.android.mezzo.utils.interfaces.HubProvider
import com.fenletor.android.mezzo.utils.programOptions.ProgramOption
import com.fenletor.mezzo.sharedAndroidUI.strings.UiText
import com.fenletor.mezzo.sphere.data.dataSource.ViewState

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.subjects.BehaviorSubject

import moxy.InjectViewState
import com.fenletor.android.mezzo.utils.rx.general.disposableManager.autoSubscribe

@InjectViewState
class HardwareSettingsPresenter(getAppConfigUseCase: GetAppConfigUseCase,
                                private val hubProvider: HubProvider,
                                private val viewStateHelper: AppConfigStateHelper,
                                private val setProgramOptionUseCase: SetProgramOptionUseCase,
                                private val getProgramOptionUseCase: GetProgramOptionUseCase) :
        BaseMvpPresenter<HardwareSettingsView>(), ILoggable {
    /**
     * Starts with every button disabled and the two message items showing the zwave_info_progress
     * text, so the screen has a complete state before any source emits. Each update copies the
     * latest value and emits the copy, so fields a source does not touch keep what earlier updates
     * set.
     */
    private val uiState: BehaviorSubject<HardwareUiState> =
            BehaviorSubject.createDefault(HardwareUiState(
                    connectivityButton = ItemState(UiText.StringResource(R.string.settings_hardware_connectivity), ViewState.DISABLED),
                    cloudActivityButton = ItemState(UiText.StringResource(R.string.settings_home_my_activity), ViewState.DISABLED),
                    cloudBackupsButton = ItemState(UiText.StringResource(R.string.backup_restore_backups), ViewState.DISABLED),
                    deviceLightsButton = ItemViewState(UiText.StringResource(R.string.settings_mezzo_light),
                            UiText.StringResource(R.string.zwave_info_progress), ViewState.DISABLED),
                    soundsButton = ItemState(UiText.StringResource(R.string.hardware_sound_settings), ViewState.DISABLED),
                    deviceTimeButton = ItemState(UiText.StringResource(R.string.settings_mezzo_date_time), ViewState.DISABLED),
                    lowPowerModesButton = ItemViewState(UiText.StringResource(R.string.settings_mezzo_power_mode),
                            UiText.StringResource(R.string.zwave_info_progress), ViewState.DISABLED),
                    twrDevicesHealthButton = ItemState(UiText.StringResource(R.string.twr_device_health_twr_devices), ViewState.DISABLED),
                    rebootDeviceButton = ItemState(UiText.StringResource(R.string.hardware_settings_reboot_device), ViewState.DISABLED),
                    factoryDefaultButton = ItemState(UiText.StringResource(R.string.settings_mezzo_reset), ViewState.DISABLED),
                    hardwareErrorsButton = ItemState(UiText.StringResource(R.string.settings_hardware_errors), ViewState.DISABLED)
            ))

    init {
        // The value is never null here because the subject is created with a default, so every
        // emission is applied. The option value goes through PowerMode.fromCode, and only
        // lowPowerModesButton's message changes; its title and state stay as they were.
        autoSubscribe(getProgramOptionUseCase.getProgramOptionObservable(ProgramOption.LowPowerMode).subscribeOn(ioThread), { value ->
            uiState.value?.let {
                uiState.onNext(
                        it.copy(
                                lowPowerModesButton = it.lowPowerModesButton.copy(message = UiText.StringResource(LowPowerModesFragment.PowerMode.fromCode(value).resId))
                        )
                )
            }
        }, onError = { log("Failed to observe LowPowerMode PO", it) })

        // Follows the same pattern for MezzoLight: the value goes through LightItem.fromValue, and
        // its text becomes a DynamicString message on deviceLightsButton.
        autoSubscribe(getProgramOptionUseCase.getProgramOptionObservable(ProgramOption.MezzoLight).subscribeOn(ioThread), { value ->
            uiState.value?.let {
                uiState.onNext(
                        it.copy(
                                deviceLightsButton = it.deviceLightsButton.copy(message = UiText.DynamicString(HardwareUiState.LightItem.fromValue(value).text))
                        )
                )
            }
        }, onError = { log("Failed to observe MezzoLights PO", it) })

        // Each button is rebuilt from appConfig.hardware.items under its own string key, with its
        // current state passed to the helper. For deviceLightsButton and lowPowerModesButton, the
        // current message is passed as well, so text set by the program-option subscriptions goes
        // into the rebuilt item instead of being dropped here. After an error is logged this
        // stream ends, and the buttons keep their last state.
        autoSubscribe(getAppConfigUseCase.getAppConfigObservable().subscribeOn(ioThread),
                { appConfig ->
                    uiState.value?.let {
                        uiState.onNext(
                                it.copy(
                                        connectivityButton = viewStateHelper.createItemState(appConfig.hardware.items,
                                                "connectivity", it.connectivityButton.state),
                                        cloudActivityButton = viewStateHelper.createItemState(appConfig.hardware.items,
                                                "cloud_activity", it.cloudActivityButton.state),
                                        cloudBackupsButton = viewStateHelper.createItemState(appConfig.hardware.items,
                                                "cloud_backups", it.cloudBackupsButton.state),
                                        deviceLightsButton = viewStateHelper.createItemViewState(appConfig.hardware.items,
                                                "device_lights", it.deviceLightsButton.message, it.deviceLightsButton.state),
                                        soundsButton = viewStateHelper.createItemState(appConfig.hardware.items,
                                                "sounds", it.soundsButton.state),
                                        deviceTimeButton = viewStateHelper.createItemState(appConfig.hardware.items,
                                                "device_time", it.deviceTimeButton.state),
                                        lowPowerModesButton = viewStateHelper.createItemViewState(appConfig.hardware.items,
                                                "low_power_modes", it.lowPowerModesButton.message, it.lowPowerModesButton.state),
                                        twrDevicesHealthButton = viewStateHelper.createItemState(appConfig.hardware.items,
                                                "twr_devices_health", it.twrDevicesHealthButton.state),
                                        rebootDeviceButton = viewStateHelper.createItemState(appConfig.hardware.items,
                                                "reboot_device", it.rebootDeviceButton.state),
                                        factoryDefaultButton = viewStateHelper.createItemState(appConfig.hardware.items,
                                                "factory_default", it.factoryDefaultButton.state),
                                        hardwareErrorsButton = viewStateHelper.createItemState(appConfig.hardware.items,
                                                "hardware_errors", it.hardwareErrorsButton.state)
                                )
                        )
                    }
                },
                onError = {
                    log("Failed to observe AppConfig", it)
                })
    }

    /**
     * Runs for the first attached view only. Because uiState is a BehaviorSubject, this
     * subscription receives the latest state at once, including updates made before the view
     * attached, and then every later one.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Every state reaches setUiState through this single subscription, with switchThread given
        // ioThread and mainThread.
        autoSubscribe(uiState.switchThread(ioThread, mainThread), {
            viewState.setUiState(it)
        })
    }

    /**
     * Writes the option and returns without waiting. Nothing here touches uiState, so the button
     * text changes only when the MezzoLight observable in init emits. A failure is logged and
     * never shown to the view.
     */
    fun setMezzoLightsValue(value: Int) {
        autoSubscribe(Completable.fromCallable { setProgramOptionUseCase.setProgramOption(ProgramOption.MezzoLight, value) }
                .subscribeOn(ioThread), onError = { log("Failed to set MezzoLights PO", it) })
    }

    fun synchronize() {
        // Returns at once for hub types where isNessCentralOrNessCentralGen2 is true. This happens
        // before startSync, so those hubs never see the sync indicator or an error message from
        // here.
        if (hubProvider.requireHub().type.isNessCentralOrNessCentralGen2()) {
            return
        }

        viewState.startSync()

        // The two reads run in sequence, LowPowerMode first; if the first throws, the second is
        // skipped. Completable.fromCallable discards their return values, so this chain only
        // signals completion. doOnTerminate calls stopSync on both completion and error, so each
        // startSync is matched by a stopSync.
        autoSubscribe(
                Completable.fromCallable {
                    getProgramOptionUseCase.getProgramOption(ProgramOption.LowPowerMode)
                }
                        .concatWith(
                                Completable.fromCallable {
                                    getProgramOptionUseCase.getProgramOption(ProgramOption.MezzoLight)
                                }
                        )
                        .switchThread(ioThread, mainThread)
                        .doOnTerminate { viewState.stopSync() },
                {
                    log("Sync completed")
                }, {
            log("Failed to sync", it)
            // An error without a message is only logged. The view still gets stopSync from
            // doOnTerminate, but showError is not called.
            it.message?.let { viewState.showError(it) }
        })
    }
}
