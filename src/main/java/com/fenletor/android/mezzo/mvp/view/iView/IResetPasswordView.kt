/*
 * Contract for a password-reset screen that a presenter drives through a progress flag, per-field
 * validation errors, a step state, a one-time error and a finish call.
 */
package com.fenletor.android.mezzo.mvp.view.iView

import com.fenletor.android.mezzo.mvp.presenter.ResetPasswordPresenter
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Interface default is latest-only: every method except showError keeps its newest call queued and
 * replays it to a view that attaches, resetPasswordFinishProcess included.
 */
@StateStrategyType(AddToEndSingleStrategy::class)

interface IResetPasswordView: MvpView {
    fun showProgress(isEnable: Boolean)
    /**
     * Errors run once and are then removed, so they are not repeated on re-attach.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showError(message: String)
    fun showInvalidEmail(error: String)
    fun resetPasswordFinishProcess()
    fun showInvalidCode(error:String)
    fun showInvalidPassword(error:String)
    fun showResetProcessState(state: ResetPasswordPresenter.ResetPasswordState)

}
