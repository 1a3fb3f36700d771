/*
 * Contract for a low-power-mode screen: an error dialog kept latest-only for replay on attach, and
 * a finish call delivered once.
 */
package com.fenletor.android.mezzo.mvp.view.iView

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface LowPowerModeView : MvpView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showErrorDialog(message: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun finish()

}
