/*
 * This is the view contract for a configuration parameter list screen. Its strategy annotations
 * set how the state class queues each call: the latest model is kept for replay, while the error
 * and edit-screen calls are delivered only once.
 */
package com.fenletor.android.mezzo.zwaveDetails.screen.paramsList

import com.fenletor.android.mezzo.mvp.presenter.zwavedetails.ConfigParamValue
import com.fenletor.android.mezzo.zwaveDetails.model.dto.ConfigParamsListViewModel
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface ZWaveConfigParamsListView : MvpView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showModel(model: ConfigParamsListViewModel)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onTimeoutErrorAccused()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onErrorAccused()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openEditScreen(parameter: ConfigParamValue)

}
