/*
 * Declares what the presenter can tell the edit view: render a parameter model, or show a success
 * or failure text. The annotations choose how Moxy replays each call to reattached views.
 */
package com.fenletor.android.mezzo.zwaveDetails.screen.edit

import com.fenletor.android.mezzo.zwaveDetails.model.dto.ConfigParamModel
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface ZWaveConfigParamsEditView : MvpView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun renderViewModel(viewModel: ConfigParamModel)


    @StateStrategyType(OneExecutionStateStrategy::class)
    fun operationSuccess(text: String)


    @StateStrategyType(OneExecutionStateStrategy::class)
    fun operationFailed(text: String)
}
