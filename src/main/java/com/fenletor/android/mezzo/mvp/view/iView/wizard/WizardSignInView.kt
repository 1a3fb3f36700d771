/*
 * Moxy view contract for sign-in: showError keeps only the latest error for replay to reattached
 * views, while openMainScreen runs once and is not replayed.
 */
package com.fenletor.android.mezzo.mvp.view.iView.wizard

import com.fenletor.android.mezzo.mvp.view.iView.BaseProgressView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface WizardSignInView : BaseProgressView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showError(error: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openMainScreen()
}
