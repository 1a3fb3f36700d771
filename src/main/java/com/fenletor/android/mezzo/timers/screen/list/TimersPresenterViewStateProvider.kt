/*
 * Supplies the Moxy view state that records and replays the timers screen's view commands.
 */
package com.fenletor.android.mezzo.timers.screen.list

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `TimersPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `TimersView$$State`()
}
