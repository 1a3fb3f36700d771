/*
 * Declares the commands a presenter sends to the security tab screen. By default Moxy keeps only
 * the latest call of each method and replays it to a reattached view, while methods marked
 * one-execution run once and are not replayed.
 */
package com.fenletor.android.mezzo.mvp.view.iView

import com.fenletor.mezzo.sharedAndroidUI.strings.UiText

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface SecurityTabView : MvpView {
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showError(message: UiText)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun armPerimeter()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun panicClicked()

    fun setState(state: SecurityTabState)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun moveToEvents()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSentMessage(code: String)

    fun showPanicDialog(show: Boolean)

    fun updatePanicTimer(seconds:Long)
}
