/*
 * Returns a new HardwareSettingsView$$State from each getViewState call, through Moxy's
 * ViewStateProvider base class.
 */
package com.fenletor.android.mezzo.mvp.presenter

import com.fenletor.android.mezzo.mvp.view.iView.`HardwareSettingsView$$State`

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `HardwareSettingsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `HardwareSettingsView$$State`()
}
