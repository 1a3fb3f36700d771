package com.fenletor.android.mezzo.zwaveDetails.screen.edit

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy finds this provider by the presenter's class name plus "$$ViewStateProvider"
open class `ZWaveConfigParamEditPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call builds a new view state, so command queues are never shared between presenters.
     */
    override fun getViewState(): MvpViewState<out MvpView> =
        `ZWaveConfigParamsEditView$$State`()
}
