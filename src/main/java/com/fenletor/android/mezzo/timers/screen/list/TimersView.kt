/*
 * Declares the commands a timer-list presenter sends to its screen. Moxy records each call in
 * TimersView$$State and replays it to attached views according to the strategy on the method or,
 * if there is none, on the interface.
 */
package com.fenletor.android.mezzo.timers.screen.list

import com.fenletor.android.mezzo.timers.model.dto.TimersViewModel

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Interface default: the newest call of a method replaces earlier ones and is replayed when a view
 * reattaches, so render keeps only the latest model.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface TimersView : MvpView {
    fun render(viewModel: TimersViewModel)

    /**
     * Navigation and transient messages run once and are then dropped, so re-creating the screen
     * does not repeat them.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun moveToEditing(number: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun stopRefreshing()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showOkWarning(messageRes: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showOkCancelWarning(messageRes: Int, onPositive: () -> Unit)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showError(messageRes: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showStringError(message:String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showToast(message:String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showStartedTimerDialog(number: Int)

    /**
     * Kept as state, so the shown or hidden flag survives a view reattaching. A later call
     * replaces the earlier one.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showOrHideCheckTimerDialog(needToShow: Boolean)
}
