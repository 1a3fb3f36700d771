/*
 * Declares the screen contract that a presenter drives for the factory-default reset flow, and
 * Moxy strategies decide which calls are kept for replay to a view that attaches later. The UI
 * state and the progress calls keep only their newest call, while dialogs, messages and the finish
 * signal are delivered once and then dropped.
 */
package com.fenletor.android.mezzo.mvp.view.iView

import com.fenletor.android.mezzo.mvp.presenter.FactoryDefaultUiState
import com.fenletor.android.mezzo.utils.ITimerView
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Interface-level default: methods without their own annotation (setUiState, showProgress,
 * hideProgress) replace their earlier queued command of the same kind and are replayed on attach.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface IFactoryDefaultView : MvpView, ITimerView {

    fun setUiState(uiState: FactoryDefaultUiState)
    fun showProgress(messageResId: Int)
    fun hideProgress()
    /**
     * One-execution: the error and its callback stay queued until a view applies them once, then
     * are removed, so re-attaching does not show the error again.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showError(message: Int, onOkClicked: () -> Unit)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun finishResetAll()
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showConfirmationDialog(messageResId: Int, onOkClicked: () -> Unit)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showLongMessage(messageResId: Int)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showLongMessage(message: String)

}
