/*
 * Lists the sub-device edit screen operations and their Moxy strategies; state setters replay on
 * reattach, while finish and showError reach only views that are attached.
 */
package com.fenletor.android.mezzo.mvp.view.iView

import com.fenletor.android.mezzo.mvp.presenter.MultichannelSubDeviceChange
import com.fenletor.android.mezzo.mvp.presenter.MultichannelSubDeviceEditState
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

interface AutomationSubDeviceEditView : MvpView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setName(name: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setHideDevice(hide: Boolean)

    /**
     * Passing null is allowed; it is handed to the view unchanged, and what null means is left to
     * the implementing view.
     */
    @StateStrategyType(SkipStrategy::class)
    fun finish(change: MultichannelSubDeviceChange?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setState(uiState: MultichannelSubDeviceEditState)

    /**
     * Skipped like finish, so error messages are never queued for a view that is not attached.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showError(msg: String)
}
