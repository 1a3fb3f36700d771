/*
 * Contract for a screen that lists sub-devices. A presenter pushes the overall state and the
 * device list, which are kept latest-only for replay, and fires error, edit-navigation and finish
 * calls, which are skipped when no view is attached.
 */
package com.fenletor.android.mezzo.mvp.view.iView

import com.fenletor.android.mezzo.mvp.model.subdevices.entities.SubDeviceDto
import com.fenletor.android.mezzo.mvp.presenter.MultichannelSubDeviceChange
import com.fenletor.android.mezzo.mvp.presenter.MultichannelSubDevicesState
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

interface IMultichannelSubDevicesView : MvpView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setState(uiState: MultichannelSubDevicesState)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setSubDevices(devices: List<SubDeviceDto>)
    /**
     * SkipStrategy commands are never queued, so an error, edit request or finish raised while the
     * view is detached is lost rather than delivered later.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showError()
    @StateStrategyType(SkipStrategy::class)
    fun openEditDeviceScreen(id: Long, change: MultichannelSubDeviceChange?)
    @StateStrategyType(SkipStrategy::class)
    fun finish(changes: ArrayList<MultichannelSubDeviceChange>)

}
