/*
 * View contract for replacing a Z-Wave device.
 */
package com.fenletor.android.mezzo.mvp.view.iView

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Set on the interface, this strategy covers both methods: each keeps only its latest call for
 * replay.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface ReplaceZWaveView : MvpView {
    fun render(action: ReplaceZWaveAction)
    fun cancelIncludeExcludeAndFinish()
}
