/*
 * Adds a progress toggle to an MVP view, and only the latest show or hide call is replayed on
 * reattach.
 */
package com.fenletor.android.mezzo.mvp.view.iView

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

interface BaseProgressView : MvpView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showProgress(isShow: Boolean)
}
