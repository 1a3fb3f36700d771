/*
 * Gives Moxy a new IExcludeView$$State as the view state for ExcludeModePresenter, which holds
 * view commands for the attached view.
 */
package com.fenletor.android.mezzo.mvp.presenter

import com.fenletor.android.mezzo.mvp.view.iView.`IExcludeView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `ExcludeModePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `IExcludeView$$State`()
}
