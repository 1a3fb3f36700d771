/*
 * Gives Moxy a new SplashScreenActivityView$$State on each getViewState call, for use with
 * SplashScreenPresenter.
 */
package com.fenletor.android.mezzo.mvp.presenter

import com.fenletor.android.mezzo.mvp.view.iView.`SplashScreenActivityView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `SplashScreenPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `SplashScreenActivityView$$State`()
}
