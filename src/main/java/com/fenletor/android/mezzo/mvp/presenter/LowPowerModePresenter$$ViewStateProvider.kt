package com.fenletor.android.mezzo.mvp.presenter

import com.fenletor.android.mezzo.mvp.view.iView.`LowPowerModeView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy resolves this provider by its generated class name
class `LowPowerModePresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Builds a new state object on each call, so none is shared between presenters.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `LowPowerModeView$$State`()
    }
}
