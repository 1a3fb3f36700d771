/*
 * Gives Moxy a new HomeScreenView$$State to serve as HomeScreenPresenter's view state.
 */
package com.fenletor.android.mezzo.feature.home

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `HomeScreenPresenter$$ViewStateProvider` : ViewStateProvider() {
  override fun getViewState(): MvpViewState<out MvpView> = `HomeScreenView$$State`()
}
