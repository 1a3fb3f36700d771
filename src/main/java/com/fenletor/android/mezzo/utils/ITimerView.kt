/*
 * Receives the remaining seconds; Moxy keeps only the latest call for replay.
 */
package com.fenletor.android.mezzo.utils

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

interface ITimerView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateRemainSeconds(seconds: Int)
}
