/*
 * Gives Moxy the view state to use for this presenter, built as a ConnectivityView$$State.
 */
package com.fenletor.android.mezzo.mvp.presenter.menu

import com.fenletor.android.mezzo.mvp.view.iView.menu.`ConnectivityView$$State`

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ConnectivitySettingsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        // Each call returns a new instance, so no state object is shared between calls.
        return `ConnectivityView$$State`()
    }
}
