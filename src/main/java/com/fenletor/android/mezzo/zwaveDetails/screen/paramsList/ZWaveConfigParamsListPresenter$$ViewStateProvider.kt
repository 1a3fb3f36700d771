/*
 * Gives Moxy a new ZWaveConfigParamsListView$$State as the presenter's view state on each
 * getViewState call.
 */
package com.fenletor.android.mezzo.zwaveDetails.screen.paramsList

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ZWaveConfigParamsListPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ZWaveConfigParamsListView$$State`()
}
