/*
 * Holds the values last read from or saved to the hub in currentWifi, currentPassword and
 * routerMode, and compares edits with them. On first attach the three program options are read
 * together on the IO thread behind a progress dialog and pushed to the view. Saving goes through
 * showConfirmDialog, and the view's confirmation calls saveSettings. saveSettings writes the SSID
 * and then the password, then updates the trusted home network from the old SSID to the new one.
 * Only after all of these succeed are the new values stored as current.
 */
package com.fenletor.android.mezzo.mvp.presenter.menu

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.mvi.useCase.addDevice.GetProgramOptionUseCase
import com.fenletor.android.mezzo.mvi.useCase.addDevice.SetProgramOptionUseCase
import com.fenletor.android.mezzo.mvp.model.menu.NetworkMode
import com.fenletor.android.mezzo.mvp.model.trustedwifi.interactor.ITrustedWifiInteractor
import com.fenletor.android.mezzo.mvp.presenter.base.BaseMvpPresenter
import com.fenletor.android.mezzo.mvp.view.iView.menu.MyNetworkSettingsView
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.android.mezzo.utils.completable
import com.fenletor.android.mezzo.utils.ioThread
import com.fenletor.android.mezzo.utils.mainThread
import com.fenletor.android.mezzo.utils.programOptions.ProgramOption
import com.fenletor.android.mezzo.utils.single
import com.fenletor.android.mezzo.utils.switchThread
import moxy.InjectViewState

/**
 * The home Wi-Fi the hub joins (program options HomeSsid and HomePassword) and its router mode.
 * Saving asks for confirmation first; the new home network then replaces the old one among the
 * hub's trusted networks on the cloud.
 */
@InjectViewState
class MyNetworkSettingsPresenter(
    private val getProgramOptionUseCase: GetProgramOptionUseCase,
    private val setProgramOptionUseCase: SetProgramOptionUseCase,
    private val trustedWifiInteractor: ITrustedWifiInteractor
) : BaseMvpPresenter<MyNetworkSettingsView>(), ILoggable {

    /**
     * Empty until the first read completes, so edits made before then are compared with empty
     * strings.
     */
    private var currentWifi = ""
    private var currentPassword = ""
    private var routerMode: NetworkMode? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        single {
            Triple(
                getProgramOptionUseCase.getProgramOption(ProgramOption.HomeSsid),
                getProgramOptionUseCase.getProgramOption(ProgramOption.HomePassword),
                getProgramOptionUseCase.getProgramOption(ProgramOption.RouterMode)
            )
        }.switchThread(ioThread, mainThread)
            .doOnSubscribe { viewState.showProgressDialog(true) }
            .autoSubscribe({ (wifi, password, mode) ->
                viewState.showProgressDialog(false)
                // orEmpty turns a missing option into an empty string for both the field and the
                // later comparisons.
                currentWifi = wifi.orEmpty()
                currentPassword = password.orEmpty()
                // A mode code that matches no NetworkMode entry leaves routerMode null.
                routerMode = NetworkMode.entries.firstOrNull { it.code == mode }
                viewState.setHomeWifi(currentWifi)
                viewState.setHomeWifiPassword(currentPassword)
                // The fields have just been filled from the hub, so they match, hence true.
                viewState.settingsChanged(true, routerMode, null)
            }, {
                log("Get network settings error", it)
                viewState.showProgressDialog(false)
                viewState.showMessage(R.string.error_no_internet)
            })
    }

    /**
     * Tells the view whether the entered values are the ones the hub holds.
     */
    fun onSettingsEdited(wifi: String, password: String) {
        // Example: with currentWifi Home and currentPassword abc, changing the password to abcd
        // reports false, and changing it back reports true.
        viewState.settingsChanged(wifi == currentWifi && password == currentPassword, routerMode, null)
    }

    fun onSaveClicked(wifi: String, password: String) {
        viewState.showConfirmDialog(wifi, password)
    }

    fun saveSettings(wifi: String, password: String) {
        viewState.dismissConfirmationDialog()
        // The two writes run in order in one block; if the SSID write throws, the password write
        // does not run.
        completable {
            setProgramOptionUseCase.setProgramOption(ProgramOption.HomeSsid, wifi)
            setProgramOptionUseCase.setProgramOption(ProgramOption.HomePassword, password)
        }.andThen(trustedWifiInteractor.updateHomeWifi(currentWifi, wifi))
            .switchThread(ioThread, mainThread)
            .doOnSubscribe { viewState.showProgressDialog(true) }
            .autoSubscribe({
                viewState.showProgressDialog(false)
                // Updated only after the hub and cloud steps succeed. After a failure the old
                // values stay current, and later edits are compared with them.
                currentWifi = wifi
                currentPassword = password
                viewState.settingsChanged(true, routerMode, null)
                viewState.showMessage(R.string.my_network_settings_saved)
            }, {
                log("Set network settings error", it)
                viewState.showProgressDialog(false)
                viewState.showSetRouterModeErrorWindow()
            })
    }
}
