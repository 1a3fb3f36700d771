/*
 * Declares the hardware settings screen operations; sync toggles and UI state replay on reattach,
 * while errors are delivered once.
 */
package com.fenletor.android.mezzo.mvp.view.iView

import com.fenletor.android.mezzo.mvp.presenter.HardwareUiState
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface HardwareSettingsView : MvpView {

    fun startSync()
    fun stopSync()

    /**
     * Overrides the interface default so an error is shown once rather than being replayed on
     * every reattach.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showError(msg: String)

    fun setUiState(uiState: HardwareUiState)
}
