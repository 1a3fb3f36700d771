/*
 * Declares the scene list screen's commands, each with its own Moxy strategy because the interface
 * sets no default: errors are shown once, and only the latest progress flag is kept for reattached
 * views.
 */
package com.fenletor.android.mezzo.mvp.view.iView.automation

import androidx.annotation.StringRes

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface ISceneListView : MvpView {

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showError(@StringRes message: Int)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun showProgress(isShow: Boolean)
}
