/*
 * Gives Moxy a new CloudConnectionMethodView$$State each time the presenter asks for the view
 * state that buffers commands sent to its view.
 */
package com.fenletor.android.mezzo.mvp.presenter.menu

import com.fenletor.android.mezzo.mvp.view.iView.`CloudConnectionMethodView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `CloudConnectionMethodPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `CloudConnectionMethodView$$State`()
    }
}
