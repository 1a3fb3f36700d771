package com.fenletor.android.mezzo.mvp.presenter

import com.fenletor.android.mezzo.mvp.view.iView.`AutomationSubDeviceEditView$$State`

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy finds this provider by the presenter's class name
class `MultichannelSubDeviceEditPresenter$$ViewStateProvider` :
    ViewStateProvider() {
    /**
     * Gives Moxy a new command state for the edit view on each call.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `AutomationSubDeviceEditView$$State`()
    }
}
