/*
 * Declares the About screen operations the presenter drives, and sets for each one whether Moxy
 * replays it on reattach or delivers it once.
 */
package com.fenletor.android.mezzo.mvp.view.iView

import com.fenletor.android.mezzo.mvp.presenter.AboutFragmentUiState
import com.fenletor.android.mezzo.preferences.MezzoAboutConfig
import com.fenletor.mezzo.firmwareUpgrade.dtos.FirmwareUpgradeInfo
import com.fenletor.mezzo.sharedAndroidUI.strings.UiText
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Methods without their own annotation (fillAbout, setUiState, setFirmwareUpdateModeText) inherit
 * this default, so only their latest call is kept for replay.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface AboutView : MvpView {

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showMessageSnackbar(message: UiText)

    /**
     * ok and cancel default to null, so callers can show a plain message dialog without handlers.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showMessageDialog(message: UiText, ok: (() -> Unit)? = null, cancel: (() -> Unit)? = null)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showFirmwareUpgradeDialog(firmwareInfo: FirmwareUpgradeInfo)

    fun fillAbout(config: MezzoAboutConfig)
    fun setUiState(uiState: AboutFragmentUiState)
    fun setFirmwareUpdateModeText(text: UiText)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showQrCode(qrCodeContent: String)
}
