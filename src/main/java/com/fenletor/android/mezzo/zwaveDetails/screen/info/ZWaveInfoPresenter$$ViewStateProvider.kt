/*
 * Gives Moxy the view state for ZWaveInfoPresenter by building a new `ZWaveInfoView$$State` on
 * each call to getViewState.
 */
package com.fenletor.android.mezzo.zwaveDetails.screen.info

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ZWaveInfoPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ZWaveInfoView$$State`()
    }
}
