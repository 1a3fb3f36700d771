/*
 * Declares the calls ZwManualConfigParamsPresenter makes on its screen: the sleeping-mode dialog,
 * one-off messages, progress and the parameter value that was read.
 */
package com.fenletor.android.mezzo.zwaveDetails.screen.manual

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface ZwManualConfigParamsView : MvpView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setSleepingModeDialogEnable(enabled:Boolean)

    /**
     * The message is executed once, not kept as state to show again on re-attach.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showMessage(message:String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showProgress(isShow:Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setParameterValue(value:Int)
}
