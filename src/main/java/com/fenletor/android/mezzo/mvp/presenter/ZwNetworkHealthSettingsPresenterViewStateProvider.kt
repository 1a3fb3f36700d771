/*
 * Gives Moxy a new ZwNetworkHealthSettingsView$$State on each getViewState call, for use with
 * ZwNetworkHealthSettingsPresenter.
 */
package com.fenletor.android.mezzo.mvp.presenter

import com.fenletor.android.mezzo.mvp.view.iView.`ZwNetworkHealthSettingsView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `ZwNetworkHealthSettingsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ZwNetworkHealthSettingsView$$State`()
}
