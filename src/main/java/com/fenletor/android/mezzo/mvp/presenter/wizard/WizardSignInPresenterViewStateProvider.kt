/*
 * Gives Moxy a new WizardSignInView$$State instance to serve as the view state for
 * WizardSignInPresenter.
 */
package com.fenletor.android.mezzo.mvp.presenter.wizard

import com.fenletor.android.mezzo.mvp.view.iView.wizard.`WizardSignInView$$State`

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `WizardSignInPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `WizardSignInView$$State`()
}
