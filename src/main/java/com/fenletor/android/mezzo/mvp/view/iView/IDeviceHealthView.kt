/*
 * Declares the device health screen operations; progress and device list replay on reattach, while
 * errors show once.
 */
package com.fenletor.android.mezzo.mvp.view.iView

import com.fenletor.android.mezzo.mvp.model.diagnostic.dto.DiagnosticStatusDto
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface IDeviceHealthView : MvpView {

    fun startProgress()
    fun stopProgress()
    fun setDevices(devices: List<DiagnosticStatusDto>)

    /**
     * Overrides the interface default so each error is delivered once instead of being replayed.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showError(error: String)
}
