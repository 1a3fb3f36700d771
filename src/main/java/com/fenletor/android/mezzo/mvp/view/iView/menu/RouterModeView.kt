/*
 * Moxy view contract taking an integer mode; its class-wide strategy keeps only the latest call
 * for replay.
 */
package com.fenletor.android.mezzo.mvp.view.iView.menu

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface RouterModeView : MvpView {
    fun selectCurrentRouterMode(routerMode: Int)
}
