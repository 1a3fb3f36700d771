/*
 * Declares the network settings screen's commands on top of ITimerView. Each method declared here
 * keeps only its latest call by default, so a reattached view gets the last value of each.
 */
package com.fenletor.android.mezzo.mvp.view.iView.menu

import com.fenletor.android.mezzo.mvp.model.menu.HomeWifiSecurity
import com.fenletor.android.mezzo.mvp.model.menu.NetworkMode
import com.fenletor.android.mezzo.utils.ITimerView

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface MyNetworkSettingsView : MvpView, ITimerView {

    fun setHomeWifi(homeWifi: String)

    fun setHomeWifiPassword(password: String)

    /**
     * routerMode and security are nullable, so implementations must handle null for either one.
     */
    fun settingsChanged(isCurrentSettings: Boolean,
                        routerMode: NetworkMode?,
                        security: HomeWifiSecurity?)

    fun showProgressDialog(enabled: Boolean)

    fun showMessage(message: Int)

    fun showConfirmDialog(wifi: String, password: String)

    fun showSetRouterModeErrorWindow()

    fun dismissConfirmationDialog()
}
