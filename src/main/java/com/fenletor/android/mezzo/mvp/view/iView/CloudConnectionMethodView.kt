/*
 * Declares the commands the cloud connection method screen accepts, plus the countdown from
 * ITimerView. The interface-level AddToEndSingleStrategy keeps the latest call of each command for
 * replay to a reattached view.
 */
package com.fenletor.android.mezzo.mvp.view.iView

import com.fenletor.android.mezzo.mvp.model.menu.SimpleCheckedItem
import com.fenletor.android.mezzo.utils.ITimerView
import com.fenletor.mezzo_core.constants.program_options.PoCloudConnectionValue
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface CloudConnectionMethodView : MvpView, ITimerView {
    fun setList(newList: List<SimpleCheckedItem>)

    fun hideRefresh()

    fun setConnectionSuccess()

    fun setConnectionFailed(message: String)

    fun showProgress()

    fun hideProgressAndFinish()

    /**
     * Overrides the default so that the warning shows once instead of reappearing on reattach.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showChangeConnectionMethodWarningDialog(value: PoCloudConnectionValue)

    fun runWaitDialog()
}
