/*
 * Gives Moxy a new CellularOperationModeView$$State each time the presenter needs one. Moxy uses
 * that view state to hold and replay view commands.
 */
package com.fenletor.android.mezzo.mvp.presenter.menu

import com.fenletor.android.mezzo.mvp.view.iView.menu.`CellularOperationModeView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CellularOperationModePresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `CellularOperationModeView$$State`()
}
