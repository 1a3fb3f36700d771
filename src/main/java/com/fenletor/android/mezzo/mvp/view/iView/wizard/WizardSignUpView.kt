/*
 * Moxy view contract for sign-up; the class-wide AddToEndSingle strategy covers all four methods,
 * so the latest call of each is replayed on reattach.
 */
package com.fenletor.android.mezzo.mvp.view.iView.wizard

import com.fenletor.android.mezzo.mvp.view.iView.BaseProgressView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface WizardSignUpView : BaseProgressView {

    fun showConnectionError()

    fun showApiError(text: String?)

    fun finishSignUp(email: String?)

    fun clearError()
}
