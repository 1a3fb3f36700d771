/*
 * Declares the connectivity screen's commands on top of the router reboot callbacks from
 * RebootRouterView. Each method declared here keeps only its latest call, so the newest state,
 * swipe-refresh flag and error are replayed to a reattached view.
 */
package com.fenletor.android.mezzo.mvp.view.iView.menu

import com.fenletor.android.mezzo.mvp.presenter.menu.ConnectivityUiState
import com.fenletor.android.mezzo.mvp.view.iView.RebootRouterView
import com.fenletor.mezzo.sharedAndroidUI.strings.UiText

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface ConnectivityView : MvpView, RebootRouterView {

    fun setUiState(uiState: ConnectivityUiState)

    fun setSwipeRefreshViewEnabled(enabled: Boolean)

    fun showError(message: UiText)
}
