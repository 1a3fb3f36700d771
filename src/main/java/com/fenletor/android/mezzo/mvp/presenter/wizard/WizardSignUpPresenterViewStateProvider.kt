/*
 * Gives Moxy a new WizardSignUpView$$State instance to serve as the view state for
 * WizardSignUpPresenter.
 */
package com.fenletor.android.mezzo.mvp.presenter.wizard

import com.fenletor.android.mezzo.mvp.view.iView.wizard.`WizardSignUpView$$State`

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `WizardSignUpPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `WizardSignUpView$$State`()
}
