/*
 * Declares the one callback for the splash screen; because it keeps the latest call, it is
 * replayed to any view that reattaches after the call.
 */
package com.fenletor.android.mezzo.mvp.view.iView

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface SplashScreenActivityView : MvpView {
    fun preliminaryTasksFinished()
}
