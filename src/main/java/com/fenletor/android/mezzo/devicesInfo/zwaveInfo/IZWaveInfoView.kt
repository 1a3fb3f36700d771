/*
 * Moxy view contract for the Z-Wave info screen. Only the latest call of each command is kept for
 * replay.
 */
package com.fenletor.android.mezzo.devicesInfo.zwaveInfo

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface IZWaveInfoView: MvpView {
    fun processAction(action: ZWaveInfoAction)
    fun hideProgressDialog()
}
