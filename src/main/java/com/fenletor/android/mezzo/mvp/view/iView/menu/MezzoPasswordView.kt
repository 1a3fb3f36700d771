/*
 * Declares the password screen's commands on top of ITimerView. Each method declared here keeps
 * only its latest call, which Moxy replays to a reattached view, including the message and the
 * success callback.
 */
package com.fenletor.android.mezzo.mvp.view.iView.menu

import com.fenletor.android.mezzo.utils.ITimerView

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface MezzoPasswordView : MvpView, ITimerView {

    fun setPassword(password: String)

    fun showProgressDialog(enabled: Boolean)

    fun showConfirmDialog(newPassword: String)

    fun showMessage(message: String)

    fun passwordUpdateSuccessfully()
}
