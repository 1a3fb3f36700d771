/*
 * Supplies Moxy with a new AdjustDurationView$$State each time getViewState is called, for the
 * view of AdjustDurationPresenter.
 */
package com.fenletor.android.mezzo.scenes.screens.adjust.duration

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `AdjustDurationPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `AdjustDurationView$$State`()
    }
}
