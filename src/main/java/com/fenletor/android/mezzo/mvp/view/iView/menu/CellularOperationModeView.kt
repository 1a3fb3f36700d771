/*
 * Declares the commands for the cellular operation mode screen. Each method carries its own Moxy
 * strategy because the interface has none.
 */
package com.fenletor.android.mezzo.mvp.view.iView.menu

import com.fenletor.android.mezzo.mvp.model.menu.SimpleCheckedItem
import com.fenletor.mezzo.sharedAndroidUI.strings.UiText
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface CellularOperationModeView : MvpView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setList(list: List<SimpleCheckedItem>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showError(error: UiText)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun hideRefresh()

    /**
     * Quitting runs once, so a recreated view is not closed again on replay.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun quit()
}
