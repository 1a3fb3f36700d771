/*
 * Lists the calls the edit-timer presenter makes on its screen, each with a Moxy strategy that
 * decides whether the call is kept and replayed to a view attaching later.
 */
package com.fenletor.android.mezzo.timers.screen.edit

import com.fenletor.android.mezzo.mvp.view.dialogFragment.duration.TimeBundle
import com.fenletor.android.mezzo.timers.model.dto.EditTimerModel
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

interface EditTimerView : MvpView {

    /**
     * With AddToEndSingleStrategy only the newest model is kept, so a reattached view gets one
     * render with the latest state.
     */
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun render(model: EditTimerModel)

    /**
     * With SkipStrategy the call is not stored, so a view that is detached when the save succeeds
     * never receives it.
     */
    @StateStrategyType(value = SkipStrategy::class)
    fun finishFragment()

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun showWarning(message: Int)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun showMessage(message: Int)

    /**
     * With OneExecutionStateStrategy the dialog opens once and is dropped after it runs, so it
     * does not reopen when the view reattaches.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun openDurationDialog(bundle: TimeBundle)
}
