/*
 * Supplies Moxy with a new EditTimerView$$State as the view state of the edit-timer presenter.
 */
package com.fenletor.android.mezzo.timers.screen.edit

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `EditTimerPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `EditTimerView$$State`()
}
