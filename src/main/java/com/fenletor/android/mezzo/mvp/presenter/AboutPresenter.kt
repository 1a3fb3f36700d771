/*
 * Builds the about screen from three sources and sends them to AboutView. The app config decides
 * which rows and buttons are shown, held in a BehaviorSubject of AboutFragmentUiState that
 * refresh() also moves into and out of progress around the hub sync. Ten program options are
 * merged into one MezzoAboutConfig, and the firmware update mode code is turned into a label. Each
 * change to uiState reads the current value, copies it and emits the copy while holding a lock on
 * the subject.
 */
package com.fenletor.android.mezzo.mvp.presenter

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.feature.appConfig.AppConfigStateHelper
import com.fenletor.android.mezzo.feature.appConfig.ItemState
import com.fenletor.android.mezzo.feature.appConfig.useCases.GetAppConfigUseCase
import com.fenletor.android.mezzo.mvi.useCase.UpdateHubAboutInfoUseCase
import com.fenletor.android.mezzo.mvi.useCase.addDevice.GetProgramOptionUseCase
import com.fenletor.android.mezzo.mvp.model.menu.FirmwareUpdateMode
import com.fenletor.android.mezzo.mvp.presenter.base.BaseMvpPresenter
import com.fenletor.android.mezzo.mvp.view.iView.AboutView
import com.fenletor.android.mezzo.preferences.MezzoAboutConfig
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.android.mezzo.utils.getIoThread
import com.fenletor.android.mezzo.utils.getMainThread
import com.fenletor.android.mezzo.utils.programOptions.ProgramOption
import com.fenletor.android.mezzo.utils.switchThread
import com.fenletor.mezzo.firmwareUpgrade.dtos.FirmwareUpgradeInfo
import com.fenletor.mezzo.sharedAndroidUI.strings.UiText
import com.fenletor.mezzo.sphere.data.dataSource.AppConfigSimpleItemDto
import com.fenletor.mezzo.sphere.data.dataSource.ViewState
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import kotlinx.coroutines.launch
import moxy.InjectViewState
import moxy.presenterScope

private const val ERROR_HUB_DURING_SYNC = -10001

/**
 * The hub's about screen: the versions and numbers the hub reports (its about program options,
 * refreshed from the hub by the ABOUT sync), the firmware update mode, and the firmware upgrade.
 */
@InjectViewState
class AboutPresenter(
    getAppConfigUseCase: GetAppConfigUseCase,
    private val viewStateHelper: AppConfigStateHelper,
    private val getProgramOptionUseCase: GetProgramOptionUseCase,
    private val updateHubAboutInfoUseCase: UpdateHubAboutInfoUseCase
) : BaseMvpPresenter<AboutView>(), ILoggable {

    /**
     * Everything starts hidden and not in progress, so optional rows stay out of view until the
     * config arrives; the subject replays its latest state to each new subscriber.
     */
    private val uiState: BehaviorSubject<AboutFragmentUiState> = BehaviorSubject.createDefault(
        AboutFragmentUiState(
            inProgress = false,
            zWaveVersionPo = ViewState.INVISIBLE,
            voiceFileVersionPo = ViewState.INVISIBLE,
            errors = ItemState(UiText.StringResource(R.string.settings_hardware_errors), ViewState.INVISIBLE),
            fwUpgradeButton = ItemState(UiText.StringResource(R.string.fw_upgrade_info), ViewState.INVISIBLE),
            firmwareUpdateModeButton = ItemState(UiText.StringResource(R.string.new_titles_firmware_update_mode), ViewState.INVISIBLE)
        )
    )

    init {
        // Subscribed in the constructor rather than on view attach, so the config state can be
        // ready before the view subscribes to uiState.
        getAppConfigUseCase.getAppConfigObservable()
            .observeOn(getIoThread())
            .autoSubscribe({ appConfig ->
                val about = appConfig.about
                // The lock makes reading value and calling onNext a single step, so a config
                // update here and refresh's progress changes in the coroutine cannot overwrite
                // each other.
                synchronized(uiState) {
                uiState.value?.let { state ->
                    uiState.onNext(
                        state.copy(
                            zWaveVersionPo = simpleState(about.programOptions, "zwave_version"),
                            voiceFileVersionPo = simpleState(about.programOptions, "voice_file_version"),
                            errors = viewStateHelper.createItemState(about.items, "errors", ViewState.INVISIBLE),
                            fwUpgradeButton = viewStateHelper.createItemState(about.items, "fw_update_button", ViewState.INVISIBLE),
                            firmwareUpdateModeButton = viewStateHelper.createItemState(about.items, "firmware_update_mode", ViewState.INVISIBLE)
                        )
                    )
                }
                }
            }, onError = { log("Observe AppConfig error", it) })
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Each option starts with an empty string so combineLatest emits straight away instead of
        // waiting for all ten; before the hub reports anything, the view gets a config of ten
        // empty strings.
        Observable.combineLatest(ABOUT_OPTIONS.map { option ->
            getProgramOptionUseCase.getProgramOptionObservable(option).startWithItem("")
        }) { values ->
            val v = values.map { it as String }
            // Index i is the value of ABOUT_OPTIONS[i], so reordering that list reorders these
            // fields; the cast expects every option stream to emit a String.
            MezzoAboutConfig(v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8], v[9])
        }.distinctUntilChanged()
            .switchThread(getIoThread(), getMainThread())
            .autoSubscribe({ viewState.fillAbout(it) }, onError = { log("Observe about program options error", it) })
        // A code that getByCode does not match falls back to the na string.
        getProgramOptionUseCase.getProgramOptionObservable(ProgramOption.FirmwareUpdateMode)
            .switchThread(getIoThread(), getMainThread())
            .autoSubscribe({ code ->
                viewState.setFirmwareUpdateModeText(
                    FirmwareUpdateMode.getByCode(code)?.let { UiText.StringResource(it.label) } ?: UiText.StringResource(R.string.na)
                )
            }, onError = { log("Observe firmware update mode error", it) })
        // The view receives the current state at once through the subject's replay, then every
        // later change.
        uiState.switchThread(getIoThread(), getMainThread())
            .autoSubscribe({ viewState.setUiState(it) })
        // Runs on every first attach, so the hub's about info is synced each time the presenter's
        // view is first created.
        refresh()
    }

    /**
     * Sets inProgress, runs the suspending sync in presenterScope, and clears inProgress after it
     * whether the sync succeeded or failed.
     */
    fun refresh() {
        synchronized(uiState) { uiState.value?.let { uiState.onNext(it.copy(inProgress = true)) } }
        presenterScope.launch {
            updateHubAboutInfoUseCase.sync().onFailure {
                log("Sync ABOUT error", it)
                // The throwable's own text is shown, or unknown_error when it gives none.
                viewState.showMessageSnackbar(UiText.fromThrowable(it, R.string.unknown_error))
            }
            synchronized(uiState) { uiState.value?.let { uiState.onNext(it.copy(inProgress = false)) } }
        }
    }

    /** The dialog finds the hub and the firmware file itself. */
    fun upgradeFirmware() {
        // The upgrade dialog opens only from the message dialog's callback, with a default
        // FirmwareUpgradeInfo.
        viewState.showMessageDialog(UiText.StringResource(R.string.fw_upgrade_upgrade_device_message), {
            viewState.showFirmwareUpgradeDialog(FirmwareUpgradeInfo())
        })
    }

    /**
     * Uses the first item whose code matches; if none matches, a null state goes to selectState
     * with INVISIBLE as the default.
     */
    private fun simpleState(items: List<AppConfigSimpleItemDto>, code: String) =
        viewStateHelper.selectState(items.firstOrNull { it.code == code }?.state, ViewState.INVISIBLE)

    /**
     * Holds ten options, matching the ten indices read when MezzoAboutConfig is built.
     */
    companion object {
        /** In the order of MezzoAboutConfig's constructor. */
        private val ABOUT_OPTIONS = listOf(
            ProgramOption.BootLoaderRevision, ProgramOption.CellularRevision, ProgramOption.CellularImeiNumber,
            ProgramOption.MainBoardRevision, ProgramOption.FirmwareVersion, ProgramOption.SimIccid,
            ProgramOption.VoiceFileRevision, ProgramOption.ZWaveRevision, ProgramOption.Serial, ProgramOption.RouterRevision
        )
    }
}
