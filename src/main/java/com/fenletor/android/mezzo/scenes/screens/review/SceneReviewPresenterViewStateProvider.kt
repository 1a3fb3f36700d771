package com.fenletor.android.mezzo.scenes.screens.review

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Returns a new SceneReviewView$$State, which Moxy uses to hold and replay view commands.
 */
open class `SceneReviewPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `SceneReviewView$$State`()
}
