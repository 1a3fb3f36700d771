package com.fenletor.android.mezzo.scenes.screens.create.action

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy finds this class by name from the presenter's class name.
open class `CreateActionPresenter$$ViewStateProvider` : ViewStateProvider() {
  /**
   * Each call returns a new state instance.
   */
  override fun getViewState(): MvpViewState<out MvpView> {
    return `CreateActionView$$State`()
  }
}
